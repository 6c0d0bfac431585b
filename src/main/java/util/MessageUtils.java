package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date text and avatar decoding for the chat rows.
 */
public final class MessageUtils {

	/**
	 * Formats in the device's time zone and locale, so the day header follows the user's calendar.
	 */
	public static String formatDate(final Date date, final String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * Decodes encoded image bytes (PNG, JPEG); null when they are not an image.
	 */
	public static Bitmap toBitmap(final byte[] bytes) {
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}

}

/*
 * Starts ActDispatch and ActMessage through Robolectric with Intents that carry Serializable lists
 * and, for the chat, optional photo bytes. It then takes the ListView each screen set as its
 * content and asks its adapter for new rows. Checks cover the dispatch row text and icon, the
 * chat's day headers, incoming and outgoing bubbles, times, and the three avatar sources: decoded
 * photo, operator drawable and default drawable.
 */
package br.com.smartsis.taxion.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import br.com.smartsis.taxion.at.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;

import model.ChatMessage;
import model.DispatchItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts each screen from an Intent, as the app does, and reads the rows its list shows.
 */
@RunWith(RobolectricTestRunner.class)
public final class ScreensTest {

	private static ListView listOf(final Class<? extends Activity> screen, final Intent intent) {
		final Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		// setContentView places the list as the only child of the android.R.id.content frame, so
		// child 0 is the screen's list.
		return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static View row(final ListView list, final int position) {
		// A null convertView makes each call inflate a new row, so no earlier binding can carry
		// over.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(final View row, final int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static int visibility(final View row, final int id) {
		return row.findViewById(id).getVisibility();
	}

	private static int iconId(final View row, final int id) {
		// No null check here: each row this is used on is expected to show a resource drawable,
		// while the decoded photo is read as a BitmapDrawable instead.
		return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void dispatchShowsCodeAndNameWithTheDispatchIcon() {
		final ArrayList<DispatchItem> items = new ArrayList<>();
		for (final String[] values : new String[][] {{"A1", "North"}, {"B2", "South"}}) {
			final DispatchItem item = new DispatchItem();
			item.code = values[0];
			item.name = values[1];
			items.add(item);
		}
		// The ArrayList goes into the Intent as a Serializable, which ActDispatch reads back with
		// getSerializableExtra and casts.
		final ListView list = listOf(ActDispatch.class, new Intent(RuntimeEnvironment.getApplication(), ActDispatch.class).putExtra("items", items));

		assertEquals(2, list.getAdapter().getCount());
		// Each row joins code and name with " - ".
		assertEquals("A1 - North", text(row(list, 0), R.id.txtValue));
		assertEquals("B2 - South", text(row(list, 1), R.id.txtValue));
		assertEquals(R.drawable.ic_dispatch, iconId(row(list, 1), R.id.ivIco));
	}

	private static ChatMessage message(final Date date, final int origin, final String text) {
		final ChatMessage message = new ChatMessage();
		message.date = date;
		message.origin = origin;
		message.text = text;
		return message;
	}

	@Test
	public void chatShowsDayHeadersBubblesAndAvatars() {
		final ArrayList<ChatMessage> messages = new ArrayList<>();
		// GregorianCalendar months start at 0, so month 2 shows as 03 in the header; the calendar
		// and SimpleDateFormat both use the default time zone, so the hours read back as they were
		// set.
		messages.add(message(new GregorianCalendar(2026, 2, 14, 10, 5).getTime(), 1, "On my way"));
		messages.add(message(new GregorianCalendar(2026, 2, 14, 10, 30).getTime(), 2, "Waiting at the door"));
		messages.add(message(new GregorianCalendar(2026, 2, 15, 9, 0).getTime(), 3, "Ride closed"));
		// The last message shares its day of the month with the third but not its month, so a
		// header check that compares days alone would fail.
		messages.add(message(new GregorianCalendar(2026, 3, 15, 8, 0).getTime(), 2, "A month later"));
		final ByteArrayOutputStream photo = new ByteArrayOutputStream();
		// A real 2 by 3 PNG is encoded, so the decoded avatar's size proves the photo extra was
		// used.
		Bitmap.createBitmap(2, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, photo);
		final ListView list = listOf(ActMessage.class, new Intent(RuntimeEnvironment.getApplication(), ActMessage.class)
				.putExtra("messages", messages).putExtra("photo", photo.toByteArray()));

		final View own = row(list, 0);
		// The first message has no message before it, and here it shows a header.
		assertEquals(View.VISIBLE, visibility(own, R.id.txtHeader));
		assertEquals("14/03/2026", text(own, R.id.txtHeader));
		assertEquals(View.VISIBLE, visibility(own, R.id.lytMessageOut));
		assertEquals(View.GONE, visibility(own, R.id.lytMessageIn));
		assertEquals("On my way", text(own, R.id.txtMessageOut));
		// Times show as two-digit hours and minutes, so 10:05 keeps the leading zero of its
		// minutes.
		assertEquals("10:05", text(own, R.id.txtDataOut));

		// Same day as the message before: no header. Received: the incoming bubble with the photo.
		final View received = row(list, 1);
		assertEquals(View.GONE, visibility(received, R.id.txtHeader));
		assertEquals(View.VISIBLE, visibility(received, R.id.lytMessageIn));
		assertEquals(View.GONE, visibility(received, R.id.lytMessageOut));
		assertEquals("Waiting at the door", text(received, R.id.txtMessageIn));
		assertEquals("10:30", text(received, R.id.txtDataIn));
		final Bitmap avatar = ((BitmapDrawable) ((ImageView) received.findViewById(R.id.profile_image)).getDrawable()).getBitmap();
		assertEquals(2, avatar.getWidth());
		assertEquals(3, avatar.getHeight());

		final View operator = row(list, 2);
		assertEquals("15/03/2026", text(operator, R.id.txtHeader));
		assertEquals(View.VISIBLE, visibility(operator, R.id.lytMessageIn));
		assertEquals("Ride closed", text(operator, R.id.txtMessageIn));
		assertEquals("09:00", text(operator, R.id.txtDataIn));
		// Origin 3 uses the incoming bubble but shows the operator drawable instead of the photo.
		assertEquals(R.drawable.ic_avatar_operator, iconId(operator, R.id.profile_image));

		// Same day of the month, but another month: the new date still gets its header.
		final View nextMonth = row(list, 3);
		assertEquals(View.VISIBLE, visibility(nextMonth, R.id.txtHeader));
		assertEquals("15/04/2026", text(nextMonth, R.id.txtHeader));
	}

	@Test
	public void chatWithoutPhotoShowsTheDefaultAvatar() {
		final ArrayList<ChatMessage> messages = new ArrayList<>();
		messages.add(message(new Date(), 2, "Hello"));
		// Without the photo extra, getByteArrayExtra returns null, and the received message is
		// expected to fall back to the default avatar drawable.
		final ListView list = listOf(ActMessage.class, new Intent(RuntimeEnvironment.getApplication(), ActMessage.class).putExtra("messages", messages));

		assertEquals(R.drawable.ic_avatar_default, iconId(row(list, 0), R.id.profile_image));
	}

}

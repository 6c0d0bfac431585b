/*
 * Checks in a Robolectric activity how the payment list, payment details, menu and payment picker
 * adapters fill their rows. Each test builds model objects with small factory helpers, binds them
 * through getView or a laid-out RecyclerView, and reads texts, visibilities and the resource id
 * each icon came from. Passing a row back as convertView checks that a reused row drops the state
 * of its earlier item. The picker test sets the static PaymentRecyclerAdapter.clickListener, which
 * all tests share, so an @After step clears it.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.smartsis.taxion.at.R;

import java.util.ArrayList;
import java.util.Arrays;

import model.Payment;
import model.PaymentItem;
import model.PaymentMethod;
import model.PaymentSelection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The payment and menu adapters in a list of a Robolectric activity, their rows fetched as the
 * list fetches them, recycled rows included.
 */
@RunWith(RobolectricTestRunner.class)
public final class AdaptersTest {

	/**
	 * JUnit makes a new instance per test method, so each test gets a fresh activity; the list is
	 * only a parent for getView and is never attached to the window.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final ListView list = new ListView(this.activity);

	@After
	public void clearClickListener() {
		// Runs after every test, so a listener left by the picker test, which holds that test's
		// list, cannot collect clicks in a later test through the shared static field.
		PaymentRecyclerAdapter.clickListener = null;
	}

	private static String text(final View row, final int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static int visibility(final View row, final int id) {
		return row.findViewById(id).getVisibility();
	}

	/**
	 * The drawable id that the row's icon was loaded from; 0 when the icon was cleared.
	 */
	private static int iconId(final View row, final int id) {
		final ImageView icon = (ImageView) row.findViewById(id);
		// The Robolectric shadow keeps the resource id the drawable was created from, so the tests
		// compare R.drawable ids instead of bitmaps.
		return icon.getDrawable() == null ? 0 : shadowOf(icon.getDrawable()).getCreatedFromResId();
	}

	private static Payment payment(final String name, final double discount, final int type) {
		final Payment payment = new Payment();
		payment.method = new PaymentMethod();
		payment.method.name = name;
		payment.discount = discount;
		payment.type = type;
		return payment;
	}

	private static PaymentItem item(final String code, final String description, final String... details) {
		final PaymentItem item = new PaymentItem();
		item.code = code;
		item.description = description;
		// A new ArrayList wraps the varargs, so each item owns a modifiable list: with no details
		// it is empty, and with "" it holds one empty entry.
		item.details = new ArrayList<>(Arrays.asList(details));
		return item;
	}

	@Test
	public void paymentListShowsNameBadgeAndIconByType() {
		// Three payments: type 14 with no discount, type 6 with discount 5, and type 99 with
		// discount -1, which is expected to get no icon.
		final PaymentListAdapter adapter = new PaymentListAdapter(this.activity, new ArrayList<>(Arrays.asList(
				payment("Cash", 0, 14), payment("Card", 5, 6), payment("Voucher", -1, 99))));
		this.list.setAdapter(adapter);

		// A null convertView makes the adapter inflate a new row under the unattached list.
		final View cash = adapter.getView(0, null, this.list);
		assertEquals("Cash", text(cash, R.id.txtValue));
		assertEquals(View.GONE, visibility(cash, R.id.lytDesconto));
		assertEquals(R.drawable.ic_payment_d, iconId(cash, R.id.ivIco));

		final View card = adapter.getView(1, null, this.list);
		assertEquals("Card", text(card, R.id.txtValue));
		assertEquals(View.VISIBLE, visibility(card, R.id.lytDesconto));
		// A discount of 5 shows as "5.0", the default text of a double.
		assertEquals("5.0", text(card, R.id.txtDesconto));
		assertEquals(R.drawable.ic_payment_c, iconId(card, R.id.ivIco));

		// The card's row recycled for an unlisted type and no discount drops its icon and badge.
		assertSame(card, adapter.getView(2, card, this.list));
		// Reuse must return the same view with every field rewritten for position 2: -1 is not
		// above 0, so the badge is hidden again.
		assertEquals("Voucher", text(card, R.id.txtValue));
		assertEquals(View.GONE, visibility(card, R.id.lytDesconto));
		assertEquals(0, iconId(card, R.id.ivIco));
	}

	@Test
	public void paymentDetailsShowIconByCodeAndOnlyASingleDetail() {
		// Codes D3 and VA carry one or no detail, CS carries two, and ZZ carries a single empty
		// one; only the first should show a details line.
		final PaymentDetailsAdapter adapter = new PaymentDetailsAdapter(this.activity, new ArrayList<>(Arrays.asList(
				item("D3", "Cash", "Change for 50"), item("VA", "Meal voucher"), item("CS", "Card", "Visa", "Master"), item("ZZ", "Other", ""))));
		this.list.setAdapter(adapter);

		final View cash = adapter.getView(0, null, this.list);
		assertEquals("Cash", text(cash, R.id.txtValue));
		assertEquals(R.drawable.ic_payment_d, iconId(cash, R.id.ivIco));
		assertEquals(View.VISIBLE, visibility(cash, R.id.txtDetails));
		assertEquals("Change for 50", text(cash, R.id.txtDetails));

		final View voucher = adapter.getView(1, null, this.list);
		assertEquals(R.drawable.ic_payment_va, iconId(voucher, R.id.ivIco));
		assertEquals(View.GONE, visibility(voucher, R.id.txtDetails));

		// Recycled rows: two entries hide the line, an unlisted code and an empty entry clear both.
		adapter.getView(2, cash, this.list);
		// Row cash, reused for CS, takes the CS icon and hides the line it showed before, since
		// two details are not a single one.
		assertEquals(R.drawable.ic_payment_c, iconId(cash, R.id.ivIco));
		assertEquals(View.GONE, visibility(cash, R.id.txtDetails));
		// Row voucher, reused for ZZ: an unlisted code is expected to clear the icon, and a single
		// empty entry keeps the line hidden.
		adapter.getView(3, voucher, this.list);
		assertEquals("Other", text(voucher, R.id.txtValue));
		assertEquals(0, iconId(voucher, R.id.ivIco));
		assertEquals(View.GONE, visibility(voucher, R.id.txtDetails));
	}

	@Test
	public void menuIconsFollowPositionForFiveAndFourEntries() {
		// With five entries, icon i belongs to position i.
		final StringListAdapter five = new StringListAdapter(this.activity, new String[] {"Rides", "Payments", "Chat", "Settings", "Exit"});
		final int[] fiveIcons = {R.drawable.ic_menu_0, R.drawable.ic_menu_1, R.drawable.ic_menu_2, R.drawable.ic_menu_3, R.drawable.ic_menu_4};
		for (int position = 0; position < fiveIcons.length; position++) {
			// The text is read back against the adapter's public items array.
			final View row = five.getView(position, null, this.list);
			assertEquals(five.items[position], text(row, R.id.txtValue));
			assertEquals(fiveIcons[position], iconId(row, R.id.ivIco));
		}

		// The short menu leaves out the long menu's position-2 icon.
		final StringListAdapter four = new StringListAdapter(this.activity, new String[] {"Rides", "Payments", "Settings", "Exit"});
		// With four entries the expected ids skip ic_menu_2, so positions 2 and 3 map to ic_menu_3
		// and ic_menu_4: the icon depends on the entry count as well as the position.
		final int[] fourIcons = {R.drawable.ic_menu_0, R.drawable.ic_menu_1, R.drawable.ic_menu_3, R.drawable.ic_menu_4};
		for (int position = 0; position < fourIcons.length; position++) {
			assertEquals(fourIcons[position], iconId(four.getView(position, null, this.list), R.id.ivIco));
		}
	}

	@Test
	public void pickerChecksTheSelectionAndHandsTheClickedPaymentOn() {
		final ArrayList<PaymentItem> items = new ArrayList<>(Arrays.asList(
				item("D", "Cash", "Change for 50"), item("M", "Card machine"), item("PP", "Wallet", "a", "b")));
		final PaymentSelection selection = new PaymentSelection();
		// Code M matches only the second item, so only position 1 expects a visible check.
		selection.code = "M";
		final RecyclerView recycler = new RecyclerView(this.activity);
		recycler.setLayoutManager(new LinearLayoutManager(this.activity));
		recycler.setAdapter(new PaymentRecyclerAdapter(items, selection));
		// A RecyclerView only creates and binds holders during layout, so it is attached, measured
		// exactly at 480 by 800 and laid out; the loop below needs holders for all three
		// positions.
		this.activity.setContentView(recycler);
		recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		recycler.layout(0, 0, 480, 800);

		final ArrayList<PaymentItem> clicked = new ArrayList<>();
		// The method reference collects each payment handed on, so the test can count calls and
		// check identity.
		PaymentRecyclerAdapter.clickListener = clicked::add;
		// Expected details line per position: only D has one non-empty detail; null means the line
		// should be GONE, since M has none and PP has two.
		final String[] details = {"Change for 50", null, null};
		for (int position = 0; position < items.size(); position++) {
			final PaymentRecyclerAdapter.PaymentViewHolder holder = (PaymentRecyclerAdapter.PaymentViewHolder) recycler.findViewHolderForAdapterPosition(position);
			assertEquals(items.get(position).description, holder.valueView.getText().toString());
			assertEquals(position == 1 ? View.VISIBLE : View.GONE, holder.checkIcon.getVisibility());
			assertEquals(details[position] == null ? View.GONE : View.VISIBLE, holder.detailsView.getVisibility());
			if (details[position] != null) {
				assertEquals(details[position], holder.detailsView.getText().toString());
			}
		}

		((PaymentRecyclerAdapter.PaymentViewHolder) recycler.findViewHolderForAdapterPosition(2)).container.performClick();
		// Clicking the third card's container must hand on the very same item object exactly once.
		assertEquals(1, clicked.size());
		assertSame(items.get(2), clicked.get(0));
	}

}

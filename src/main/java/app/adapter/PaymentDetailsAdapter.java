/*
 * Lists PaymentItem entries in a list view: each row shows the item's description, an icon picked
 * from its code string and an optional details line. The code-to-icon chain maps the same codes to
 * the same drawable ids as PaymentRecyclerAdapter, so both screens show matching icons only while
 * the two chains are kept alike. Rows use the lyt_lst_item_pgto layout, and this adapter also
 * binds its txtDetails view. Rows are recycled through a ViewHolder kept as each row's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.smartsis.taxion.at.R;

import java.util.ArrayList;

import model.PaymentItem;

public final class PaymentDetailsAdapter extends BaseAdapter {


	public final LayoutInflater inflater;
	public final ArrayList<PaymentItem> items;

	public PaymentDetailsAdapter(final Context context, final ArrayList<PaymentItem> items) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public final boolean isEnabled(final int position) {
		return true;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(final int position) {
		// A position outside the list returns an empty string instead of throwing.
		try {
			return this.items.get(position);
		} catch (final Exception ex) {
			return "";
		}
	}

	public final long getItemId(final int position) {
		return position;
	}

	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		View view;
		ViewHolder viewHolder;
		// A new row is inflated only when there is none to reuse. Its three child views are looked
		// up once and stored in the tag for later calls.
		if (convertView == null) {
			view = this.inflater.inflate(R.layout.lyt_lst_item_pgto, null);

			viewHolder = new ViewHolder();
			viewHolder.valueView = view.findViewById(R.id.txtValue);
			viewHolder.icon = view.findViewById(R.id.ivIco);
			viewHolder.detailsView = view.findViewById(R.id.txtDetails);

			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (ViewHolder) view.getTag();
		}

		viewHolder.valueView.setText(this.items.get(position).description);

		// Icon (drawable resource id) by payment code
		if (this.items.get(position).code.equals("D") || this.items.get(position).code.equals("D3") || this.items.get(position).code.equals("D1") || this.items.get(position).code.equals("D5") || this.items.get(position).code.equals("D4") || this.items.get(position).code.equals("D2") || this.items.get(position).code.equals("D0")) {
			viewHolder.icon.setImageResource(2131230929);
		} else if (this.items.get(position).code.equals("M") || this.items.get(position).code.equals("M2")) {
			viewHolder.icon.setImageResource(2131230974);
		} else if (this.items.get(position).code.equals("I") || this.items.get(position).code.equals("I2")) {
			viewHolder.icon.setImageResource(2131231010);
		} else if (this.items.get(position).code.equals("V")) {
			viewHolder.icon.setImageResource(2131231012);
		} else if (this.items.get(position).code.equals("E")) {
			viewHolder.icon.setImageResource(2131230939);
		} else if (this.items.get(position).code.equals("W")) {
			viewHolder.icon.setImageResource(2131231014);
		} else if (this.items.get(position).code.equals("A") || this.items.get(position).code.equals("C1") || this.items.get(position).code.equals("C3") || this.items.get(position).code.equals("C") || this.items.get(position).code.equals("B") || this.items.get(position).code.equals("B3") || this.items.get(position).code.equals("C0") || this.items.get(position).code.equals("C2") || this.items.get(position).code.equals("CS")) {
			viewHolder.icon.setImageResource(2131230923);
		} else if (this.items.get(position).code.equals("X") || this.items.get(position).code.equals("X1") || this.items.get(position).code.equals("X3") || this.items.get(position).code.equals("X0") || this.items.get(position).code.equals("X2")) {
			viewHolder.icon.setImageResource(2131230892);
		} else if (this.items.get(position).code.equals("R")) {
			viewHolder.icon.setImageResource(2131230940);
		} else if (this.items.get(position).code.equals("VA")) {
			viewHolder.icon.setImageResource(2131231013);
		} else if (this.items.get(position).code.equals("CH")) {
			viewHolder.icon.setImageResource(2131230914);
		} else if (this.items.get(position).code.equals("11") || this.items.get(position).code.equals("C4") || this.items.get(position).code.equals("C5") || this.items.get(position).code.equals("3") || this.items.get(position).code.equals("30")) {
			viewHolder.icon.setImageResource(2131230926);
		} else if (this.items.get(position).code.equals("PP")) {
			viewHolder.icon.setImageResource(2131230984);
		} else if (this.items.get(position).code.equals("L") || this.items.get(position).code.equals("L1") || this.items.get(position).code.equals("L3") || this.items.get(position).code.equals("L0") || this.items.get(position).code.equals("L2") || this.items.get(position).code.equals("L4") || this.items.get(position).code.equals("L5")) {
			viewHolder.icon.setImageResource(2131230934);
		} else if (this.items.get(position).code.equals("P")) {
			viewHolder.icon.setImageResource(2131230985);
		} else {
			// An unmatched code clears the icon so a recycled row does not keep the previous
			// item's picture.
			viewHolder.icon.setImageDrawable(null);
		}

		// The details line shows only when there is exactly one detail and it is not empty. For
		// example, ["A"] shows "A", while an empty list or ["A","B"] hides the line. A null first
		// detail throws.
		if (this.items.get(position).details.size() == 1 && !this.items.get(position).details.get(0).equals("")) {
			viewHolder.detailsView.setVisibility(View.VISIBLE);
			viewHolder.detailsView.setText(this.items.get(position).details.get(0));
		} else {
			viewHolder.detailsView.setVisibility(View.GONE);
		}


		return view;
	}

	/**
	 * Filled once per inflated row and reused for every later item bound to it.
	 */
	public static final class ViewHolder {
		public TextView valueView;
		public ImageView icon;
		public TextView detailsView;
	}

}

/*
 * Lists Payment objects in a list view. Each row shows the payment method's name, a discount badge
 * when the discount is positive, and an icon picked from the numeric payment type. The
 * type-to-icon chain uses the same drawable ids as the code-based chains in the other payment
 * adapters, grouping several type numbers under one icon. Rows use the lyt_lst_item_pgto layout
 * and also bind its discount views, and they are recycled through a ViewHolder stored in each
 * row's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.smartsis.taxion.at.R;

import java.util.ArrayList;

import model.Payment;

public final class PaymentListAdapter extends BaseAdapter {

	public final LayoutInflater inflater;
	public final ArrayList<Payment> items;

	public PaymentListAdapter(final Context context, final ArrayList<Payment> items) {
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
		// A new row is inflated only when there is none to reuse. The name, icon and discount
		// views are looked up once and kept in the tag.
		if (convertView == null) {
			view = this.inflater.inflate(R.layout.lyt_lst_item_pgto, null);

			viewHolder = new ViewHolder();
			viewHolder.valueView = view.findViewById(R.id.txtValue);
			viewHolder.icon = view.findViewById(R.id.ivIco);
			viewHolder.discountLayout = view.findViewById(R.id.lytDesconto);
			viewHolder.discountText = view.findViewById(R.id.txtDesconto);

			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (ViewHolder) view.getTag();
		}

		// The name is read through the payment's method, so a payment with a null method throws
		// here.
		viewHolder.valueView.setText(this.items.get(position).method.name);

		// Only a discount above zero shows the badge, so zero or a negative value hides it.
		// String.valueOf prints the bare number, so 5 shows "5" with no sign or unit. Both
		// branches set visibility because the row may be recycled.
		if (this.items.get(position).discount > 0) {
			viewHolder.discountText.setText(String.valueOf(this.items.get(position).discount));
			viewHolder.discountLayout.setVisibility(View.VISIBLE);
		} else {
			viewHolder.discountLayout.setVisibility(View.GONE);
		}

		// Icon (drawable resource id) by payment type
		if (this.items.get(position).type == 0 || this.items.get(position).type == 14 || this.items.get(position).type == 15 || this.items.get(position).type == 16 || this.items.get(position).type == 17 || this.items.get(position).type == 25 || this.items.get(position).type == 30) {
			viewHolder.icon.setImageResource(2131230929);
		} else if (this.items.get(position).type == 2 || this.items.get(position).type == 27) {
			viewHolder.icon.setImageResource(2131230974);
		} else if (this.items.get(position).type == 1 || this.items.get(position).type == 26) {
			viewHolder.icon.setImageResource(2131231010);
		} else if (this.items.get(position).type == 3) {
			viewHolder.icon.setImageResource(2131231012);
		} else if (this.items.get(position).type == 4) {
			viewHolder.icon.setImageResource(2131230939);
		} else if (this.items.get(position).type == 5) {
			viewHolder.icon.setImageResource(2131231014);
		} else if (this.items.get(position).type == 6 || this.items.get(position).type == 18 || this.items.get(position).type == 19 || this.items.get(position).type == 24 || this.items.get(position).type == 28 || this.items.get(position).type == 29 || this.items.get(position).type == 31 || this.items.get(position).type == 32) {
			viewHolder.icon.setImageResource(2131230923);
		} else if (this.items.get(position).type == 7 || this.items.get(position).type == 20 || this.items.get(position).type == 21 || this.items.get(position).type == 35 || this.items.get(position).type == 36) {
			viewHolder.icon.setImageResource(2131230892);
		} else if (this.items.get(position).type == 8) {
			viewHolder.icon.setImageResource(2131230940);
		} else if (this.items.get(position).type == 9) {
			viewHolder.icon.setImageResource(2131231013);
		} else if (this.items.get(position).type == 10) {
			viewHolder.icon.setImageResource(2131230914);
		} else if (this.items.get(position).type == 11 || this.items.get(position).type == 37 || this.items.get(position).type == 38 || this.items.get(position).type == 41 || this.items.get(position).type == 42) {
			viewHolder.icon.setImageResource(2131230926);
		} else if (this.items.get(position).type == 12) {
			viewHolder.icon.setImageResource(2131230984);
		} else if (this.items.get(position).type == 13 || this.items.get(position).type == 22 || this.items.get(position).type == 23 || this.items.get(position).type == 33 || this.items.get(position).type == 34 || this.items.get(position).type == 39 || this.items.get(position).type == 40 || this.items.get(position).type == 43 || this.items.get(position).type == 44) {
			viewHolder.icon.setImageResource(2131230934);
		} else if (this.items.get(position).type == 45) {
			viewHolder.icon.setImageResource(2131230985);
		} else {
			// Clearing the icon keeps a recycled row from showing the previous payment's picture.
			viewHolder.icon.setImageDrawable(null);
		}

		return view;
	}

	/**
	 * Filled once per inflated row and reused for every later payment bound to it.
	 */
	public static final class ViewHolder {
		public TextView valueView;
		public ImageView icon;
		public RelativeLayout discountLayout;
		public TextView discountText;
	}

}

/*
 * Fills a list view with one row per DispatchItem from the caller's list. Each row shows the
 * item's code and name joined by " - " next to a fixed icon. The count, item lookup and row
 * binding all read that one list directly. Rows are recycled through a ViewHolder kept in each
 * row's tag, so child views are looked up once per inflated row.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.smartsis.taxion.at.R;
import br.com.smartsis.taxion.ui.ActDispatch;

import java.util.ArrayList;

import model.DispatchItem;

public final class DispatchAdapter extends BaseAdapter {


	public final LayoutInflater inflater;
	/**
	 * The list is the caller's own object, not a copy, so the caller's later changes show up when
	 * the list view next asks for rows.
	 */
	public final ArrayList<DispatchItem> items;

	public DispatchAdapter(final ActDispatch context, final ArrayList<DispatchItem> items) {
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
		// A position outside the list returns an empty string instead of throwing, so a caller
		// must check the type before casting to DispatchItem.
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
		// A null convertView means there is no row to reuse: inflate one and cache its child views
		// in a holder stored as the tag. Otherwise reuse the holder an earlier call stored.
		if (convertView == null) {
			view = this.inflater.inflate(R.layout.lyt_lst_item_pgto, null);

			viewHolder = new ViewHolder();
			viewHolder.valueView = view.findViewById(R.id.txtValue);
			viewHolder.icon = view.findViewById(R.id.ivIco);

			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (ViewHolder) view.getTag();
		}

		viewHolder.icon.setImageResource(2131230986);


		// Both fields go through toString(), so a null code or name throws. For example, a code of
		// 12 and a name of "Centro" show as "12 - Centro".
		viewHolder.valueView.setText(this.items.get(position).code.toString() + " - " + this.items.get(position).name.toString());
		return view;
	}

	public static final class ViewHolder {
		public TextView valueView;
		public ImageView icon;
	}

}

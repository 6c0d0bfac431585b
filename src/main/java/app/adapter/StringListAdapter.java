/*
 * Shows an array of strings in a list view, pairing each row's text with an icon chosen by
 * position. The count, item lookup and row binding read the array held in this class, not the data
 * kept by ArrayAdapter. Rows are recycled through a ViewHolder in the tag. A four-item array uses
 * a four-icon sequence, and any other length uses a five-icon sequence.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.smartsis.taxion.at.R;

public final class StringListAdapter extends ArrayAdapter<Object> {

	public final LayoutInflater inflater;
	/**
	 * The same array is also passed to the ArrayAdapter constructor, but the overrides read only
	 * this field.
	 */
	public final String[] items;

	public StringListAdapter(final Context context, final String[] items) {
        super(context, R.layout.lyt_lst_item, items);
        this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public final int getCount() {
		return this.items.length;
	}

	public final Object getItem(final int position) {
		// A position outside the array returns an empty string instead of throwing.
		try {
			return this.items[position];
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
		if (convertView == null) {
			view = this.inflater.inflate(R.layout.lyt_lst_item, null);

			viewHolder = new ViewHolder();
			viewHolder.valueView = view.findViewById(R.id.txtValue);
			viewHolder.icon = view.findViewById(R.id.ivIco);

			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (ViewHolder) view.getTag();
		}

		viewHolder.valueView.setText(this.items[position]);

		// Icon (drawable resource id) by position; the 4-item menu skips one entry
		if (this.items.length == 4) {
			// With four items, position 2 takes the icon that the five-item sequence puts at
			// position 3. A position past the last branch sets no icon, so a recycled row keeps
			// its old one.
			if (position == 0) {
				viewHolder.icon.setImageResource(2131230988);
			} else if (position == 1) {
				viewHolder.icon.setImageResource(2131230937);
			} else if (position == 2) {
				viewHolder.icon.setImageResource(2131230981);
			} else if (position == 3) {
				viewHolder.icon.setImageResource(2131230904);
			}
		} else {
			if (position == 0) {
				viewHolder.icon.setImageResource(2131230988);
			} else if (position == 1) {
				viewHolder.icon.setImageResource(2131230937);
			} else if (position == 2) {
				viewHolder.icon.setImageResource(2131231009);
			} else if (position == 3) {
				viewHolder.icon.setImageResource(2131230981);
			} else if (position == 4) {
				viewHolder.icon.setImageResource(2131230904);
			}
		}

		return view;
	}

	public static final class ViewHolder {
		public TextView valueView;
		public ImageView icon;
	}


}

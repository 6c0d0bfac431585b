/*
 * Renders a chat transcript in a list view. Each row holds both an incoming and an outgoing bubble
 * plus a date header, and getView shows one bubble and hides the other according to the message's
 * origin. A header appears only when a message's day differs from the one before it, so days are
 * grouped under a single header only while the list is kept in date order. The profile picture is
 * a fixed drawable for origin 3, otherwise the photo bytes given at construction, otherwise a
 * default drawable. Rows are recycled through a ViewHolder stored in each row's tag.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.smartsis.taxion.at.R;
import br.com.smartsis.taxion.ui.ActMessage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import model.ChatMessage;
import util.MessageUtils;

public final class MessageAdapter extends BaseAdapter {


	public final LayoutInflater inflater;
	public final ArrayList<ChatMessage> messages;
	/**
	 * The same photo bytes serve every row whose origin is not 3. They are passed to
	 * MessageUtils.toBitmap again on each getView call rather than kept as a bitmap.
	 */
	public final byte[] photo;

	public MessageAdapter(final ActMessage context, final ArrayList<ChatMessage> messages, final byte[] photo) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.messages = messages;
        this.photo = photo;
	}

	public final boolean isEnabled(final int position) {
		return true;
	}

	public final int getCount() {
		return this.messages.size();
	}

	public final Object getItem(final int position) {
		// A position outside the list returns an empty string instead of throwing.
		try {
			return this.messages.get(position);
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
			// Passing the parent with attachToRoot false gives the row layout params from the list
			// without adding it, since the list view adds the row itself.
			view = this.inflater.inflate(R.layout.lyt_lst_message, parent, false);

			viewHolder = new ViewHolder();

			viewHolder.incomingLayout = view.findViewById(R.id.lytMessageIn);
			viewHolder.outgoingLayout = view.findViewById(R.id.lytMessageOut);
			viewHolder.header = view.findViewById(R.id.txtHeader);

			viewHolder.profileImage = view.findViewById(R.id.profile_image);
			viewHolder.incomingText = view.findViewById(R.id.txtMessageIn);
			viewHolder.incomingTime = view.findViewById(R.id.txtDataIn);
			viewHolder.outgoingText = view.findViewById(R.id.txtMessageOut);
			viewHolder.outgoingTime = view.findViewById(R.id.txtDataOut);

			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (ViewHolder) view.getTag();
		}

		//Header
        String day = MessageUtils.formatDate(this.messages.get(position).date, "dd/MM/yyyy");
        // The header shows for the first message and whenever the date differs from the previous
        // message's; the whole date is compared, so the same day of another month gets one too.
        boolean newDay = position == 0 || !MessageUtils.formatDate(this.messages.get(position - 1).date, "dd/MM/yyyy").equals(day);
        // Both branches set the header's visibility because a recycled row may still carry the
        // state left by a different message.
        if (newDay) {
            viewHolder.header.setText(day);
            viewHolder.header.setVisibility(View.VISIBLE);
        } else {
            viewHolder.header.setVisibility(View.GONE);
        }

        //Incoming ou Outgoing
		if (this.messages.get(position).origin == 1) {
			viewHolder.incomingLayout.setVisibility(View.GONE);
			viewHolder.outgoingLayout.setVisibility(View.VISIBLE);
			viewHolder.outgoingText.setText(this.messages.get(position).text);
			// The time comes from the same date as the header, so a message dated 05/03/2024 at
			// 14:05 shows "14:05" under a "05/03/2024" header.
			viewHolder.outgoingTime.setText(MessageUtils.formatDate(this.messages.get(position).date, "HH:mm"));
		} else if (this.messages.get(position).origin == 2){
			viewHolder.incomingLayout.setVisibility(View.VISIBLE);
			viewHolder.outgoingLayout.setVisibility(View.GONE);
			viewHolder.incomingText.setText(this.messages.get(position).text);
			viewHolder.incomingTime.setText(MessageUtils.formatDate(this.messages.get(position).date, "HH:mm"));
		} else {
            viewHolder.incomingLayout.setVisibility(View.VISIBLE);
            viewHolder.outgoingLayout.setVisibility(View.GONE);
            viewHolder.incomingText.setText(this.messages.get(position).text);
            viewHolder.incomingTime.setText(MessageUtils.formatDate(this.messages.get(position).date, "HH:mm"));
        }

        //Imagem Perfil
        if (this.messages.get(position).origin == 3) {
            viewHolder.profileImage.setImageResource(2131230919);
        } else if (this.photo != null){
        	viewHolder.profileImage.setImageBitmap(MessageUtils.toBitmap(this.photo));
        } else {
            viewHolder.profileImage.setImageResource(2131230946);
        }

		return view;
	}

	/**
	 * Filled once when a row is inflated and reused for every later message bound to that row.
	 */
	public static final class ViewHolder {
		public TextView header;

		public View incomingLayout;
		public View outgoingLayout;

		public CircleImageView profileImage;
		public TextView incomingText;
		public TextView incomingTime;
		public TextView outgoingText;
		public TextView outgoingTime;
	}


}

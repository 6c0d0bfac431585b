/*
 * Binds PaymentItem entries to RecyclerView cards. Each card shows the description, a code-based
 * icon, an optional single details line, and a check mark when the item's code matches the
 * selection. onCreateViewHolder inflates a card and caches its views in a PaymentViewHolder.
 * onBindViewHolder fills that holder for a position and gives the card's container a new
 * PaymentItemClickListener for that item. The selection reference is fixed at construction, so the
 * check marks follow whatever code that object holds when each card is bound.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.smartsis.taxion.at.R;

import java.util.ArrayList;
import java.util.List;

import model.PaymentItem;
import model.PaymentSelection;

public final class PaymentRecyclerAdapter extends RecyclerView.Adapter<PaymentRecyclerAdapter.PaymentViewHolder> {

    public interface OnPaymentClickListener {
        void onPaymentClick(PaymentItem item);
    }

    /**
     * Static, so a single listener is shared by every instance of this adapter rather than held
     * per adapter.
     */
    public static OnPaymentClickListener clickListener;

    /**
     * Kept as the caller's list, not a copy; getItemCount and each bind read it directly.
     */
    public final List<PaymentItem> items;

    /**
     * May be null, which leaves every card unchecked.
     */
    public final PaymentSelection selection;

    public PaymentRecyclerAdapter(ArrayList<PaymentItem> items, PaymentSelection selection) {
        this.items = items;
        this.selection = selection;
    }

    @NonNull
    @Override
    public PaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds item views itself; the parent only
        // supplies layout params.
        View view = layoutInflater.inflate(R.layout.card_payment, parent, false);
        return new PaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentViewHolder holder, int position) {
        PaymentItem item = this.items.get(position);

        holder.valueView.setText(item.description);

        // Icon (drawable resource id) by payment code
        if (item.code.equals("D") || item.code.equals("D3") || item.code.equals("D1") || item.code.equals("D5") || item.code.equals("D4") || item.code.equals("D2") || item.code.equals("D0")) {
            holder.icon.setImageResource(2131230929);
        } else if (item.code.equals("M") || item.code.equals("M2")) {
            holder.icon.setImageResource(2131230974);
        } else if (item.code.equals("I") || item.code.equals("I2")) {
            holder.icon.setImageResource(2131231010);
        } else if (item.code.equals("V")) {
            holder.icon.setImageResource(2131231012);
        } else if (item.code.equals("E")) {
            holder.icon.setImageResource(2131230939);
        } else if (item.code.equals("W")) {
            holder.icon.setImageResource(2131231014);
        } else if (item.code.equals("A") || item.code.equals("C1") || item.code.equals("C3") || item.code.equals("C") || item.code.equals("B") || item.code.equals("B3") || item.code.equals("C0") || item.code.equals("C2") || item.code.equals("CS")) {
            holder.icon.setImageResource(2131230923);
        } else if (item.code.equals("X") || item.code.equals("X1") || item.code.equals("X3") || item.code.equals("X0") || item.code.equals("X2")) {
            holder.icon.setImageResource(2131230892);
        } else if (item.code.equals("R")) {
            holder.icon.setImageResource(2131230940);
        } else if (item.code.equals("VA")) {
            holder.icon.setImageResource(2131231013);
        } else if (item.code.equals("CH")) {
            holder.icon.setImageResource(2131230914);
        } else if (item.code.equals("11") || item.code.equals("C4") || item.code.equals("C5") || item.code.equals("3") || item.code.equals("30")) {
            holder.icon.setImageResource(2131230926);
        } else if (item.code.equals("PP")) {
            holder.icon.setImageResource(2131230984);
        } else if (item.code.equals("L") || item.code.equals("L1") || item.code.equals("L3") || item.code.equals("L0") || item.code.equals("L2") || item.code.equals("L4") || item.code.equals("L5")) {
            holder.icon.setImageResource(2131230934);
        } else if (item.code.equals("P")) {
            holder.icon.setImageResource(2131230985);
        } else {
            // Clearing the icon keeps a recycled card from showing the icon of the item it last
            // displayed.
            holder.icon.setImageDrawable(null);
        }

        // The details line shows only for exactly one non-empty detail. For example, ["A"] shows
        // "A", while [] or ["A","B"] hides it.
        if (item.details.size() == 1 && !item.details.get(0).equals("")) {
            holder.detailsView.setVisibility(View.VISIBLE);
            holder.detailsView.setText(item.details.get(0));
        } else {
            holder.detailsView.setVisibility(View.GONE);
        }

        // The check mark is matched by code, not by item identity, so two items sharing the
        // selected code would both show it. Both branches set visibility because holders are
        // recycled.
        if (this.selection == null || !this.selection.code.equals(item.code)) {
            holder.checkIcon.setVisibility(View.GONE);
        } else {
            holder.checkIcon.setVisibility(View.VISIBLE);
        }

        // Each bind creates a new listener bound to this item, replacing the one left from the
        // holder's previous position.
        holder.container.setOnClickListener(new PaymentItemClickListener(item));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The card's views are looked up once in the constructor and kept in final fields for every
     * later bind.
     */
    public static final class PaymentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final RelativeLayout container;

        public final TextView valueView;
        public final ImageView checkIcon;
        public final ImageView icon;
        public final TextView detailsView;

        public PaymentViewHolder(@NonNull View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.lyt);
            this.valueView = itemView.findViewById(R.id.txtValue);
            this.icon = itemView.findViewById(R.id.ivIco);
            this.detailsView = itemView.findViewById(R.id.txtDetails);
            this.checkIcon = itemView.findViewById(R.id.ivCheck);
        }

        @Override
        public void onClick(View v) {
        }

    }
}

package app.adapter;

import android.view.View;

import model.PaymentItem;

/**
 * A card's click listener: hands the payment bound to that card on to
 * PaymentRecyclerAdapter.clickListener.
 */
public final class PaymentItemClickListener implements View.OnClickListener {

	public final PaymentItem item;

	public PaymentItemClickListener(final PaymentItem item) {
		this.item = item;
	}

	/**
	 * The static listener is read at click time, so the one that the screen set last gets the item.
	 */
	@Override
	public void onClick(final View view) {
		if (PaymentRecyclerAdapter.clickListener != null) {
			PaymentRecyclerAdapter.clickListener.onPaymentClick(this.item);
		}
	}

}

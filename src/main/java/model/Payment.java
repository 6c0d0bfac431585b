package model;

/**
 * A payment of the payment list: type picks the icon, and a discount above 0 shows as a badge.
 */
public final class Payment {

	public PaymentMethod method;
	public double discount;
	public int type;

}

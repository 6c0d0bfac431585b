package model;

/**
 * The payment already chosen; the picker checks the card whose code equals this one.
 */
public final class PaymentSelection {

	public String code;

}

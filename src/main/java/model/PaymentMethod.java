package model;

/**
 * The method of a Payment; its name is the row's text in the payment list.
 */
public final class PaymentMethod {

	public String name;

}

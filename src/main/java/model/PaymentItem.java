package model;

import java.util.ArrayList;

/**
 * A payment of the details list and the picker: code picks the icon, and a single non-empty
 * entry of details shows under the description.
 */
public final class PaymentItem {

	public String code;
	public String description;
	public ArrayList<String> details;

}

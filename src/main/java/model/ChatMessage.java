package model;

import java.io.Serializable;
import java.util.Date;

/**
 * One message of the chat. Serializable so the Intent that starts ActMessage can carry the list.
 */
public final class ChatMessage implements Serializable {

	public Date date;
	/**
	 * 1: the user's own message, shown outgoing; 2: received; 3: from the operator, shown with the
	 * operator's avatar instead of the photo.
	 */
	public int origin;
	public String text;

}

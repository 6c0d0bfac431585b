package model;

import java.io.Serializable;

/**
 * A row of the dispatch list, shown as "code - name". Serializable so the Intent that starts
 * ActDispatch can carry the list.
 */
public final class DispatchItem implements Serializable {

	public String code;
	public String name;

}

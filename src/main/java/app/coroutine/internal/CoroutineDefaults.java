package app.coroutine.internal;

import androidx.appcompat.widget.lI11lI11llI111Ill_2;

public abstract class CoroutineDefaults {
	public static final lI11lI11llI111Ill_2 emptyInstance = new lI11lI11llI111Ill_2(null, null, null);
	/**
	 * Starts as null and, unlike emptyInstance, can be reassigned, so readers must handle null.
	 */
	public static lI11lI11llI111Ill_2 sharedInstance = null;
}

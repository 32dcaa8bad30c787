package app.coroutine.internal;


public abstract class CoroutineDefaults {
	public static final ModuleNameCache emptyInstance = new ModuleNameCache(null, null, null);
	/**
	 * Starts as null and, unlike emptyInstance, can be reassigned, so readers must handle null.
	 */
	public static ModuleNameCache sharedInstance = null;
}

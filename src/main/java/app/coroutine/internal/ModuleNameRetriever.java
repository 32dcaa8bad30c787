package app.coroutine.internal;

public abstract class ModuleNameRetriever {
	public static final ModuleNameCache notOnJava9 = new ModuleNameCache(null, null, null);
	/**
	 * Starts as null and, unlike notOnJava9, can be reassigned, so readers must handle null.
	 */
	public static ModuleNameCache cache = null;
}

package cc.peldenor.ixnofen.ui.user;

import file.FileDispatcher;

public abstract class AppDispatchers {
	/**
	 * One shared static instance, so every caller gets the same dispatcher.
	 */
	public static final FileDispatcher ioDispatcher = new FileDispatcher(15, 0);
}

/*
 * One shared FileDispatcher, whose build() gives the global analyze-file dialog action.
 */
package cc.peldenor.ixnofen.ui.user;

import file.FileDispatcher;

public abstract class UserDirections {
	public static final FileDispatcher directions = new FileDispatcher(15, 0);
}

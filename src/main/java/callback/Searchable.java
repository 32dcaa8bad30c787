package callback;

import cc.peldenor.ixnofen.app.actions.FileFilterable;

/**
 * A page whose list the search box filters, under the name AndroidDataFragment gives it.
 */
public interface Searchable extends FileFilterable {
}

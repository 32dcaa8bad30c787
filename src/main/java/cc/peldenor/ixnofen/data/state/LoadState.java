/*
 * Abstract base of the load states; the marker argument is ignored.
 */
package cc.peldenor.ixnofen.data.state;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LoadState {
    public LoadState(DefaultConstructorMarker marker) {
        this();
    }

    private LoadState() { }
}

/*
 * LoadState case carrying a message; a null message throws at construction, so getError never
 * returns null.
 */
package cc.peldenor.ixnofen.data.state;

import kotlin.jvm.internal.Intrinsics;

public final class Error extends LoadState {
    private final String error;
    public Error(String error) {
        super(null);
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }
    public final String getError() {
        return error;
    }
}

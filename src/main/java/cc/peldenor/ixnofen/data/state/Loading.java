/*
 * Stateless LoadState case; the private constructor leaves INSTANCE as its only object.
 */
package cc.peldenor.ixnofen.data.state;

public final class Loading extends LoadState {
    public static final Loading INSTANCE = new Loading();
    private Loading() {
        super(null);
    }
}

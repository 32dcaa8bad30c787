/*
 * Stateless LoadState case; the private constructor leaves INSTANCE as its only object.
 */
package cc.peldenor.ixnofen.data.state;

public final class Empty extends LoadState {
    public static final Empty INSTANCE = new Empty();
    private Empty() {
        super(null);
    }
}

/*
 * Stateless LoadState case; INSTANCE is its only object, so compare by identity.
 */
package cc.peldenor.ixnofen.data.state;

public final class Completed extends LoadState {
    public static final Completed INSTANCE = new Completed();
    private Completed() {
        super(null);
    }
}

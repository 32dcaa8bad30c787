// Own stand-in for Material's IndeterminateAnimatorDelegate (package-private, so it cannot be extended here).
package delegate;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback;

import com.google.android.material.progressindicator.IndeterminateDrawable;

public abstract class AnimatorDelegate {
    protected IndeterminateDrawable drawable;
    /**
     * Holds one color for each indicator. The array is allocated once, so its length stays fixed,
     * but its entries can still change.
     */
    protected final int[] indicatorColors;

    /**
     * indicatorCount sets the length of indicatorColors. A negative count throws
     * NegativeArraySizeException.
     */
    protected AnimatorDelegate(int indicatorCount) {
        indicatorColors = new int[indicatorCount];
    }

    public abstract void startAnimator();

    public abstract void cancelAnimator();

    public abstract void invalidateSpec();

    public abstract void resetIndicator();

    public abstract void setCallback(AnimationCallback callback);

    public abstract void unregisterCallbacks();
}

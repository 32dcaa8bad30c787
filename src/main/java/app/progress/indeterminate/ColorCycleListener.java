package app.progress.indeterminate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.progress.indeterminate.LinearIndeterminateAnimator;

/**
 * Animator listeners, one class for several kinds. Kind 6: at each repeat the linear indeterminate
 * animator moves on to the next indicator colour and marks its colours for a reset.
 */
public final class ColorCycleListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public ColorCycleListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        LinearIndeterminateAnimator animator = (LinearIndeterminateAnimator) target;
        animator.segmentIndex = (animator.segmentIndex + 1) % animator.spec.indicatorColors.length;
        animator.needsReset = true;
    }
}

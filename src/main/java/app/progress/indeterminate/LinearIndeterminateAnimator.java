/*
 * Drives an indeterminate linear progress indicator with one ObjectAnimator that moves a fraction
 * property from 0 to 1 every 333 ms and repeats without end. The animator is built on the first
 * start and reused after that. Colors are reset before every start. A reset fills indicatorColors
 * with the spec's first color, composited with the drawable's alpha, and sets needsReset. The
 * spec-change, unregister and callback hooks do nothing.
 */
package app.progress.indeterminate;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

import java.util.Arrays;

public final class LinearIndeterminateAnimator extends delegate.AnimatorDelegate {
  public static final FractionProperty ANIMATION_FRACTION_PROPERTY =
      new FractionProperty(15, Float.class, "animationFraction");

  public final LinearProgressIndicatorSpec spec;
  public final androidx.interpolator.view.animation.FastOutSlowInInterpolator state;

  public ObjectAnimator animator;
  public boolean needsReset;

  public float fraction;
  public int segmentIndex = 1;

  public LinearIndeterminateAnimator(LinearProgressIndicatorSpec spec) {
    super(3);
    this.spec = spec;
    state = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();
  }

  @Override
  public final void invalidateSpec() {
    // no-op
  }

  @Override
  public final void resetIndicator() {
    resetIndicatorColors();
  }

  @Override
  public final void startAnimator() {
    if (animator == null) {
      // The animator is built only on the first start, so the listener below is attached once even
      // across many restarts.
      animator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION_PROPERTY, 0f, 1f);
      animator.setDuration(333);
      // Passing null makes the timing linear, so the fraction moves evenly through each 333 ms
      // cycle.
      animator.setInterpolator(null);
      animator.setRepeatCount(ValueAnimator.INFINITE);
      animator.addListener(
          new app.progress.indeterminate.ColorCycleListener(6, this));
    }

    // This runs on every start, including a restart after cancelAnimator, so each run begins from
    // the first color.
    resetIndicatorColors();
    animator.start();
  }

  @Override
  public final void unregisterCallbacks() {
    // no-op
  }

  public final void resetIndicatorColors() {
    needsReset = true;
    segmentIndex = 1;
    // Every slot gets the same value. A drawable alpha of 255 keeps the first spec color's own
    // alpha.
    Arrays.fill(
        (int[]) indicatorColors,
        MaterialColors.compositeARGBWithAlpha(
            spec.indicatorColors[0],
            drawable.getAlpha()));
  }

  @Override
  public final void cancelAnimator() {
    // Before the first start there is no animator, so cancelling does nothing.
    if (animator != null) {
      animator.cancel();
    }
  }

  @Override
  public final void setCallback(AnimationCallback callback) {
    // no-op
  }
}

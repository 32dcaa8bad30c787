package animation;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * The fast-out-slow-in interpolator under the name the linear indeterminate animator gives it.
 */
public class AnimationState extends FastOutSlowInInterpolator {
}

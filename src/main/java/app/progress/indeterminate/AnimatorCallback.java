package app.progress.indeterminate;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

/**
 * Animatable2Compat's animation callback under the name the linear indeterminate animator takes.
 */
public abstract class AnimatorCallback extends Animatable2Compat.AnimationCallback {
}

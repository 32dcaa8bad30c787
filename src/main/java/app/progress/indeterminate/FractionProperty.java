package app.progress.indeterminate;

import android.util.Property;

import app.progress.indeterminate.LinearIndeterminateAnimator;

/**
 * Float properties of animated objects, one class for several kinds. Kind 15: the animation
 * fraction of the linear indeterminate animator.
 */
public final class FractionProperty extends Property<Object, Float> {
    public final int kind;

    public FractionProperty(int kind, Class<Float> type, String name) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public Float get(Object object) {
        return ((LinearIndeterminateAnimator) object).fraction;
    }

    @Override
    public void set(Object object, Float value) {
        ((LinearIndeterminateAnimator) object).fraction = value;
    }
}

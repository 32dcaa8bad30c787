package androidx.fragment.app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The owner producer of a fragment's view models: kind 12 gives the fragment itself.
 */
public final class FragmentLambda extends Lambda implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public FragmentLambda(int kind, Fragment fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}

package androidx.fragment.app;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The producer lambdas that viewModels() and navArgs() take, merged: kind 18 yields the
 * fragment's arguments (navArgs), kinds 16 and 17 the fragment itself (the view-model owner).
 */
public final class lll1ll11l1lII_2 extends Lambda implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public lll1ll11l1lII_2(int kind, Fragment fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 18: {
                Bundle arguments = fragment.getArguments();
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return arguments;
            }
            default:
                return fragment;
        }
    }
}

package androidx.fragment.app;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Producer lambdas of the fragment property delegates, one class for several kinds.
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
    public Object invoke() {
        switch (kind) {
            case 16:
            case 17:
                // The owner producer of viewModels(): the fragment itself.
                return fragment;
            default:
                // Kinds 4, 7 and 8: the arguments producer of navArgs().
                Bundle arguments = fragment.getArguments();
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return arguments;
        }
    }
}

package cc.peldenor.ixnofen.util;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Producer lambdas of the fragment property delegates, one class for several kinds.
 */
public final class FragmentProducer extends Lambda implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public FragmentProducer(int kind, Fragment fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 12:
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

package com.bumptech.glide;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.color.MaterialColors;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Library calls under one name: the view-binding lookup, the fragment's NavController and the
 * fragment view-model delegate; Material's colour with an alpha.
 */
public final class lII11IIlIll1I1IlI1_2 {

    private lII11IIlIll1I1IlI1_2() {
    }

    public static View I1Il1IIlI1(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static NavController IlI111l1I1Ill(Fragment fragment) {
        return FragmentKt.findNavController(fragment);
    }

    public static Lazy lI11lIl111I1II1I1(Fragment fragment, KClass viewModelClass, Function0 storeProducer,
                                         Function0 extrasProducer, Function0 factoryProducer) {
        return FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer);
    }

    public static int I1I1II111ll(int color, int alpha) {
        return MaterialColors.compositeARGBWithAlpha(color, alpha);
    }
}

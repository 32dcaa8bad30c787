package com.bumptech.glide;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * AndroidX calls under the names the callers use: a binding's view lookup, a fragment's
 * NavController and its view-model lazy.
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

    public static ViewModelLazy lI11lIl111I1II1I1(Fragment fragment, KClass viewModelClass, Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        return (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer);
    }
}

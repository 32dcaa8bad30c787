package com.bumptech.glide;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * AndroidX calls under the names the callers use: a view model's scope and a back-press callback.
 */
public final class I1ll111IllllI1lI_2 {
    private I1ll111IllllI1lI_2() {
    }

    public static CoroutineScope l1IlI1lIl111I1lI11(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static OnBackPressedCallback llIl1IlI1Ill111(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, Function1 onBackPressed) {
        return OnBackPressedDispatcherKt.addCallback(dispatcher, owner, true, onBackPressed);
    }
}

package com.bumptech.glide;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

/**
 * A fragment's NavController (androidx.navigation's findNavController) under the name the callers use.
 */
public final class RequestManagerFactory {
    private RequestManagerFactory() {
    }

    public static NavController with(Fragment fragment) {
        return FragmentKt.findNavController(fragment);
    }
}

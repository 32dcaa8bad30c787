package com.bumptech.glide;

import android.content.res.Resources;

/**
 * The screen's height in pixels.
 */
public final class II11lllIIllI_2 {
    private II11lllIIllI_2() {
    }

    public static int lI11I1l111l() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}

package com.google.android.material.textfield;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

import org.jsoup.helper.Validate;

/**
 * Library calls under one name: the DocumentFile of a granted tree, and the cancel of a job.
 */
public final class I1Il1IIlI1_2 {

    private I1Il1IIlI1_2() {
    }

    public static DocumentFile I1Ill1I1llI11l11III(Context context, Uri treeUri) {
        return DocumentFile.fromTreeUri(context, treeUri);
    }

    public static void lII11IIlIll1I1IlI1(Job job) {
        job.cancel((CancellationException) null);
    }

    /** jsoup's Validate.notEmpty. */
    public static void llI1lIlII1llll11(String string) {
        Validate.notEmpty(string);
    }
}

package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.Locale;

import cc.peldenor.ixnofen.R;

/**
 * A lifecycle owner's coroutine scope, and the app's file-type icons.
 */
public final class I1I1II111ll_2 {
    private I1I1II111ll_2() {
    }

    public static LifecycleCoroutineScope Il1l11IIl1llIllIlll(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** The icon of a file with this extension (no dot, any case); the plain file icon otherwise. */
    public static Drawable llllllIIll11l1(Context context, String extension) {
        return AppCompatResources.getDrawable(context, iconOf(extension));
    }

    private static int iconOf(String extension) {
        if (extension == null) {
            return R.drawable.ic_file;
        }
        switch (extension.toLowerCase(Locale.ROOT)) {
            case "7z":
                return R.drawable.ic_7z;
            case "aac":
                return R.drawable.ic_aac;
            case "ai":
                return R.drawable.ic_ai;
            case "apk":
                return R.drawable.ic_apk;
            case "doc":
                return R.drawable.ic_doc;
            case "docx":
                return R.drawable.ic_word;
            case "exe":
                return R.drawable.ic_exe;
            case "flac":
                return R.drawable.ic_flac;
            case "gif":
                return R.drawable.ic_gif;
            case "htm":
            case "html":
                return R.drawable.ic_html;
            case "jar":
                return R.drawable.ic_jar;
            case "java":
                return R.drawable.ic_java;
            case "jpg":
            case "jpeg":
                return R.drawable.ic_jpg;
            case "json":
                return R.drawable.ic_json;
            case "kt":
                return R.drawable.ic_kotlin;
            case "md":
                return R.drawable.ic_md;
            case "mp3":
                return R.drawable.ic_mp3;
            case "mp4":
                return R.drawable.ic_mp4;
            case "pdf":
                return R.drawable.ic_pdf;
            case "png":
                return R.drawable.ic_png;
            case "ppt":
            case "pptx":
                return R.drawable.ic_ppt;
            case "psd":
                return R.drawable.ic_psd;
            case "rar":
                return R.drawable.ic_rar;
            case "sh":
                return R.drawable.ic_shell;
            case "svg":
                return R.drawable.ic_svg;
            case "txt":
                return R.drawable.ic_txt;
            case "xls":
            case "xlsx":
                return R.drawable.ic_xls;
            case "xmind":
                return R.drawable.ic_xmind;
            case "xml":
                return R.drawable.ic_xml;
            case "zip":
                return R.drawable.ic_zip;
            default:
                return R.drawable.ic_file;
        }
    }
}

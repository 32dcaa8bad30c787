package com.google.android.material.textfield;

/**
 * The second role of app.actions.PermissionHelper; nothing of it is called.
 */
public interface IIlIlII1ll11Il1_2 {
}

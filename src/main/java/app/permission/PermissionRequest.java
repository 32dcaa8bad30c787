package app.permission;

/**
 * A permission request in progress: finish() hands control back when the asking is done.
 */
public interface PermissionRequest {
    void finish();
}

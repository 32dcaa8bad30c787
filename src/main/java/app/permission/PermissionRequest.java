package app.permission;

import permission.ChainTask;

/**
 * A permission request in progress: finish() hands control back when the asking is done.
 */
public interface PermissionRequest extends ChainTask {
    void finish();
}

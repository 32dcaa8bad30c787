package cc.peldenor.ixnofen.permission;

/**
 * A permission request in progress: finish() hands control back when the asking is done.
 */
public interface PermissionRequest extends ChainTask {
    void finish();
}

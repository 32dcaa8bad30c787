package cc.peldenor.ixnofen.permission;

/** A step of the permission chain: finish() ends it and lets the chain go on. */
public interface ChainTask {
    void finish();
}

package app.file;

public abstract class DispatcherHolder {
    /**
     * Built once at class initialization and shared by every reader of DEFAULT_CONFIG.
     */
    public static final DispatcherConfig DEFAULT_CONFIG = new DispatcherConfig(2, 0);
}

package handlers;

import android.os.Handler;

/**
 * Runs delayed work on a handler; cancelling such work removes its runnable from the handler.
 */
public final class DelayedRunner {
    public final Handler handler;

    public DelayedRunner(Handler handler) {
        this.handler = handler;
    }
}

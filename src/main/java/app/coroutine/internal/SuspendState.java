package app.coroutine.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.CompletedContinuation;

/**
 * Kotlin's marker for a released intercepted continuation under the name the files use.
 */
public final class SuspendState {
	public static final Continuation unset = CompletedContinuation.INSTANCE;

	private SuspendState() {
	}
}

/*
 * Bridges Throwable suppression and random-number creation: addSuppressedCompat calls a
 * reflectively looked-up Throwable method when one is available, and createRandom hands out a
 * fallback thread-local Random.
 */
package compat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

import java.lang.reflect.Method;

public class ThrowableCompat {

	public void addSuppressedCompat(
			Throwable cause,
			Throwable exception) {
		try {
			Intrinsics.checkNotNullParameter(cause, "cause");
			Intrinsics.checkNotNullParameter(exception, "exception");
			Method target = ThrowableMethods.addSuppressed;
			// When the method handle is null, the call quietly does nothing and the exception is
			// not attached.
			if (target != null) {
				target.invoke(cause, exception);
			}
		} catch (Throwable thrown) {
			// Failures propagate as-is, including checked exceptions such as the wrappers
			// Method.invoke throws.
			throw rethrow(thrown);
		}
	}

	public Random createRandom() {
		return new FallbackThreadLocalRandom();
	}

	// Rethrows checked exceptions from the reflective call without wrapping them.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

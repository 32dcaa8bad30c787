package compat;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

public class ThrowableCompat {

	public void addSuppressedCompat(
			Throwable cause,
			Throwable exception) {
		try {
			Intrinsics.checkNotNullParameter(cause, "cause");
			Intrinsics.checkNotNullParameter(exception, "exception");
			// Without addSuppressed on the runtime, getMethod's NoSuchMethodException is rethrown.
			Method target = Throwable.class.getMethod("addSuppressed", Throwable.class);
			if (target != null) {
				target.invoke(cause, exception);
			}
		} catch (Throwable thrown) {
			// Failures from invoke arrive wrapped in InvocationTargetException.
			throw rethrow(thrown);
		}
	}

	public Random createHelper() {
		return new FallbackThreadLocalRandom();
	}

	// Rethrows checked exceptions from the reflective call without wrapping them.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

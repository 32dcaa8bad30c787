package compat;

import platform.PlatformHelper;

import java.lang.reflect.Method;

import util.FileUtils;

public class ThrowableCompat {

	public void addSuppressedCompat(
			Throwable cause,
			Throwable exception) {
		try {
			FileUtils.checkParameter("cause", cause);
			FileUtils.checkParameter("exception", exception);
			Method target = ThrowableMethods.addSuppressed;
			// When addSuppressed is unavailable, nothing is recorded and no error is raised.
			if (target != null) {
				target.invoke(cause, exception);
			}
		} catch (Throwable thrown) {
			// Failures from invoke arrive wrapped in InvocationTargetException.
			throw rethrow(thrown);
		}
	}

	public PlatformHelper createHelper() {
		return new platform.DefaultPlatformHelper();
	}

	// Rethrows checked exceptions from the reflective call without wrapping them.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

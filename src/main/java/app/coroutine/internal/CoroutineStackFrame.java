package app.coroutine.internal;

/**
 * Lets a continuation report the frame of its caller, or null.
 */
public interface CoroutineStackFrame {
	CoroutineStackFrame getCallerFrame();
}

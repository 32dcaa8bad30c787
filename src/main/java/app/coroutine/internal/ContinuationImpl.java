/*
 * Gives a coroutine continuation its context and a cached, interceptor-wrapped view of itself. The
 * context comes from the constructor or, by default, from the completion continuation.
 * intercepted() asks the context's ContinuationInterceptor for a wrapper once and caches it.
 * releaseIntercepted() hands that wrapper back to the same interceptor and leaves a completed
 * marker in the cache, so it belongs after intercepted() and at the end of the continuation's
 * life.
 */
package app.coroutine.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContinuationImpl extends BaseContinuationImpl {
	private final CoroutineContext _context;
	/**
	 * Null until intercepted() first runs; then either this object, an interceptor's wrapper, or
	 * CompletedContinuation.INSTANCE after release.
	 */
	private transient Continuation intercepted;

	public ContinuationImpl(Continuation continuation, CoroutineContext coroutineContext) {
		super(continuation);
		this._context = coroutineContext;
	}

	public ContinuationImpl(Continuation continuation) {
		// A null completion leaves the context null, so getContext() then throws instead of
		// returning null.
		this(continuation, continuation != null ? continuation.getContext() : null);
	}

	@Override
	public CoroutineContext getContext() {
		CoroutineContext context = this._context;
		Intrinsics.checkNotNull(context);
		return context;
	}

	public final Continuation intercepted() {
		Continuation continuation = this.intercepted;
		if (continuation == null) {
			// Without an interceptor in the context, the continuation stands for itself, and that
			// result is cached too.
			ContinuationInterceptor element = (ContinuationInterceptor) getContext().get(ContinuationInterceptor.Key);
			if (element != null) {
				continuation = element.interceptContinuation(this);
			} else {
				continuation = this;
			}
			this.intercepted = continuation;
		}
		return continuation;
	}

	@Override
	public void releaseIntercepted() {
		Continuation continuation = this.intercepted;
		// The null check skips the release when intercepted() never ran, and the this check skips
		// it when no interceptor was involved.
		if (continuation != null && continuation != this) {
			CoroutineContext.Element element = getContext().get(ContinuationInterceptor.Key);
			// The interceptor that made the wrapper must still be in the context, because it is
			// looked up again here rather than stored.
			Intrinsics.checkNotNull(element);
			ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
			interceptor.releaseInterceptedContinuation(continuation);
		}
		// Mark the intercepted continuation as released
		this.intercepted = CompletedContinuation.INSTANCE;
	}
}

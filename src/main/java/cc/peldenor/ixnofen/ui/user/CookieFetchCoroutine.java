/*
 * Fetches a remote file-list page with Jsoup and sends a stored session cookie, as a two-argument
 * suspend lambda. invoke() builds a fresh copy bound to the given completion and runs
 * invokeSuspend() straight away. The request blocks the calling thread, and the resulting Response
 * is returned directly instead of a suspension marker.
 */
package cc.peldenor.ixnofen.ui.user;

import java.io.IOException;
import java.io.UncheckedIOException;

import ixnofen.api.IxnofenApi;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

public final class CookieFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	public final String cookie;

	public CookieFetchCoroutine(String cookie, Continuation continuation) {
		// An arity of 2 matches the scope and completion that invoke() takes.
		super(2, continuation);
		this.cookie = cookie;
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		// Both arguments are cast first, so a wrong type throws ClassCastException before any
		// request is made.
		return ((CookieFetchCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new CookieFetchCoroutine(this.cookie, continuation);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// Rethrows if the resume value is a failure result, so no request is sent after an error.
		ResultKt.throwOnFailure(obj);
		Connection connection = Jsoup.connect(IxnofenApi.pageUrl("https://up.woozooo.com/myfile.php?item=1&v2"));
		String cookie = this.cookie;
		// Send the session cookie with the file list request
		connection.request().header("Cookie", cookie);
		try {
			return connection.execute();
		} catch (IOException e) {
			// Java cannot pass a checked exception on from here: it goes on wrapped.
			throw new UncheckedIOException(e);
		}
	}
}

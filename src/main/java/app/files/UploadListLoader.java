/*
 * Coroutine body that reads at most 100 Upload records from the LitePal database, newest time
 * first. invoke builds a fresh instance through create and runs it straight away, and no state is
 * captured.
 */
package app.files;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import cc.peldenor.ixnofen.data.upload.Upload;

import java.util.List;

import org.litepal.LitePal;

public final class UploadListLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public UploadListLoader(int arity, Continuation continuation) { super(arity, continuation); }

    @Override public final Object invoke(Object scope, Object completion) {
        return ((UploadListLoader) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored, and the arity is always 2 here, whatever the constructor
        // receives elsewhere.
        return new UploadListLoader(2, continuation);}

    @Override public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // There is no catch, so a database failure propagates to whoever launched this. Uploads
        // beyond the 100 most recent by time are not returned.
        List<Upload> list = LitePal.order("time desc")
                .limit(100)
                .find(Upload.class);
        return list;
    }
}

/*
 * A coroutine block that loads up to 100 Upload records from LitePal, newest time first. create
 * makes a new instance for each run, invoke starts that instance, and invokeSuspend performs the
 * whole query in one step with no suspension point.
 */
package app.files;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import cc.peldenor.ixnofen.data.upload.Upload;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import org.litepal.LitePal;

public final class RecentUploadsQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public RecentUploadsQuery(int arity, Continuation completion) {
        super(arity, completion);
    }
    
    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A new instance per call keeps the state of separate runs apart.
        Continuation continuation = new RecentUploadsQuery(2, completion);
        return continuation;
    }
    
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RecentUploadsQuery) create(((CoroutineScope) scope), (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine resumed with a failure, that exception is rethrown here and the query
        // never runs.
        ResultKt.throwOnFailure(result);
        
        // With 250 stored rows, this returns the 100 with the largest time values, in descending
        // order.
        return LitePal.order("time desc").limit(100).find(Upload.class);
    }
}

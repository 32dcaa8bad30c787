/*
 * Two-argument suspend lambda bound to one adapter and one item. invoke makes a fresh copy for the
 * given completion through create and runs it at once, and invokeSuspend returns whatever loadIcon
 * gives for the recyclerView's context. The body has no suspension points, so each run finishes in
 * one step.
 */
package ui.adapter;

import android.content.Context;
import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that loads an item's icon off the binding path by calling the adapter's
 * loadIcon.
 */
public final class IconLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FilterableListAdapter adapter;
    public final Object data;

    public IconLoadContinuation(FilterableListAdapter filterableListAdapter, Object item, Continuation continuation) {
        super(2, continuation);
        this.adapter = filterableListAdapter;
        this.data = item;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((IconLoadContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The incoming value is ignored; the copy only carries the adapter and item forward with the
     * new continuation.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new IconLoadContinuation(this.adapter, this.data, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before any work is done.
        ResultKt.throwOnFailure(result);
        FilterableListAdapter filterableListAdapter = this.adapter;
        View view = filterableListAdapter.recyclerView;
        // recyclerView must be set on the adapter before this runs; an unset field throws
        // UninitializedPropertyAccessException.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "recyclerView.context");
        return filterableListAdapter.loadIcon(context, this.data);
    }
}

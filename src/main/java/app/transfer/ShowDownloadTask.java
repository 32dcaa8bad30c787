/*
 * Coroutine body that hands one download to a fragment's addDownload method and finishes with
 * Unit.
 */
package app.transfer;

import cc.peldenor.ixnofen.data.download.Download;
import cc.peldenor.ixnofen.ui.download.DownloadFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import callback.DownloadServiceOwner;

public final class ShowDownloadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must be a DownloadFragment at run time, because invokeSuspend casts it; any other owner
     * throws ClassCastException.
     */
    public final DownloadServiceOwner fragment;
    public final Download download;
    public final String name;

    public ShowDownloadTask(DownloadServiceOwner fragment, Download download, String name, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.download = download;
        this.name = name;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each call builds a new copy carrying fragment, download and name plus the given
        // completion, then runs it straight away.
        return ((ShowDownloadTask)create((CoroutineScope)scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ShowDownloadTask(this.fragment, this.download, this.name, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed resume value is rethrown here, so addDownload is skipped.
        ResultKt.throwOnFailure(result);
        ((DownloadFragment)this.fragment).addDownload(this.download);
        return Unit.INSTANCE;
    }
}

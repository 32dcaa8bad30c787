/*
 * Runs one of two actions chosen by which constructor built it: the download constructor sets kind
 * 0 and the regex constructor sets kind 1. In invoke, the shared target and argument fields are
 * cast back to the types that kind expects. Kind 0 drops the download from the view model's live
 * list, then tells the adapter to remove it.
 */
package app.download;

import cc.peldenor.ixnofen.data.download.Download;
import cc.peldenor.ixnofen.ui.download.DownloadFragment;

import java.util.List;
import java.util.regex.Matcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;

// Shared no-argument lambda: kind 0 removes a download at the index, kind 1 finds the next regex match from the index.
public final class DownloadRemoveLambda extends Lambda implements Function0 {
    public final Object target;
    public final Object argument;
    public final int kind;
    public final int index;

    public DownloadRemoveLambda(Regex regex, CharSequence charSequence, int i) {
        super(0);
        this.kind = 1;
        this.target = regex;
        this.argument = charSequence;
        this.index = i;
    }

    public DownloadRemoveLambda(int i, Download download, DownloadFragment downloadFragment) {
        super(0);
        this.kind = 0;
        this.target = downloadFragment;
        this.index = i;
        this.argument = download;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        int index = this.index;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                DownloadFragment downloadFragment = (DownloadFragment) target;
                List list = (List) ((DownloadQueueViewModel) downloadFragment.viewModelLazy.getValue()).downloadLiveData.getValue();
                // A null list, as when the live data holds no value yet, skips this step and only
                // the adapter is updated.
                if (list != null) {
                    list.remove(argument);
                }
                // The adapter position comes from indexOf on the fragment's own list, which gives
                // -1 when the download is not in it.
                downloadFragment.adapter.removeItem(downloadFragment.downloads.indexOf(argument), argument);
                return Unit.INSTANCE;
            default:
                Regex regex = (Regex) target;
                CharSequence input = (CharSequence) argument;
                regex.getClass();
                Intrinsics.checkNotNullParameter(input, "input");
                Matcher matcher = regex.toPattern().matcher(input);
                Intrinsics.checkNotNullExpressionValue(matcher, "nativePattern.matcher(input)");
                // Returns null when no match starts at or after index.
                return new Regex(matcher.pattern()).find(input, index);
        }
    }
}

/*
 * Implements one single-argument function for many unrelated callers, with the int kind deciding
 * both how the argument is read and what type target must have. Kinds 1 and 3 to 7 hand a freshly
 * loaded list to updateList, which empties and refills the matching fragment's item list and then
 * calls its adapter's applyFilter. Kind 0 turns a regex match into an IxnofenShareFile, kind 2
 * renders a load state, kind 8 renders an account result, kind 9 handles a back press in a web
 * view, kind 10 formats a collection element, and any other kind cuts a substring. Only kinds 0,
 * 10 and the default return something other than Unit.
 */
package app.actions;

import androidx.navigation.fragment.FragmentKt;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import cc.peldenor.ixnofen.databinding.FrameBinding;
import cc.peldenor.ixnofen.databinding.LoadingListBinding;
import cc.peldenor.ixnofen.databinding.RefreshListBinding;
import cc.peldenor.ixnofen.databinding.ScrollableListBinding;
import app.files.AppDataFragment;
import app.files.UploadSelectorFragment;
import ui.adapter.FileSelectorAdapter;
import ui.adapter.FilterableListAdapter;

import results.KResult;

import android.view.View;
import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cc.peldenor.ixnofen.data.ixnofen.IxnofenShareFile;
import cc.peldenor.ixnofen.data.state.Empty;
import cc.peldenor.ixnofen.data.state.LoadState;
import cc.peldenor.ixnofen.data.state.Loading;
import cc.peldenor.ixnofen.ui.download.DownloadFragment;
import cc.peldenor.ixnofen.ui.file.FileFragment;
import cc.peldenor.ixnofen.ui.upload.AndroidDataFragment;
import cc.peldenor.ixnofen.ui.upload.LocalFileFragment;
import cc.peldenor.ixnofen.ui.upload.UploadFragment;
import cc.peldenor.ixnofen.ui.user.UserFragment;
import cc.peldenor.ixnofen.ui.web.WebViewFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

// One-argument callback shared by several screens; kind selects what is done with target
public final class ListStateLambda extends Lambda implements Function1 {
    /**
     * Fixed at construction, and both invoke and updateList switch on it, so one instance always
     * follows the same branch.
     */
    public final int kind;
    /**
     * Its runtime type must match what kind expects, for example a Regex for kind 0 or a
     * FileFragment for kind 2, otherwise the cast in that branch throws ClassCastException.
     */
    public final Object target;

    public ListStateLambda(int kind, Object target) {
        // Declares an arity of one, matching the single-argument invoke.
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        // Shared return value for the branches that only update views or lists.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // Kind 0 expects the match to have at least two capture groups: group 1 becomes
                // the file name and group 2 the raw description.
                MatchResult match = (MatchResult) argument;
                Intrinsics.checkNotNullParameter(match, "it");
                String name = match.getDestructured().getMatch().getGroupValues().get(1);
                String rawDescription = match.getDestructured().getMatch().getGroupValues().get(2);
                Regex regex = (Regex) target;
                Intrinsics.checkNotNullParameter(rawDescription, "input");
                // Every match of the target Regex is deleted from the description before the blank
                // check.
                String stripped = regex.replace(rawDescription, "");
                Intrinsics.checkNotNullExpressionValue(stripped, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                // A blank description is stored as null
                String description = StringUtils.StringHelper.isBlank(stripped) ? null : stripped;
                // If stripping leaves "   ", the file gets a null description; if it leaves " note
                // ", that text is kept as is, spaces included.
                return new IxnofenShareFile(name, description);
            // Kinds 1 and 3 to 7 all delegate to updateList, which switches on kind again to pick
            // the fragment.
            case 1:
                updateList((List) argument);
                return unit;
            case 2:
                // Kind 2 renders a LoadState on the FileFragment's screen; the binding is re-read
                // and null-checked before each use, so the call fails with a NullPointerException
                // if binding is null.
                LoadState state = (LoadState) argument;
                FileFragment fileFragment = (FileFragment) target;
                ScrollableListBinding binding = fileFragment.binding;
                Intrinsics.checkNotNull(binding);
                View loadText = (MaterialTextView) binding.text;
                Intrinsics.checkNotNullExpressionValue(loadText, "binding.tvLoad");
                boolean isError = state instanceof cc.peldenor.ixnofen.data.state.Error;
                // The message is visible only for Error or Empty; hidden, it keeps its layout space.
                loadText.setVisibility(!isError && !(state instanceof Empty) ? View.INVISIBLE : View.VISIBLE);
                ScrollableListBinding binding2 = fileFragment.binding;
                Intrinsics.checkNotNull(binding2);
                ((SwipeRefreshLayout) binding2.container).setRefreshing(false);
                ScrollableListBinding binding3 = fileFragment.binding;
                Intrinsics.checkNotNull(binding3);
                View progressView = (CircularProgressIndicator) binding3.progress;
                Intrinsics.checkNotNullExpressionValue(progressView, "binding.progressbar");
                // Trace: Loading shows the indicator and hides the message; Error or Empty hide
                // the indicator and show the message; any other state hides both.
                progressView.setVisibility(state instanceof Loading ? View.VISIBLE : View.INVISIBLE);
                // The text is set only after visibility is decided, and only for Error or Empty;
                // other states leave the previous text in place, invisible.
                if (isError) {
                    ScrollableListBinding binding5 = fileFragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    ((MaterialTextView) binding5.text).setText(((cc.peldenor.ixnofen.data.state.Error) state).getError());
                } else if (state instanceof Empty) {
                    ScrollableListBinding binding4 = fileFragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    ((MaterialTextView) binding4.text).setText("这里没有文件");
                }
                return unit;
            case 3:
                updateList((List) argument);
                return unit;
            case 4:
                updateList((List) argument);
                return unit;
            case 5:
                updateList((List) argument);
                return unit;
            case 6:
                updateList((List) argument);
                return unit;
            case 7:
                updateList((List) argument);
                return unit;
            case 8:
                // Kind 8 receives a Kotlin Result; any unboxed value that is not a Result.Failure
                // is taken as the account string.
                Result kResult = (Result) argument;
                Intrinsics.checkNotNullExpressionValue(kResult, "result");
                UserFragment userFragment = (UserFragment) target;
                Object value = KResult.unbox(kResult);
                if (!(value instanceof Result.Failure)) {
                    String account = (String) value;
                    ScrollableListBinding binding13 = userFragment.binding;
                    Intrinsics.checkNotNull(binding13);
                    ((MaterialButton) binding13.text).setText("退出登录");
                    ScrollableListBinding binding14 = userFragment.binding;
                    Intrinsics.checkNotNull(binding14);
                    ((MaterialTextView) binding14.progress).setText(account);
                }
                // Checked on its own, apart from the success branch; on failure the button becomes
                // a log-in prompt and the exception's message is shown instead.
                Throwable exceptionOrNull = KResult.exceptionOf(value);
                if (exceptionOrNull != null) {
                    ScrollableListBinding binding15 = userFragment.binding;
                    Intrinsics.checkNotNull(binding15);
                    ((MaterialButton) binding15.text).setText("去登录");
                    ScrollableListBinding binding16 = userFragment.binding;
                    Intrinsics.checkNotNull(binding16);
                    ((MaterialTextView) binding16.progress).setText(exceptionOrNull.getMessage());
                }
                return unit;
            case 9:
                // Back-press handler: the WebView's own history is used first, and only when it
                // has no earlier page does the fragment navigate up in the navigation graph.
                OnBackPressedCallback callback = (OnBackPressedCallback) argument;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                WebViewFragment webViewFragment = (WebViewFragment) target;
                FrameBinding binding17 = webViewFragment.binding;
                Intrinsics.checkNotNull(binding17);
                if (((WebView) binding17.footerView).canGoBack()) {
                    FrameBinding binding18 = webViewFragment.binding;
                    Intrinsics.checkNotNull(binding18);
                    ((WebView) binding18.footerView).goBack();
                } else {
                    FragmentKt.findNavController(webViewFragment).navigateUp();
                }
                return unit;
            case 10:
                // Formats one element while a collection is turned into text; an element that is
                // the collection itself prints as a placeholder instead of recursing into its own
                // text without end.
                return argument == ((kotlin.collections.AbstractCollection) target) ? "(this Collection)" : String.valueOf(argument);
            default:
                // Every remaining kind takes the part of the target text in the given range.
                kotlin.ranges.IntRange range = (kotlin.ranges.IntRange) argument;
                Intrinsics.checkNotNullParameter(range, "it");
                // No further kind check happens here, so a negative kind also lands in this branch
                // and needs a CharSequence target and an IntRange argument.
                return StringUtils.StringHelper.substring((CharSequence) target, range);
        }
    }

    /**
     * Only kinds 1 and 3 to 7 reach this from invoke; any kind other than 1, 3, 4, 5 or 6 is
     * treated as an UploadSelectorFragment.
     */
    public final void updateList(List list) {
        switch (kind) {
            case 1:
                DownloadFragment downloadFragment = (DownloadFragment) target;
                // Clearing before addAll replaces rather than appends, so a reload never
                // duplicates earlier entries, and the list object itself stays the same.
                downloadFragment.downloads.clear();
                Intrinsics.checkNotNullExpressionValue(list, "downloads");
                downloadFragment.downloads.addAll(list);
                FilterableListAdapter filterableListAdapter = downloadFragment.adapter;
                // Follows the refill; kinds 3, 5, 6 and 7 use the same order of applyFilter then
                // prefetchLater.
                filterableListAdapter.applyFilter();
                filterableListAdapter.prefetchLater();
                return;
            case 3:
                AndroidDataFragment androidDataFragment = (AndroidDataFragment) target;
                RefreshListBinding binding = androidDataFragment.binding;
                Intrinsics.checkNotNull(binding);
                // Ends both the pull-to-refresh spinner and the progress indicator before the new
                // items go in.
                binding.refreshLayout.setRefreshing(false);
                RefreshListBinding binding2 = androidDataFragment.binding;
                Intrinsics.checkNotNull(binding2);
                View progress = binding2.progress;
                Intrinsics.checkNotNullExpressionValue(progress, "binding.progressbar");
                progress.setVisibility(View.INVISIBLE);
                androidDataFragment.fileList.clear();
                Intrinsics.checkNotNullExpressionValue(list, "it");
                androidDataFragment.fileList.addAll(list);
                FileSelectorAdapter fileSelectorAdapter = androidDataFragment.adapter;
                fileSelectorAdapter.applyFilter();
                fileSelectorAdapter.prefetchLater();
                return;
            case 4:
                AppDataFragment appDataFragment = (AppDataFragment) target;
                LoadingListBinding binding3 = appDataFragment.binding;
                Intrinsics.checkNotNull(binding3);
                View progress2 = binding3.progress;
                Intrinsics.checkNotNullExpressionValue(progress2, "binding.progressbar");
                progress2.setVisibility(View.INVISIBLE);
                appDataFragment.items.clear();
                Intrinsics.checkNotNullExpressionValue(list, "it");
                appDataFragment.items.addAll(list);
                appDataFragment.adapter.applyFilter();
                LoadingListBinding binding4 = appDataFragment.binding;
                Intrinsics.checkNotNull(binding4);
                // Unlike the other kinds, kind 4 skips prefetchLater and instead replays the
                // list's layout animation on the next layout pass.
                binding4.list.scheduleLayoutAnimation();
                return;
            case 5:
                LocalFileFragment localFileFragment = (LocalFileFragment) target;
                RefreshListBinding binding5 = localFileFragment.binding;
                Intrinsics.checkNotNull(binding5);
                // Same steps as kind 3, on a LocalFileFragment: stop refreshing, hide the progress
                // bar, refill, filter, prefetch.
                binding5.refreshLayout.setRefreshing(false);
                RefreshListBinding binding6 = localFileFragment.binding;
                Intrinsics.checkNotNull(binding6);
                View progress3 = binding6.progress;
                Intrinsics.checkNotNullExpressionValue(progress3, "binding.progressBar");
                progress3.setVisibility(View.INVISIBLE);
                localFileFragment.items.clear();
                Intrinsics.checkNotNullExpressionValue(list, "it");
                localFileFragment.items.addAll(list);
                FilterableListAdapter filterableListAdapter3 = localFileFragment.adapter;
                filterableListAdapter3.applyFilter();
                filterableListAdapter3.prefetchLater();
                return;
            case 6:
                // Kind 6 touches no views, only the upload list and its adapter.
                UploadFragment uploadFragment = (UploadFragment) target;
                uploadFragment.uploadList.clear();
                Intrinsics.checkNotNullExpressionValue(list, "it");
                uploadFragment.uploadList.addAll(list);
                FilterableListAdapter filterableListAdapter4 = uploadFragment.adapter;
                filterableListAdapter4.applyFilter();
                filterableListAdapter4.prefetchLater();
                return;
            default:
                // Reached for kind 7 from invoke.
                UploadSelectorFragment uploadSelectorFragment = (UploadSelectorFragment) target;
                LoadingListBinding binding7 = uploadSelectorFragment.binding;
                Intrinsics.checkNotNull(binding7);
                View progress4 = binding7.progress;
                Intrinsics.checkNotNullExpressionValue(progress4, "binding.progressbar");
                progress4.setVisibility(View.INVISIBLE);
                uploadSelectorFragment.items.clear();
                Intrinsics.checkNotNullExpressionValue(list, "it");
                uploadSelectorFragment.items.addAll(list);
                FilterableListAdapter filterableListAdapter5 = uploadSelectorFragment.adapter;
                filterableListAdapter5.applyFilter();
                // Prefetching is skipped when the fragment's type is 3; every other type
                // prefetches as kinds 1, 3, 5 and 6 do.
                if (uploadSelectorFragment.type != 3) {
                    filterableListAdapter5.prefetchLater();
                }
                return;
        }
    }
}

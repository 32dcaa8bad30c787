/*
 * Zero-argument callback whose meaning depends on kind. Kinds 0 to 10 resolve a navigation
 * back-stack entry through the fragment's NavController, and any other kind deletes one download
 * by index. For the delete path, the same position is removed from three places in turn: the list
 * inside the view model's download LiveData, the fragment's downloads list and its adapter. These
 * three must hold the same items in the same order, or the removals hit different downloads.
 */
package analyze;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import androidx.navigation.fragment.FragmentKt;
import app.download.DownloadQueueViewModel;
import androidx.navigation.NavBackStackEntry;

import cc.peldenor.ixnofen.ui.download.DownloadFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Kinds 0 to 10 look up the back-stack entry of the destination id held in position. Any other kind removes the download at
 * position from the download screen.
 */
public final class DownloadActionLambda extends Lambda implements Function0 {
    /**
     * Chooses between navigation lookup and deletion; values 0 to 10 are navigation.
     */
    public final int kind;
    public final Fragment fragment;
    /**
     * Read as a destination id for the navigation kinds and as a list index for the delete kind.
     */
    public final int position;

    public DownloadActionLambda(Fragment fragment, int position, int kind) {
        // super(0) declares the function's arity as zero arguments.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.position = position;
    }

    /**
     * Every branch makes the same call, so kind does not change the result. position is passed to
     * getBackStackEntry as a destination id.
     */
    public final NavBackStackEntry getBackStackEntry() {
        int kind = this.kind;
        int destinationId = this.position;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // NavController.getBackStackEntry throws IllegalArgumentException when no entry
                // for that id is on the back stack, so callers should only ask for destinations
                // already on it.
                return FragmentKt.findNavController(fragment).getBackStackEntry(destinationId);
            case 1:
                return FragmentKt.findNavController(fragment).getBackStackEntry(destinationId);
            case 2:
                return FragmentKt.findNavController(fragment).getBackStackEntry(destinationId);
            case 3:
                return FragmentKt.findNavController(fragment).getBackStackEntry(destinationId);
            case 4:
                return FragmentKt.findNavController(fragment).getBackStackEntry(destinationId);
            case 5:
                return FragmentKt.findNavController(fragment).getBackStackEntry(destinationId);
            case 6:
                return FragmentKt.findNavController(fragment).getBackStackEntry(destinationId);
            case 7:
                return FragmentKt.findNavController(fragment).getBackStackEntry(destinationId);
            case 8:
                return FragmentKt.findNavController(fragment).getBackStackEntry(destinationId);
            case 9:
                return FragmentKt.findNavController(fragment).getBackStackEntry(destinationId);
            // Kind 10 from invoke reaches this default branch.
            default:
                return FragmentKt.findNavController(fragment).getBackStackEntry(destinationId);
        }
    }

    /**
     * The return type depends on kind: a NavBackStackEntry for 0 to 10, and Unit for the delete
     * branch.
     */
    @Override // function.ZeroArgFunction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return getBackStackEntry();
            case 1:
                return getBackStackEntry();
            case 2:
                return getBackStackEntry();
            case 3:
                return getBackStackEntry();
            case 4:
                return getBackStackEntry();
            case 5:
                return getBackStackEntry();
            case 6:
                return getBackStackEntry();
            case 7:
                return getBackStackEntry();
            case 8:
                return getBackStackEntry();
            case 9:
                return getBackStackEntry();
            case 10:
                return getBackStackEntry();
            default:
                // The cast requires the delete kind to be built with a DownloadFragment; any other
                // fragment throws ClassCastException here.
                DownloadFragment downloadFragment = (DownloadFragment) this.fragment;
                // downloadLiveData is checked like a Kotlin lateinit property, so null here means
                // it was never assigned.
                LiveData liveData = ((DownloadQueueViewModel) downloadFragment.viewModelLazy.getValue()).downloadLiveData;
                // If throwUninitializedPropertyAccessException ever returns, throw null still stops execution, so nothing
                // below runs without the LiveData.
                if (liveData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("downloadLiveData");
                    throw null;
                }
                List list = (List) liveData.getValue();
                int position = this.position;
                if (list != null) {
                    // position is an int, so List.remove(int) removes by index, not by value; with
                    // position 2, the third entry goes. The held list is changed in place, and no
                    // new value is set on the LiveData.
                    list.remove(position);
                }
                // This removal is also by index, so it stays aligned only if downloads matches the
                // LiveData list entry for entry.
                downloadFragment.downloads.remove(position);
                // The adapter removal comes last, after both backing lists have already dropped
                // the item.
                downloadFragment.adapter.removeItem(position);
                return Unit.INSTANCE;
        }
    }
}

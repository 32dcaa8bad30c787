package analyze;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// The index decides what the lazily created owner is and which of its values is returned.
public final class ViewModelSupplier extends Lambda implements Function0 {
    /**
     * Fixed at construction. Every method switches on it, and any value not listed, including a
     * negative one, falls to the default branch.
     */
    public final int index;
    /**
     * getValue() is called on each access, so the owner is created on first use. Depending on the
     * index it must be an ExtrasProvider or a ViewModelStoreOwner, else the cast throws
     * ClassCastException.
     */
    public final Lazy lazyOwner;

    @Override // functions.ZeroArgFunction
    public final Object invoke() {
        // Indices 1, 3, 6, 8, 12, 16, 19, 21, 23 and 25 return the default factory, and every
        // other index returns a store. Keep this list in step with the cases in getViewModelStore
        // and getViewModel.
        switch (this.index) {
            case 0:
                return getViewModelStore();
            case 1:
                return getViewModel();
            case 2:
                return getViewModelStore();
            case 3:
                return getViewModel();
            case 4:
                return getViewModelStore();
            case 5:
                return getViewModelStore();
            case 6:
                return getViewModel();
            case 7:
                return getViewModelStore();
            case 8:
                return getViewModel();
            case 9:
                return getViewModelStore();
            case 10:
                return getViewModelStore();
            case 11:
                return getViewModelStore();
            case 12:
                return getViewModel();
            case 13:
                return getViewModelStore();
            case 14:
                return getViewModelStore();
            case 15:
                return getViewModelStore();
            case 16:
                return getViewModel();
            case 17:
                return getViewModelStore();
            case 18:
                return getViewModelStore();
            case 19:
                return getViewModel();
            case 20:
                return getViewModelStore();
            case 21:
                return getViewModel();
            case 22:
                return getViewModelStore();
            case 23:
                return getViewModel();
            case 24:
                return getViewModelStore();
            case 25:
                return getViewModel();
            case 26:
                return getViewModelStore();
            case 27:
                return getViewModel();
            case 28:
                return getViewModelStore();
            default:
                return getViewModelStore();
        }
    }

    public ViewModelSupplier(Lazy lazyHolder, int i2) {
        super(0);
        this.index = i2;
        this.lazyOwner = lazyHolder;
    }

    /**
     * Indices 0, 2, 5, 7, 11, 15, 18, 20, 22, 24 and 26 read the store through ExtrasProvider
     * without a null check. All others, including the default, go through ViewModelStoreOwner and
     * reject a null store.
     */
    public final ViewModelStore getViewModelStore() {
        switch (this.index) {
            case 0:
                return ((NavBackStackEntry) this.lazyOwner.getValue()).getViewModelStore();
            case 2:
                return ((NavBackStackEntry) this.lazyOwner.getValue()).getViewModelStore();
            case 4: {
                ViewModelStore store = ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
                // A null store fails here with the expression named, rather than later at the
                // caller.
                Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
                return store;
            }
            case 5:
                return ((NavBackStackEntry) this.lazyOwner.getValue()).getViewModelStore();
            case 7:
                return ((NavBackStackEntry) this.lazyOwner.getValue()).getViewModelStore();
            case 9: {
                ViewModelStore store = ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
                return store;
            }
            case 10: {
                ViewModelStore store = ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
                return store;
            }
            case 11:
                return ((NavBackStackEntry) this.lazyOwner.getValue()).getViewModelStore();
            case 13: {
                ViewModelStore store = ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
                return store;
            }
            case 14: {
                ViewModelStore store = ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
                return store;
            }
            case 15:
                return ((NavBackStackEntry) this.lazyOwner.getValue()).getViewModelStore();
            case 17: {
                ViewModelStore store = ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
                return store;
            }
            case 18:
                return ((NavBackStackEntry) this.lazyOwner.getValue()).getViewModelStore();
            case 20:
                return ((NavBackStackEntry) this.lazyOwner.getValue()).getViewModelStore();
            case 22:
                return ((NavBackStackEntry) this.lazyOwner.getValue()).getViewModelStore();
            case 24:
                return ((NavBackStackEntry) this.lazyOwner.getValue()).getViewModelStore();
            case 26:
                return ((NavBackStackEntry) this.lazyOwner.getValue()).getViewModelStore();
            case 28: {
                ViewModelStore store = ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
                return store;
            }
            default: {
                ViewModelStore store = ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
                return store;
            }
        }
    }

    /**
     * Every index reads the same factory from ExtrasProvider. invoke reaches this only for the
     * first group of labels; the second group applies only to direct calls and gives the same
     * result.
     */
    public final ViewModelProvider.Factory getViewModel() {
        switch (this.index) {
            case 1:
            case 3:
            case 6:
            case 8:
            case 12:
            case 16:
            case 19:
            case 21:
            case 23:
            case 25:
                return ((NavBackStackEntry) this.lazyOwner.getValue()).getDefaultViewModelProviderFactory();
            case 2:
            case 4:
            case 5:
            case 7:
            case 9:
            case 10:
            case 11:
            case 13:
            case 14:
            case 15:
            case 17:
            case 18:
            case 20:
            case 22:
            case 24:
            case 26:
            case 28:
            default:
                return ((NavBackStackEntry) this.lazyOwner.getValue()).getDefaultViewModelProviderFactory();
        }
    }
}

package analyze;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument function that yields creation extras for a view model. The index, fixed at
 * construction, picks one of two lookups, so callers must pass an index that matches the type
 * their delegate produces.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final int index;
    public final Lazy $viewModelDelegate;

    // Some indexes read the extras from the provider itself, the others fall back to empty extras.
    public final CreationExtras getDefaultViewModelCreationExtras() {
        // Indexes 0, 1, 3, 4, 7, 10 and 12 to 16 require an app.navigation.ExtrasProvider. Indexes
        // 2, 5, 6, 8, 9, 11, 17 and every other value, negatives included, use the optional
        // HasDefaultViewModelProviderFactory lookup.
        switch (this.index) {
            case 0 :
                // This cast throws ClassCastException if the delegate yields another type.
                // Whatever getCreationExtras returns, null included, is passed on with no
                // fallback.
                return ((NavBackStackEntry) this.$viewModelDelegate.getValue()).getDefaultViewModelCreationExtras();
            case 1 :
                return ((NavBackStackEntry) this.$viewModelDelegate.getValue()).getDefaultViewModelCreationExtras();
            case 2 : {
                // The value is taken as Object rather than cast, so any delegate value is accepted
                // here. A mismatched type only leads to empty extras.
                Object value = this.$viewModelDelegate.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : (HasDefaultViewModelProviderFactory) null);
                CreationExtras tmp_default;
                // The short-circuit keeps getDefaultViewModelCreationExtras from being called when
                // the interface is missing. A missing interface and a null result both end in
                // EmptyExtras.INSTANCE, so this path never returns null.
                if ((hasDefaultViewModelProviderFactory == null || (tmp_default = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras()) == null)) {
                    tmp_default = CreationExtras.Empty.INSTANCE;
                }
                return tmp_default;
            }
            case 3 :
                return ((NavBackStackEntry) this.$viewModelDelegate.getValue()).getDefaultViewModelCreationExtras();
            case 4 :
                return ((NavBackStackEntry) this.$viewModelDelegate.getValue()).getDefaultViewModelCreationExtras();
            case 5 : {
                Object value = this.$viewModelDelegate.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : (HasDefaultViewModelProviderFactory) null);
                CreationExtras tmp_default;
                if ((hasDefaultViewModelProviderFactory == null || (tmp_default = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras()) == null)) {
                    tmp_default = CreationExtras.Empty.INSTANCE;
                }
                return tmp_default;
            }
            case 6 : {
                Object value = this.$viewModelDelegate.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : (HasDefaultViewModelProviderFactory) null);
                CreationExtras tmp_default;
                if ((hasDefaultViewModelProviderFactory == null || (tmp_default = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras()) == null)) {
                    tmp_default = CreationExtras.Empty.INSTANCE;
                }
                return tmp_default;
            }
            case 7 :
                return ((NavBackStackEntry) this.$viewModelDelegate.getValue()).getDefaultViewModelCreationExtras();
            case 8 : {
                Object value = this.$viewModelDelegate.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : (HasDefaultViewModelProviderFactory) null);
                CreationExtras tmp_default;
                if ((hasDefaultViewModelProviderFactory == null || (tmp_default = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras()) == null)) {
                    tmp_default = CreationExtras.Empty.INSTANCE;
                }
                return tmp_default;
            }
            case 9 : {
                Object value = this.$viewModelDelegate.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : (HasDefaultViewModelProviderFactory) null);
                CreationExtras tmp_default;
                if ((hasDefaultViewModelProviderFactory == null || (tmp_default = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras()) == null)) {
                    tmp_default = CreationExtras.Empty.INSTANCE;
                }
                return tmp_default;
            }
            case 10 :
                return ((NavBackStackEntry) this.$viewModelDelegate.getValue()).getDefaultViewModelCreationExtras();
            case 11 : {
                Object value = this.$viewModelDelegate.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : (HasDefaultViewModelProviderFactory) null);
                CreationExtras tmp_default;
                if ((hasDefaultViewModelProviderFactory == null || (tmp_default = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras()) == null)) {
                    tmp_default = CreationExtras.Empty.INSTANCE;
                }
                return tmp_default;
            }
            case 12 :
                return ((NavBackStackEntry) this.$viewModelDelegate.getValue()).getDefaultViewModelCreationExtras();
            case 13 :
                return ((NavBackStackEntry) this.$viewModelDelegate.getValue()).getDefaultViewModelCreationExtras();
            case 14 :
                return ((NavBackStackEntry) this.$viewModelDelegate.getValue()).getDefaultViewModelCreationExtras();
            case 15 :
                return ((NavBackStackEntry) this.$viewModelDelegate.getValue()).getDefaultViewModelCreationExtras();
            case 16 :
                return ((NavBackStackEntry) this.$viewModelDelegate.getValue()).getDefaultViewModelCreationExtras();
            case 17 : {
                Object value = this.$viewModelDelegate.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : (HasDefaultViewModelProviderFactory) null);
                CreationExtras tmp_default;
                if ((hasDefaultViewModelProviderFactory == null || (tmp_default = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras()) == null)) {
                    tmp_default = CreationExtras.Empty.INSTANCE;
                }
                return tmp_default;
            }
            // Any index not listed, such as 18 or -1, lands here and gets the optional lookup. A
            // new index that needs the ExtrasProvider path must get its own case.
            default : {
                Object value = this.$viewModelDelegate.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : (HasDefaultViewModelProviderFactory) null);
                CreationExtras tmp_default;
                if ((hasDefaultViewModelProviderFactory == null || (tmp_default = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras()) == null)) {
                    tmp_default = CreationExtras.Empty.INSTANCE;
                }
                return tmp_default;
            }
        }
    }

    public CreationExtrasProvider(Lazy viewModelDelegate, int index) {
        super(0);
        this.index = index;
        this.$viewModelDelegate = viewModelDelegate;
    }

    @Override
    public final Object invoke() {
        // Every index calls the same method; the real branching happens inside
        // getDefaultViewModelCreationExtras.
        switch (this.index) {
            case 0 :
                return this.getDefaultViewModelCreationExtras();
            case 1 :
                return this.getDefaultViewModelCreationExtras();
            case 2 :
                return this.getDefaultViewModelCreationExtras();
            case 3 :
                return this.getDefaultViewModelCreationExtras();
            case 4 :
                return this.getDefaultViewModelCreationExtras();
            case 5 :
                return this.getDefaultViewModelCreationExtras();
            case 6 :
                return this.getDefaultViewModelCreationExtras();
            case 7 :
                return this.getDefaultViewModelCreationExtras();
            case 8 :
                return this.getDefaultViewModelCreationExtras();
            case 9 :
                return this.getDefaultViewModelCreationExtras();
            case 10 :
                return this.getDefaultViewModelCreationExtras();
            case 11 :
                return this.getDefaultViewModelCreationExtras();
            case 12 :
                return this.getDefaultViewModelCreationExtras();
            case 13 :
                return this.getDefaultViewModelCreationExtras();
            case 14 :
                return this.getDefaultViewModelCreationExtras();
            case 15 :
                return this.getDefaultViewModelCreationExtras();
            case 16 :
                return this.getDefaultViewModelCreationExtras();
            case 17 :
                return this.getDefaultViewModelCreationExtras();
            default :
                return this.getDefaultViewModelCreationExtras();
        }
    }
}

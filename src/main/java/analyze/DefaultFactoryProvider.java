package analyze;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument function that yields a ViewModelProvider.Factory. The index is stored per
 * instance, but every value, including ones outside 0 to 3, runs the same lookup.
 */
public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final int index;
    public final Fragment $this_viewModel;
    public final Lazy $viewModelDelegate;

    // Uses the owner's default factory, falling back to the fragment's own one.
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The index does not change the result here. Each case and the default run the same body,
        // so a new index needs no case of its own.
        switch (this.index) {
            case 0 : {
                // The cast throws ClassCastException if the delegate yields something that is not
                // a ViewModelStoreOwner, so the delegate must supply an owner.
                ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$viewModelDelegate.getValue());
                // An owner that lacks the interface becomes null here, and that sends the lookup
                // straight to the fragment.
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : (HasDefaultViewModelProviderFactory) null);
                ViewModelProvider.Factory tmp_factory;
                // The short-circuit order matters: the owner's factory is asked for only after the
                // interface check passes. The fragment is used both when the interface is missing
                // and when the owner returns null.
                if ((hasDefaultViewModelProviderFactory == null || (tmp_factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null)) {
                    tmp_factory = this.$this_viewModel.getDefaultViewModelProviderFactory();
                }
                // A null here means neither the owner nor the fragment produced a factory. The
                // string only labels the checked expression.
                Intrinsics.checkNotNullExpressionValue(tmp_factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return tmp_factory;
            }
            case 1 : {
                ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$viewModelDelegate.getValue());
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : (HasDefaultViewModelProviderFactory) null);
                ViewModelProvider.Factory tmp_factory;
                if ((hasDefaultViewModelProviderFactory == null || (tmp_factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null)) {
                    tmp_factory = this.$this_viewModel.getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(tmp_factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return tmp_factory;
            }
            case 2 : {
                ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$viewModelDelegate.getValue());
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : (HasDefaultViewModelProviderFactory) null);
                ViewModelProvider.Factory tmp_factory;
                if ((hasDefaultViewModelProviderFactory == null || (tmp_factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null)) {
                    tmp_factory = this.$this_viewModel.getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(tmp_factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return tmp_factory;
            }
            case 3 : {
                ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$viewModelDelegate.getValue());
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : (HasDefaultViewModelProviderFactory) null);
                ViewModelProvider.Factory tmp_factory;
                if ((hasDefaultViewModelProviderFactory == null || (tmp_factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null)) {
                    tmp_factory = this.$this_viewModel.getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(tmp_factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return tmp_factory;
            }
            default : {
                ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$viewModelDelegate.getValue());
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : (HasDefaultViewModelProviderFactory) null);
                ViewModelProvider.Factory tmp_factory;
                if ((hasDefaultViewModelProviderFactory == null || (tmp_factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null)) {
                    tmp_factory = this.$this_viewModel.getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(tmp_factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return tmp_factory;
            }
        }
    }

    public DefaultFactoryProvider(Fragment fragment, Lazy viewModelDelegate, int index) {
        super(0);
        this.index = index;
        this.$this_viewModel = fragment;
        this.$viewModelDelegate = viewModelDelegate;
    }

    @Override
    public final Object invoke() {
        // This switch selects no behaviour. Every branch returns the same factory lookup, typed as
        // Object for the zero-argument interface.
        switch (this.index) {
            case 0 :
                return this.getDefaultViewModelProviderFactory();
            case 1 :
                return this.getDefaultViewModelProviderFactory();
            case 2 :
                return this.getDefaultViewModelProviderFactory();
            case 3 :
                return this.getDefaultViewModelProviderFactory();
            default :
                return this.getDefaultViewModelProviderFactory();
        }
    }
}

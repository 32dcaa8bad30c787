/*
 * Shows the login screen and routes its buttons and the login result to navigation. The
 * constructor sets up a LoginViewModel lazily; its store, creation extras and default factory all
 * come from one owner Lazy built from this fragment. onCreateView finds four buttons and two text
 * fields in the layout and keeps them in a ContentBinding. onViewCreated observes the view model's
 * result and attaches a click listener to four of the binding's views. onDestroyView clears the
 * binding.
 */
package cc.peldenor.ixnofen.ui.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import cc.peldenor.ixnofen.util.FragmentProducer;
import androidx.lifecycle.ViewModelLazy;

import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBindings;
import cc.peldenor.ixnofen.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.Lazy;

import cc.peldenor.ixnofen.databinding.ContentBinding;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import listeners.FragmentClickListener;
import listeners.NavClickListener;

import app.navigation.NavCallbackLambda;
import androidx.navigation.NavController;

import analyze.CreationExtrasProvider;
import analyze.DefaultFactoryProvider;
import analyze.FunctionObserver;
import analyze.ListSupplier;
import analyze.ViewModelSupplier;

public final class LoginFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; any read outside that window gets null.
     */
    public ContentBinding binding;
    /**
     * Nothing is created until getValue is first called, which here is in onViewCreated.
     */
    public final ViewModelLazy viewModel;

    public LoginFragment() {
        LoginFragment loginFragment = this;
        FragmentProducer fragmentProducer = new FragmentProducer(16, loginFragment);
        // LazyThreadSafetyMode.NONE skips locking, so this owner must be resolved from a single
        // thread only.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ListSupplier(fragmentProducer, 6));
        // The three suppliers share ownerLazy, so the store, the extras and the default factory
        // all come from the same owner.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(loginFragment, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ViewModelSupplier(ownerLazy, 28), new CreationExtrasProvider(ownerLazy, 17), new DefaultFactoryProvider(this, ownerLazy, 3));
    }

    /**
     * Each child lookup must succeed before the binding is built; any missing view ends in the
     * exception at the end.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_login, viewGroup, false);
        // i is updated before each lookup so the error message names exactly the view that was not
        // found.
        int i = R.id.btn_browser_login;
        MaterialButton btnBrowserLogin = (MaterialButton) ViewBindings.findChildViewById(inflate, i);
        if (btnBrowserLogin != null) {
            i = R.id.btn_forget_pwd;
            MaterialButton btnForgetPwd = (MaterialButton) ViewBindings.findChildViewById(inflate, i);
            if (btnForgetPwd != null) {
                i = R.id.btn_login;
                MaterialButton btnLogin = (MaterialButton) ViewBindings.findChildViewById(inflate, i);
                if (btnLogin != null) {
                    i = R.id.btn_register;
                    MaterialButton btnRegister = (MaterialButton) ViewBindings.findChildViewById(inflate, i);
                    if (btnRegister != null) {
                        i = R.id.edit_password;
                        TextInputEditText editPassword = (TextInputEditText) ViewBindings.findChildViewById(inflate, i);
                        if (editPassword != null) {
                            i = R.id.edit_username;
                            TextInputEditText editUsername = (TextInputEditText) ViewBindings.findChildViewById(inflate, i);
                            if (editUsername != null) {
                                // The last argument is passed as given; the six views are passed
                                // in the order they were found.
                                this.binding = new ContentBinding((NestedScrollView) inflate, btnBrowserLogin, btnForgetPwd, btnLogin, btnRegister, editPassword, editUsername, 0);
                                // Casting inflate directly gives the same root object that the
                                // binding holds.
                                NestedScrollView container = (NestedScrollView) inflate;
                                Intrinsics.checkNotNullExpressionValue(container, "binding.root");
                                return container;
                            }
                        }
                    }
                }
            }
        }
        // Thrown when any lookup returns null; for example, if btn_register is absent, i equals
        // R.id.btn_register and the message shows its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    // Drops the binding once the view is gone.
    @Override
    public final void onDestroyView() {
        // The superclass runs first, then the view references are dropped so they are not kept
        // after the view is destroyed.
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Observes before touching the binding; navController is shared by the result callback and
     * three of the click listeners.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The observer below is bound to getViewLifecycleOwner, not to the fragment, so it is
        // removed with the view and is not added twice when the view is recreated.
        NavController navController = FragmentKt.findNavController(this);
        ((LoginViewModel) this.viewModel.getValue()).result.observe(getViewLifecycleOwner(), new FunctionObserver(15, new NavCallbackLambda(navController, this)));
        ContentBinding contentBinding = this.binding;
        // binding is set only between onCreateView and onDestroyView, so these listener setups must
        // run in that window.
        Intrinsics.checkNotNull(contentBinding);
        // Only this listener gets the fragment instead of the NavController.
        contentBinding.actionView.setOnClickListener(new FragmentClickListener(4, this));
        ContentBinding contentBinding2 = this.binding;
        Intrinsics.checkNotNull(contentBinding2);
        // The remaining three listeners share one NavController and differ only by the integer
        // passed to NavClickListener.
        contentBinding2.nameView.setOnClickListener(new NavClickListener(navController, 4));
        ContentBinding contentBinding3 = this.binding;
        Intrinsics.checkNotNull(contentBinding3);
        contentBinding3.button.setOnClickListener(new NavClickListener(navController, 5));
        ContentBinding contentBinding4 = this.binding;
        Intrinsics.checkNotNull(contentBinding4);
        contentBinding4.label.setOnClickListener(new NavClickListener(navController, 6));
    }
}

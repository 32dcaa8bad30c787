package listeners;

import android.view.View;
import android.widget.TextView;

import cc.peldenor.ixnofen.databinding.ContentBinding;
import cc.peldenor.ixnofen.ui.user.LoginViewModel;
import cc.peldenor.ixnofen.data.user.User;
import cc.peldenor.ixnofen.ui.user.LoginFragment;

/**
 * Kind 4: the login page's button logs in with the typed user name and password (the login view
 * model's state takes them; its result follows).
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginFragment fragment;

    public FragmentClickListener(int kind, LoginFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ContentBinding binding = fragment.binding;
        String username = String.valueOf(((TextView) binding.statusView).getText());
        String password = String.valueOf(binding.sizeView.getText());
        ((LoginViewModel) fragment.viewModel.getValue()).state.setValue(new User(username, password));
    }
}

/*
 * Login screen model: a writable state, and a result LiveData derived from it through a
 * switch-map.
 */
package cc.peldenor.ixnofen.ui.user;

import app.actions.PermissionHelper;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

public final class LoginViewModel extends ViewModel {

	public final MutableLiveData state;
	public final MediatorLiveData result;

	public LoginViewModel() {
		super();
		this.state = new MutableLiveData();
		// The helper is called with each new state value, and result then mirrors the LiveData it
		// returns, replacing the previous one.
		final PermissionHelper helper = new PermissionHelper();
		// The result follows changes of the state
		this.result = (MediatorLiveData) Transformations.switchMap(this.state, helper);
	}
}

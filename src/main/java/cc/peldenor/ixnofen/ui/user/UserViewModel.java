/*
 * Holds the user page's account text as a Result in state, and starts loading it once, when the
 * model is created.
 */
package cc.peldenor.ixnofen.ui.user;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UserViewModel extends ViewModel {

	public final MutableLiveData state = new MutableLiveData();

	public UserViewModel() {
		super();
		// Runs in viewModelScope, so the load stops if the model is cleared first.
		BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAccountBlock(this, null));
	}
}

package cc.peldenor.ixnofen.ui.user;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import concurrency.CoroutineUtils;

public final class UserViewModel extends ViewModel {

	public final MutableLiveData state = new MutableLiveData();

	public UserViewModel() {
		super();
		// Launched from the constructor, so the block runs once for each view model instance.
		CoroutineUtils.launch(com.bumptech.glide.I1ll111IllllI1lI_2.l1IlI1lIl111I1lI11(this), null, new LoadAccountBlock(this, null), 3);
	}
}

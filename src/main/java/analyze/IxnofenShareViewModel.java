/*
 * Holds the file list that a share file produces and makes sure the load starts only once per view
 * model. loadFile clears canLoad and then launches LoadShareFileTask in viewModelScope, which is
 * cancelled when the view model is cleared. resultLiveData starts with no value.
 */
package analyze;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.ViewModelKt;
import java.util.List;

import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile;
import cc.peldenor.ixnofen.data.ixnofen.IxnofenShareFile;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class IxnofenShareViewModel extends ViewModel {
    public boolean canLoad;
    public boolean isLoading;
    public int loadStep = 1;
    /**
     * Starts empty, so observers get nothing until a value is set.
     */
    public final MutableLiveData<List<IxnofenFile>> resultLiveData;

    public IxnofenShareViewModel() {
        this.canLoad = true;
        this.resultLiveData = new MutableLiveData<>();
    }

    // Starts loading only once, and not while a load is running.
    public final void loadFile(Context context, IxnofenShareFile ixnofenShareFile) {
        Intrinsics.checkNotNullParameter(ixnofenShareFile, "ixnofenShareFile");
        if (this.canLoad && !this.isLoading) {
            // The flag is cleared before the launch, so a second call is ignored even before the
            // task starts. Nothing in this class sets it back to true.
            this.canLoad = false;
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadShareFileTask(this, ixnofenShareFile, context, null));
        }
    }
}

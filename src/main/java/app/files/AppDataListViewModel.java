/*
 * ViewModel exposing one public, untyped MutableLiveData field for observers to share.
 */
package app.files;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class AppDataListViewModel extends ViewModel {
    public MutableLiveData appLiveData;
}

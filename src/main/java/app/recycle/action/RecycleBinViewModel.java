/*
 * Keeps recycle bin selection state and the files LiveData across configuration changes.
 */
package app.recycle.action;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

public final class RecycleBinViewModel extends ViewModel {
  public boolean selectionMode;
  public int selectedCount;
  public LiveData recycleBinFiles;
}

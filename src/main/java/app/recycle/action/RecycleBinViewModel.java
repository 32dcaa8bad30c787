package app.recycle.action;

import androidx.lifecycle.Il1lIIIIl11_2;
import androidx.lifecycle.lIl1Il11lIII_2;

/**
 * Holds the selection state read by the back handler and dialog listeners.
 */
public final class RecycleBinViewModel extends lIl1Il11lIII_2 {
  public boolean selectionMode;
  public int selectedCount;
  public Il1lIIIIl11_2 pendingJob;
}

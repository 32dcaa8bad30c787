package app.files;

import androidx.lifecycle.lIl1Il11lIII_2;
import androidx.lifecycle.ll1l1llI1Il11l1_2;

public final class ScopedViewModel extends lIl1Il11lIII_2 {
    /**
     * Null until something assigns it.
     */
    public ll1l1llI1Il11l1_2 viewModelScope;
}

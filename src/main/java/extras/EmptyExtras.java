package extras;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * CreationExtras.Empty.INSTANCE under the name the callers use.
 */
public final class EmptyExtras {
    public static final CreationExtras INSTANCE = CreationExtras.Empty.INSTANCE;

    private EmptyExtras() {
    }
}

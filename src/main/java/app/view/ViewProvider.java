package app.view;

import android.view.View;

/**
 * Implemented by types that expose an Android View through getRoot.
 */
public interface ViewProvider {
    View getRoot();
}

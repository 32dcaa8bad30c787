package app.view;

import android.view.View;

/**
 * Implemented by types that expose an Android View through getView.
 */
public interface ViewProvider {
    View getView();
}

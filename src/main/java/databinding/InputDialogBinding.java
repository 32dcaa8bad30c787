package databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * The views of the new-folder dialog under their own names: its cancel and create buttons and its
 * name and description inputs. The shared binding class fills them for that dialog.
 */
public abstract class InputDialogBinding {
    public MaterialButton cancelButton;
    public TextView newFolderButton;
    public View descInput;
    public View nameInput;
}

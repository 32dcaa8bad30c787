/*
 * Fragment that shows and edits a file or folder's details and can render a string as a QR code.
 * onCreateView inflates dialog_details_file, requires every listed child view to exist and wraps
 * them in a SettingsFormBinding that lives until onDestroyView. onViewCreated fills the name field
 * from the navigation arguments, starts LoadDetailsTask on an IO coroutine tied to the fragment's
 * lifecycle, and wires three click listeners. The task and the cancel-button listener share two
 * string holders for the description and password. showQrCode draws into the binding's icon view,
 * so it needs the view to exist.
 */
package cc.peldenor.ixnofen.ui.file;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Ref;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import cc.peldenor.ixnofen.util.FragmentProducer;

import cc.peldenor.ixnofen.R;

import cc.peldenor.ixnofen.util.LocalFiles;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import cc.peldenor.ixnofen.databinding.SettingsFormBinding;

import actions.PasswordSwitchListener;

import base.BaseFragment;

import app.file.FileDetailsDialogFragmentArgs;
import app.file.LoadDetailsTask;

import kotlinx.coroutines.Dispatchers;
import ui.adapter.FileDetailsClickListener;

public final class FileDetailsDialogFragment extends BaseFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists;
     * every use below assumes the view is alive.
     */
    public SettingsFormBinding binding;
    /**
     * Navigation arguments are resolved on the first getArgs call, not at construction.
     */
    public final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(FileDetailsDialogFragmentArgs.class),new FragmentProducer(4, this));
    public final FileDetailsDialogFragmentArgs getArgs() {
        return (FileDetailsDialogFragmentArgs) args.getValue();
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.dialog_details_file, container, false);
        // i always holds the ID currently being looked up, so when a lookup fails the exception
        // below names the first missing view.
        int i = R.id.btn_cancel;
        MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
        if (btnCancel != null) {
            i = R.id.btn_save;
            MaterialButton btnSave = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
            if (btnSave != null) {
                i = R.id.cb_pwd;
                MaterialSwitch cbPwd = (MaterialSwitch) ViewBindings.findChildViewById(rootView, i);
                if (cbPwd != null) {
                    i = R.id.edit_desc;
                    TextInputEditText editDesc = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
                    if (editDesc != null) {
                        i = R.id.edit_file_name;
                        TextInputEditText editFileName = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
                        if (editFileName != null) {
                            i = R.id.edit_pwd;
                            TextInputEditText editPwd = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
                            if (editPwd != null) {
                                // The text view and the three input layouts are only checked for
                                // presence; they are not passed to the binding, but if any is
                                // missing, view creation still fails.
                                i = R.id.materialTextView;
                                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
                                if (materialTextView != null) {
                                    i = R.id.qr_code;
                                    ImageView qrCode = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                    if (qrCode != null) {
                                        i = R.id.textInputLayout;
                                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                                        if (textInputLayout != null) {
                                            i = R.id.textInputLayout2;
                                            TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                                            if (textInputLayout2 != null) {
                                                i = R.id.textInputLayout3;
                                                TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                                                if (textInputLayout3 != null) {
                                                    // The inflated root must be a ConstraintLayout, or
                                                    // this cast throws ClassCastException.
                                                    binding = new SettingsFormBinding((ConstraintLayout) rootView, btnCancel, btnSave, cbPwd, editDesc, editFileName, editPwd, qrCode);
                                                    Intrinsics.checkNotNullExpressionValue((ConstraintLayout) rootView, "binding.root");
                                                    return (ConstraintLayout) rootView;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; with edit_pwd missing, for example, the
        // message ends with that view's full resource name.
        String resourceName = rootView.getResources().getResourceName(i);throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    
    @Override public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view tree; anything that runs after this, including a
        // load task still finishing, must not use binding.
        binding = null;
    }

    @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        NavController navController = FragmentKt.findNavController(this);
        //文件名
        String fileName = getArgs().fileName;
        binding.pathInput.setText(fileName);
        // A folder gets an enabled name field; for a file, nothing here changes the field, so it
        // keeps the state set in the layout.
        if (!getArgs().isFile) binding.pathInput.setEnabled(true);




        //获取文件/文件夹详情
        final Ref.ObjectRef pwd = new Ref.ObjectRef();
        // Both holders start as empty strings, and the same two objects go to the load task and to
        // the cancel-button listener, so each value is shared between them.
        pwd.element = "";
        final Ref.ObjectRef desc = new Ref.ObjectRef();
        desc.element = "";
        // The details are loaded on Dispatchers.getIO() rather than on the calling thread.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadDetailsTask(this, desc, pwd, navController, null));

        // The confirm button gets an actions.CloseClickListener on the nav controller, and the
        // cancel button gets a FileDetailsClickListener that also receives the shared holders.
        binding.confirmButton.setOnClickListener(new actions.CloseClickListener(navController, 1));
        binding.cancelButton.setOnClickListener(new FileDetailsClickListener(this, desc, pwd, navController,1));
        binding.toggle.setOnClickListener(new PasswordSwitchListener(2, this));
    }

    public static final void showQrCode(FileDetailsDialogFragment dialogFragment, String qrCodeString) {
        try
        {
            // The bitmap below takes whatever width and height the matrix comes back with, one
            // pixel per matrix cell.
            BitMatrix bitMatrix = new QRCodeWriter().encode(qrCodeString, BarcodeFormat.QR_CODE, 0, 0);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                // Pixels are stored row by row: in a 25-wide matrix, cell (3, 2) lands at 2 * 25 +
                // 3 = 53.
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    // Set cells become opaque black and clear cells opaque white.
                    pixels[offset + x] = bitMatrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;}}
            Bitmap qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals the width because the rows are packed with no padding.
            qrBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // A null binding throws here and again in the fallback below, so call this only while
            // the view exists.
            Intrinsics.checkNotNull(dialogFragment.binding);
            dialogFragment.binding.icon.setImageBitmap(qrBitmap);

        } catch (Exception e) {
            Intrinsics.checkNotNull(dialogFragment.binding);
            dialogFragment.binding.icon.setImageResource(R.mipmap.ic_launcher);
        }
    }
}

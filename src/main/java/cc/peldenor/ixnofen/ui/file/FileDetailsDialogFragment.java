package cc.peldenor.ixnofen.ui.file;

import runtime.Reflection;
import kotlin.jvm.internal.Ref;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;

import coroutines.CoroutineUtils;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.lll1ll11l1lII_2;

import cc.peldenor.ixnofen.R;

import com.bumptech.glide.I1I1II111ll_2;
import com.bumptech.glide.lII11IIlIll1I1IlI1_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import cc.peldenor.ixnofen.databinding.SettingsFormBinding;

import actions.QrCodeClickListener;

import base.BaseFragment;

import app.file.FileDetailsDialogFragmentArgs;
import app.file.LoadDetailsTask;

import cc.peldenor.ixnofen.util.DispatcherIO;

import ui.adapter.FileDetailsClickListener;

public final class FileDetailsDialogFragment extends BaseFragment {

    public static final int defaultPosition = 0;

    public SettingsFormBinding binding;
    /**
     * Navigation arguments are resolved on the first getViewModel call, not at construction.
     */
    public final NavArgsLazy viewModel = new NavArgsLazy(Reflection.getOrCreateClass(FileDetailsDialogFragmentArgs.class),new lll1ll11l1lII_2(4, this));
    public final FileDetailsDialogFragmentArgs getViewModel() {
        return (FileDetailsDialogFragmentArgs) viewModel.getValue();
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        util.FileUtils.requireParameter("inflater", inflater);
        // The view is not attached here; the fragment host adds the returned root to container.
        View rootView = inflater.inflate(R.layout.dialog_details_file, container, false);
        // i always holds the ID looked up last, so the exception below names the view that was
        // missing.
        int i = R.id.btn_cancel;
        MaterialButton btnCancel = (MaterialButton) lII11IIlIll1I1IlI1_2.I1Il1IIlI1(rootView, i);
        if (btnCancel != null) {
            i = R.id.btn_save;
            MaterialButton btnSave = (MaterialButton) lII11IIlIll1I1IlI1_2.I1Il1IIlI1(rootView, i);
            if (btnSave != null) {
                i = R.id.cb_pwd;
                MaterialSwitch cbPwd = (MaterialSwitch) lII11IIlIll1I1IlI1_2.I1Il1IIlI1(rootView, i);
                if (cbPwd != null) {
                    i = R.id.edit_desc;
                    TextInputEditText editDesc = (TextInputEditText) lII11IIlIll1I1IlI1_2.I1Il1IIlI1(rootView, i);
                    if (editDesc != null) {
                        i = R.id.edit_file_name;
                        TextInputEditText editFileName = (TextInputEditText) lII11IIlIll1I1IlI1_2.I1Il1IIlI1(rootView, i);
                        if (editFileName != null) {
                            i = R.id.edit_pwd;
                            TextInputEditText editPwd = (TextInputEditText) lII11IIlIll1I1IlI1_2.I1Il1IIlI1(rootView, i);
                            if (editPwd != null) {
                                i = R.id.materialTextView;
                                MaterialTextView materialTextView = (MaterialTextView) lII11IIlIll1I1IlI1_2.I1Il1IIlI1(rootView, i);
                                if (materialTextView != null) {
                                    i = R.id.qr_code;
                                    ImageView qrCode = (ImageView) lII11IIlIll1I1IlI1_2.I1Il1IIlI1(rootView, i);
                                    if (qrCode != null) {
                                        i = R.id.textInputLayout;
                                        TextInputLayout textInputLayout = (TextInputLayout) lII11IIlIll1I1IlI1_2.I1Il1IIlI1(rootView, i);
                                        if (textInputLayout != null) {
                                            i = R.id.textInputLayout2;
                                            TextInputLayout textInputLayout2 = (TextInputLayout) lII11IIlIll1I1IlI1_2.I1Il1IIlI1(rootView, i);
                                            if (textInputLayout2 != null) {
                                                i = R.id.textInputLayout3;
                                                TextInputLayout textInputLayout3 = (TextInputLayout) lII11IIlIll1I1IlI1_2.I1Il1IIlI1(rootView, i);
                                                if (textInputLayout3 != null) {
                                                    // The three TextInputLayouts and the title view are
                                                    // only checked for presence; the binding keeps the
                                                    // other views.
                                                    binding = new SettingsFormBinding((ConstraintLayout) rootView, btnCancel, btnSave, cbPwd, editDesc, editFileName, editPwd, qrCode);
                                                    util.FileUtils.requireValue("binding.root", (ConstraintLayout) rootView);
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
        // Reached only when one of the lookups above returned null.
        String resourceName = rootView.getResources().getResourceName(i);throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    
    @Override public final void onDestroyView() {
        super.onDestroyView();
        // binding is null from here until the next onCreateView, so later callbacks must not
        // assume it is set.
        binding = null;
    }

    @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
        util.FileUtils.requireParameter("view", view);
        NavController navController = lII11IIlIll1I1IlI1_2.IlI111l1I1Ill(this);
        //文件名
        String fileName = getViewModel().fileName;
        binding.pathInput.setText(fileName);
        // Only a folder gets an enabled name field; for a file the layout's own setting stays.
        if (!getViewModel().isFile) binding.pathInput.setEnabled(true);




        //获取文件/文件夹详情
        final Ref.ObjectRef pwd = new Ref.ObjectRef();
        pwd.element = "";
        final Ref.ObjectRef desc = new Ref.ObjectRef();
        desc.element = "";
        // The details are loaded on DispatcherIO.IO rather than on the calling thread.
        CoroutineUtils.launch(I1I1II111ll_2.Il1l11IIl1llIllIlll(this), DispatcherIO.IO, new LoadDetailsTask(this, desc, pwd, navController, null), 2);

        binding.confirmButton.setOnClickListener(new actions.ActionClickListener(navController, 1));
        binding.cancelButton.setOnClickListener(new FileDetailsClickListener(this, desc, pwd, navController,1));
        binding.toggle.setOnClickListener(new QrCodeClickListener(2, this));
    }

    /**
     * Draws the string as a QR bitmap, one pixel per module; if encoding or drawing throws, the
     * launcher icon is shown instead.
     */
    public static final void showQrCode(FileDetailsDialogFragment dialogFragment, String qrCodeString) {
        try
        {
            BitMatrix bitMatrix = new QRCodeWriter().encode(qrCodeString, BarcodeFormat.QR_CODE, 0, 0);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // One int per module, e.g. a 25 x 25 matrix needs 625 entries.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                // Rows are stored one after another; with width 25, row 2 starts at index 50.
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    // Set modules become opaque black and clear ones opaque white, so the code has
                    // no transparent parts.
                    pixels[offset + x] = bitMatrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;}}
            Bitmap qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals width because pixels holds the rows with no gaps between them.
            qrBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            util.FileUtils.requireNotNull(dialogFragment.binding);
            dialogFragment.binding.icon.setImageBitmap(qrBitmap);

        } catch (Exception e) {
            util.FileUtils.requireNotNull(dialogFragment.binding);
            dialogFragment.binding.icon.setImageResource(R.mipmap.ic_launcher);
        }
    }
}

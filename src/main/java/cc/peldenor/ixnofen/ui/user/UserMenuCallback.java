/*
 * Handles taps on the user screen's menu cards, choosing by position. Position 0 opens the recycle
 * bin, 1 follows a built UserDirections action, and 2 launches the barcode scanner through the
 * launcher given at construction. Any other position does nothing.
 */
package cc.peldenor.ixnofen.ui.user;

import android.os.Bundle;

import androidx.navigation.fragment.FragmentKt;
import cc.peldenor.ixnofen.databinding.CardBinding;
import kotlin.jvm.internal.Intrinsics;
import listener.ItemCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.navigation.NavController;
import com.journeyapps.barcodescanner.ScanOptions;
import app.view.ViewProvider;

import java.util.Map;

public final class UserMenuCallback implements ItemCallback {

	public final ActivityResultLauncher scanLauncher;
	public final UserFragment fragment;

	public UserMenuCallback(UserFragment userFragment, ActivityResultLauncher scanLauncher) {
		super();
		this.fragment = userFragment;
		this.scanLauncher = scanLauncher;
	}

	@Override
	public final void onResult(int position, ViewProvider holder, Object data) {
		UserFragment fragment;
		Map map;
		fragment = this.fragment;
		map = (Map) data;
		CardBinding binding = (CardBinding) holder;
		// Both checks run for every position, so a null map or binding throws even for the scanner
		// entry, which uses neither.
		Intrinsics.checkNotNullParameter(map, "data");
		Intrinsics.checkNotNullParameter(binding, "binding");
		switch (position) {
			case 0: {
				NavController controller = FragmentKt.findNavController(fragment);
				Bundle bundle = new Bundle();

				// Passes an empty bundle and null navigation options to the destination.
				controller.navigate(cc.peldenor.ixnofen.R.id.action_userFragment_to_recycleBinFragment, bundle, null);
				break;
			}
			case 1: {
				FragmentKt.findNavController(fragment).navigate(UserDirections.directions.build(null));
				break;
			}
			case 2: {
				ScanOptions options = new ScanOptions();

				Boolean falseBoolean = Boolean.FALSE;

				// The scanner may rotate, makes no beep, and returns the image of the barcode it
				// read.
				options.addExtra("SCAN_ORIENTATION_LOCKED", falseBoolean);
				options.addExtra("BEEP_ENABLED", falseBoolean);
				options.addExtra("BARCODE_IMAGE_ENABLED", Boolean.TRUE);

				// The scan result goes to whichever callback was registered with this launcher.
				this.scanLauncher.launch(options);
				break;
			}
		}
	}
}

package app.files

import android.content.Context
import androidx.core.content.ContextCompat
import cc.peldenor.ixnofen.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadFolderIconJob(
    private val context: Context,
    private val viewModel: ScopedViewModel
) {

    suspend operator fun invoke() {
        // The app-data directory is scanned on the IO dispatcher, and the folder drawable is
        // handed to the loader.
        val list = withContext(
            Dispatchers.IO, InstalledAppsLoader2(
                context,
                "/storage/emulated/0/Android/data/",
                ContextCompat.getDrawable(context, R.drawable.baseline_folder_24)
            )
        )
        viewModel.appLiveData.I1l1l1II1l1(list)
    }
}

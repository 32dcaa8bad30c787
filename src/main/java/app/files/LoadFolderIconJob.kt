package app.files

import android.content.Context
import androidx.core.content.ContextCompat
import cc.peldenor.ixnofen.R
import cc.peldenor.ixnofen.data.upload.FileInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadFolderIconJob(
    private val context: Context,
    private val viewModel: ScopedViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The app-data directory is scanned on the IO dispatcher, and the folder drawable is
        // handed to the loader.
        val list = withContext(
            Dispatchers.IO, InstalledAppsLoader2(
                context,
                "/storage/emulated/0/Android/data/",
                ContextCompat.getDrawable(context, R.drawable.baseline_folder_24),
                null
            ) as suspend CoroutineScope.() -> List<FileInfo>
        )
        viewModel.appLiveData.value = list
    }
}

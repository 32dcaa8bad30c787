/*
 * Lists user-installed apps on the IO dispatcher as folder entries under the Android/data path and
 * publishes them through the view model's appLiveData.
 */
package app.files

import android.content.Context
import androidx.core.content.ContextCompat
import cc.peldenor.ixnofen.R
import cc.peldenor.ixnofen.data.upload.FileInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAppDataFoldersJob(
    private val context: Context,
    private val viewModel: AppDataListViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Since the loader returns an empty list when any step fails, the LiveData receives an empty
     * list on failure.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The app-data directory is scanned on the IO dispatcher, and the folder drawable is
        // handed to the loader.
        val list = withContext(
            Dispatchers.IO, AppDataFoldersLoader(
                context,
                "/storage/emulated/0/Android/data/",
                ContextCompat.getDrawable(context, R.drawable.baseline_folder_24),
                null
            ) as suspend CoroutineScope.() -> List<FileInfo>
        )
        // appLiveData starts null, so it must be assigned before this job runs or this assignment
        // throws.
        viewModel.appLiveData.value = list
    }
}

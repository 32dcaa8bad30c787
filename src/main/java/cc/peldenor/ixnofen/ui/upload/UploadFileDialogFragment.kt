package cc.peldenor.ixnofen.ui.upload

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.actions.FolderActionClickListener
import app.files.FolderListCoroutine
import app.files.UploadFileDialogFragmentArgs
import app.files.UploadListViewModel
import app.files.UploadViewModel
import app.transfer.UploadBinder
import cc.peldenor.ixnofen.R
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFolder
import cc.peldenor.ixnofen.databinding.DialogUploadFileBinding
import cc.peldenor.ixnofen.service.UploadService
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

/**
 * Asks for the cloud folder to upload into (a dropdown of the user's folders, the one used last
 * filled in) and hands the selected files to the upload service. The files are the upload screen's
 * selection, or with [UploadFileDialogFragmentArgs.external] the ones passed in [UploadFileDialogFragmentArgs.files].
 */
class UploadFileDialogFragment : AppCompatDialogFragment() {

    var binding: DialogUploadFileBinding? = null

    val mmkv: MMKV = MMKV.defaultMMKV()

    val args: UploadFileDialogFragmentArgs by navArgs()

    val viewModel: UploadViewModel by viewModels(ownerProducer = {
        if (args.external) this else findNavController().getBackStackEntry(R.id.uploadFileFragment)
    })

    /** The upload list of the transfer screen, which each new upload joins. */
    val uploadListViewModel: Lazy<UploadListViewModel> = navGraphViewModels(R.id.fileFragment)

    var uploadService: UploadService? = null

    private val uploadConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            uploadService = (service as UploadBinder).service
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            uploadService = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireContext().bindService(
            Intent(requireContext(), UploadService::class.java), uploadConnection, Context.BIND_AUTO_CREATE
        )
        if (args.external && viewModel.selectedFiles.isEmpty()) {
            args.files?.forEach {
                it.isSelected = true
                viewModel.selectedFiles.add(it)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogUploadFileBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        val navController = findNavController()
        val folderList = ArrayList<IxnofenFolder>()
        lifecycleScope.launch { FolderListCoroutine(this@UploadFileDialogFragment, folderList)() }
        // Resolved while the dialog is attached: the uploads join the list after it has closed.
        uploadListViewModel.value
        val upload = FolderActionClickListener.UploadFileToFolder(this, folderList, navController)
        binding.btnUpload.setOnClickListener {
            // Remembered for the next time the dialog opens.
            mmkv.encode("upload_path", binding.inputLayout.editText!!.text.toString())
            upload.onClick(it)
        }
        binding.btnCancel.setOnClickListener { navController.popBackStack() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        requireContext().unbindService(uploadConnection)
        uploadService = null
    }
}

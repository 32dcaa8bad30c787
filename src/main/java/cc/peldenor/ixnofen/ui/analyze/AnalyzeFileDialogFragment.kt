/*
 * Shows a dialog with a link field, a password field and a list of files, and runs a
 * FileDownloadPrompt coroutine for a chosen file. onCreate binds DownloadService and onDestroy
 * unbinds it, and downloadService stays null until the connection callback arrives. onCreateView
 * binds the four views into a ToggleBinding, and onViewCreated fills files from the navigation
 * arguments, copies the first file's link and password into the fields, and starts at once when
 * that password is not blank on first creation. analyzeFile keeps the list and adapter in step
 * before launching the prompt with the file's index.
 */
package cc.peldenor.ixnofen.ui.analyze

import analyze.FileDownloadPrompt
import analyze.ItemClickListener
import analyze.AnalyzeFileDialogFragmentArgs
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.peldenor.ixnofen.R
import cc.peldenor.ixnofen.data.ixnofen.IxnofenShareFile
import cc.peldenor.ixnofen.service.DownloadService
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import cc.peldenor.ixnofen.databinding.ToggleBinding
import ui.adapter.FileSelectorAdapter
import dialog.BaseDialogFragment
import listener.ClickListener
import app.transfer.DownloadBinder
import app.download.DownloadQueueViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class AnalyzeFileDialogFragment : BaseDialogFragment(), ServiceConnection {
    companion object {
        const val defaultMode = 0
    }

    var binding: ToggleBinding? = null
    @JvmField var downloadService: DownloadService? = null
    val args: AnalyzeFileDialogFragmentArgs by navArgs()
    val files:ArrayList<IxnofenShareFile> = arrayListOf()
    /**
     * The adapter wraps this same list, so each change to files needs a matching notify call, as
     * analyzeFile makes for an insert.
     */
    val adapter = FileSelectorAdapter(1, files)
    /**
     * Scoped to the R.id.fileFragment navigation graph, so other destinations in that graph get
     * the same instance.
     */
    val analyzeViewModel: DownloadQueueViewModel by navGraphViewModels(R.id.fileFragment)

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.dialog_analyze_file, container, false)
        // id tracks the view being looked up so the exception names whichever of the four is
        // missing.
        var id = R.id.analyzeRecyclerView
        val recyclerView = root.findViewById<RecyclerView>(id)
        if (recyclerView != null) {
            id = R.id.btn_analyze
            val btnAnalyze = root.findViewById<MaterialButton>(id)
            if (btnAnalyze != null) {
                id = R.id.edit_pwd
                val editPwd = root.findViewById<TextInputEditText>(id)
                if (editPwd != null) {
                    id = R.id.edit_url
                    val editUrl = root.findViewById<TextInputEditText>(id)
                    if (editUrl != null) {
                        binding = ToggleBinding(
                                root as LinearLayout,
                                recyclerView,
                                btnAnalyze,
                                editPwd,
                                editUrl
                        )
                        adapter.setOnItemClickListener(ItemClickListener(0, this))
                        return binding?.root!!
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun analyzeFile(file: IxnofenShareFile, position: Int) {
        // Wrapped in IntRef so the launched block holds a mutable index.
        val index = Ref.IntRef().apply {
            this.element = position
        }
        // -1 means the caller has no position: an unknown file is inserted at the top with index
        // 0, and a known one, e.g. at 3, is overwritten in place with index 3; any other position
        // is used as given and the list is left alone.
        if (position == -1) {
            index.element = files.indexOf(file)
            if (index.element == -1) {
                index.element = 0
                files.add(0, file)
                adapter.notifyItemRangeInserted(0, 1)
            }else {
                files[index.element] = file
            }

        }
        // Runs in lifecycleScope, so the prompt is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch(block = FileDownloadPrompt(file, this, index))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the bindService call in onCreate.
        requireContext().unbindService(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null files argument leaves the list as it was.
        args.files?.toList()?.let {
            files.clear()
            files.addAll(it)
            if (files.isNotEmpty()){
                binding!!.editUrl.setText(files[0].url)
                binding!!.editPwd.setText(files[0].pwd)
                files[0].pwd?.let {
                    if (it.isNotBlank() && savedInstanceState == null) { // 传进来的链接有密码的话自动开始解析
                        // defaultMode is 0, so the lookup branch for -1 is skipped and index 0,
                        // the first file, is used directly.
                        analyzeFile(files[0], defaultMode)
                    }
                }
            }
        }

        binding!!.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
        }
        binding!!.recyclerView.run {
            adapter = this@AnalyzeFileDialogFragment.adapter
        }
        binding!!.btnAnalyze.apply {
            setOnClickListener(ClickListener(1, this@AnalyzeFileDialogFragment))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // BIND_AUTO_CREATE starts the service if it is not running.
        requireContext().bindService(
                Intent(requireContext(), DownloadService::class.java),
                this,
                Context.BIND_AUTO_CREATE
        )
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // The cast throws ClassCastException if the binder is not a DownloadBinder.
        downloadService = (service as DownloadBinder).service
    }

    override fun onServiceDisconnected(name: ComponentName?) {

    }
}

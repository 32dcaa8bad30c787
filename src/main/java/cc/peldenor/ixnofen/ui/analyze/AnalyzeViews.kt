package cc.peldenor.ixnofen.ui.analyze

import android.content.Context
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import analyze.IxnofenShareViewModel
import cc.peldenor.ixnofen.databinding.ScrollableListBinding
import cc.peldenor.ixnofen.databinding.ToggleBinding
import cc.peldenor.ixnofen.data.ixnofen.IxnofenShareFile
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

/** The link analyser's views under their layout ids (dialog_analyze_file). */
val ToggleBinding.recyclerView: RecyclerView get() = toggleGroup as RecyclerView
val ToggleBinding.btnAnalyze: MaterialButton get() = firstButton
val ToggleBinding.editPwd: TextInputEditText get() = secondView as TextInputEditText
val ToggleBinding.editUrl: TextInputEditText get() = thirdView as TextInputEditText

/** The shared folder's search field (dialog_analyze_folder). */
val ScrollableListBinding.editSearch: EditText get() = text as EditText

/** [IxnofenShareViewModel.loadFile] with the argument names the folder dialog passes. */
fun IxnofenShareViewModel.loadFile(ctx: Context, folder: IxnofenShareFile) = loadFile(ctx, folder)

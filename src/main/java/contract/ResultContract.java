package contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.activity.result.contract.ActivityResultContract;

import cc.peldenor.ixnofen.util.LocalFiles;

/**
 * Kind 2: asks the user for a folder of the shared storage (the system's folder picker, opened at
 * the given path) and hands back the picker's reply, null when nothing was chosen.
 */
public final class ResultContract extends ActivityResultContract<String, Intent> {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, String path) {
        Uri tree = LocalFiles.treeUriOf(path);
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI,
                DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        return intent;
    }

    @Override
    public Intent parseResult(int resultCode, Intent intent) {
        return resultCode == Activity.RESULT_OK ? intent : null;
    }
}

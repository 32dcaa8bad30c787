/*
 * Runs several unrelated UI callbacks from one class. The int kind picks the body in onRefresh and
 * onActivityResult, and each callback casts target to the type it needs: a View, a StringBuilder,
 * a fragment or a drag handle. onCommitContent passes keyboard content to the view's
 * receive-content pipeline, head gathers node text, and onRefresh restarts a remote or local file
 * listing. perform turns an accessibility command into a click, and onActivityResult handles a
 * picked folder or a scanned code. A kind paired with the wrong target type fails with
 * ClassCastException at the cast.
 */
package app.input;

import HtmlDom.HtmlElement;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.actions.AnalyzeFileAction;
import cc.peldenor.ixnofen.databinding.RefreshListBinding;
import cc.peldenor.ixnofen.databinding.ScrollableListBinding;
import cc.peldenor.ixnofen.util.ToastUtil;
import app.file.FileListViewModel;
import app.files.FileSelection;
import app.files.LoadSelectedUploadsJob;
import app.files.LocalFileFragmentArgs;
import app.files.ResolveFolderCoroutine;

import cc.peldenor.ixnofen.data.ixnofen.IxnofenShareFile;
import cc.peldenor.ixnofen.ui.file.FileFragment;
import cc.peldenor.ixnofen.ui.upload.AndroidDataFragment;
import cc.peldenor.ixnofen.ui.upload.LocalFileFragment;
import cc.peldenor.ixnofen.ui.user.UserFragment;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.journeyapps.barcodescanner.ScanIntentResult;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;

public final class ContentActionHandler implements
      SwipeRefreshLayout.OnRefreshListener,
      ActivityResultCallback,
      NodeVisitor,
      AccessibilityViewCommand,
      InputConnectionCompat.OnCommitContentListener {
   // Selects which body the shared callbacks run
   public final int kind;
   /**
    * Holds the object each callback casts and acts on; its expected type depends on the callback
    * and on kind.
    */
   public final Object target;

   public ContentActionHandler(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final boolean onCommitContent(androidx.core.view.inputmethod.InputContentInfoCompat inputContentInfoCompat, int flags, Bundle options) {
      boolean success = true;
      View view = (View) this.target;

      // Prepare InputContentInfo if API level 25 or higher
      if (Build.VERSION.SDK_INT >= 25 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
         try {
            // If the grant fails the method returns false, so ContentInputConnection passes the
            // commit on to the wrapped connection instead.
            inputContentInfoCompat.requestPermission();
         } catch (Exception e) {
            success = false;
            return success;
         }

         InputContentInfo inputContentInfo = (InputContentInfo) inputContentInfoCompat.unwrap();
         // Copies the extras into a fresh Bundle so the caller's bundle is not changed; a null
         // bundle becomes an empty one.
         options = options == null ? new Bundle() : new Bundle(options);

         // Stores the platform object under the androidx key so receivers can read it back from
         // the extras.
         options.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
      }

      // Build the content info from a clip of the content URI
      ClipData clip = new ClipData(
            inputContentInfoCompat.getDescription(),
            new ClipData.Item(inputContentInfoCompat.getContentUri())
      );
      // Marks the source as an input method so receivers can tell keyboard content apart from
      // paste or drag-and-drop.
      ContentInfoCompat.Builder contentInfo = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD);

      Uri linkUri = inputContentInfoCompat.getLinkUri();
      contentInfo.setLinkUri(linkUri);  // Set optional link Uri

      contentInfo.setExtras(options);  // Set optional extras

      // Hand the content to the view's receiver
      Object result = ViewCompat.performReceiveContent(view, contentInfo.build());

      // performReceiveContent returns whatever part the receivers left unconsumed, so a partial
      // take also gives false.
      return result == null;  // True when the view took all of the content
   }

   @Override
   public final void head(Node node, int depth) {
      // jsoup calls this on entering each node, depth first; the node's text is appended to the
      // StringBuilder held in target, and depth is ignored.
      HtmlElement.appendText(node, (StringBuilder) this.target);
   }

   @Override
   public final void onRefresh() {
      // Kind 2 refreshes the remote list on a FileFragment; every other kind reloads a local
      // folder on a LocalFileFragment.
      switch(this.kind) {
      case 2:
         FileFragment fileFragment = (FileFragment) this.target;
         Intrinsics.checkNotNullParameter(fileFragment, "this$0");
         fileFragment.updateState(0);
         FileListViewModel pageBinder = fileFragment.getPageBinder();
         ScrollableListBinding binding = fileFragment.binding;
         Intrinsics.checkNotNull(binding);

         RecyclerView fileRecyclerView = binding.list;

         Intrinsics.checkNotNullExpressionValue(fileRecyclerView, "binding.fileRecyclerView");
         // Resetting to page 1 and clearing endReached and loadingMore before loadPage makes the
         // list load again from its first page instead of continuing after the last one fetched.
         pageBinder.refreshing = true;
         pageBinder.pageRequest.setPage(1);

         pageBinder.endReached = false;
         pageBinder.loadingMore = false;
         pageBinder.loadPage(fileRecyclerView);

         break;

      default:
         LocalFileFragment localFragment = (LocalFileFragment) this.target;
         Intrinsics.checkNotNullParameter(localFragment, "this$0");
         FileSelection selection = localFragment.getSharedViewModel();
         Context context = localFragment.requireContext();
         // The folder to reload comes from the fragment's navigation arguments.
         LocalFileFragmentArgs args = LocalFileFragmentArgs.fromBundle(localFragment.requireArguments());
         // Throws NullPointerException if the shared view model is null, before any state is
         // changed.
         selection.getClass();

         String path = args.path;
         Intrinsics.checkNotNullParameter(path, "path");

         // Marks the selection as loading, then resolves the folder in the view model's scope,
         // which cancels the job if the view model is cleared.
         selection.loading = true;

         BuildersKt.launch(ViewModelKt.getViewModelScope(selection), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResolveFolderCoroutine(selection, context, path));
         break;
      }
   }

   @Override
   public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
      BottomSheetDragHandleView handleView = (BottomSheetDragHandleView) target;
      // Turns any invocation of this command into a click action on the drag handle and reports
      // whether the handle handled it; the view and arguments passed in are not used.
      boolean handled = handleView.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_CLICK, null);
      return handled;
   }

   @Override
   public final void onActivityResult(Object result) {
      // Kind 3 expects an Intent result and an AndroidDataFragment target. Other kinds expect a
      // ScanIntentResult and a UserFragment.
      switch (this.kind) {
         case 3:
            AndroidDataFragment dataFragment = (AndroidDataFragment) this.target;
            Intent intent = (Intent) result;
            Intrinsics.checkNotNullParameter(dataFragment, "this$0");
            // A null intent, or one without data, leaves uri null and takes the else branch.
            Uri uri = intent != null ? intent.getData() : null;

            if (uri != null) {
               Context context = dataFragment.requireContext();
               // Persists read and write access to the chosen URI so it stays usable after the app
               // restarts, then loads its uploads in the fragment's lifecycle scope.
               context.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

               BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dataFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSelectedUploadsJob(dataFragment, uri));
            } else {
               // Shows a toast when no URI was returned.
               ToastUtil.show("用户未授权");
               RefreshListBinding binding = dataFragment.binding;
               Intrinsics.checkNotNull(binding);
               View progressbar = binding.progress;
               Intrinsics.checkNotNullExpressionValue(progressbar, "binding.progressbar");
               // The progress bar is hidden when no URI was granted.
               progressbar.setVisibility(View.INVISIBLE);
            }
            break;

         default:
            UserFragment userFragment = (UserFragment) this.target;
            ScanIntentResult textResult = (ScanIntentResult) result;
            Intrinsics.checkNotNullParameter(userFragment, "this$0");

            // Null or empty scan contents end the callback with no navigation and no message.
            String text = textResult.getContents();
            if (text != null && text.length() != 0) {
               if (StringsKt.startsWith(text, "https://", false)) {
                  FragmentKt.findNavController(userFragment)
                        .navigate(new AnalyzeFileAction(new IxnofenShareFile[]{
                              new IxnofenShareFile(text)
                        }));
               } else {
                  Context context = userFragment.requireContext();
                  String message = "非分享地址";
                  Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
               }
            }
            break;
      }
   }
}

package app.input;

import HtmlDom.HtmlElement;
import HtmlDom.HtmlNode;

import StringUtils.StringHelper;

import accessibility.ViewAction;
import accessibility.ViewCommand;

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
import androidx.appcompat.app.lIllI1II11II_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.RefreshListBinding;
import app.databinding.ScrollableListBinding;
import app.eventloop.ToastUtil;
import app.file.PageBinder;
import app.files.FileSelection;
import app.files.LoadSelectedUploadsJob;
import app.files.LocalFileFragmentArgs;
import app.files.ResolveFolderCoroutine;

import callback.ValueCallback;

import cc.peldenor.ixnofen.data.ixnofen.IxnofenShareFile;
import cc.peldenor.ixnofen.ui.file.FileFragment;
import cc.peldenor.ixnofen.ui.upload.AndroidDataFragment;
import cc.peldenor.ixnofen.ui.upload.LocalFileFragment;
import cc.peldenor.ixnofen.ui.user.UserFragment;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import content.ContentInfoBuilder;
import content.ContentReceiver;

import coroutines.CoroutineUtils;

import listener.ContentListener;

import navigation.ShareDirections;

import result.TextResult;

import traversal.NodeVisitor;

import util.FileUtils;

/**
 * One object serves several listener roles. kind picks the branch in onRefresh and
 * onActivityResult, and target must have the type that branch casts it to.
 */
public final class ContentActionHandler implements
      SwipeRefreshLayout.OnRefreshListener,
      ActivityResultCallback,
      NodeVisitor,
      ViewCommand,
      ViewAction,
      ValueCallback,
      ContentListener {
   // Selects which body the shared callbacks run
   public final int kind;
   public final Object target;

   public ContentActionHandler(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Turns content committed by a keyboard into a ClipData and offers it to the target View's
    * content receiver. Returns false if the permission request throws or the receiver leaves any
    * content unconsumed.
    */
   public final boolean commitContentToInput(lIllI1II11II_2 inputContentInfoCompat, int flags, Bundle options) {
      boolean success = true;
      View view = (View) this.target;

      // Prepare InputContentInfo if API level 25 or higher
      if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
         // The read grant must be in place before the receiver opens the URI. If the request
         // throws, nothing is delivered, and false lets the caller fall back.
         try {
            ((InputContentInfoCompat) inputContentInfoCompat.lI11II1II11Il1Il1I).requestPermission();
         } catch (Exception e) {
            success = false;
            return success;
         }

         InputContentInfo inputContentInfo = (InputContentInfo) ((InputContentInfoCompat) inputContentInfoCompat.lI11II1II11Il1Il1I).getContentInfo();
         // Copies the caller's Bundle instead of changing it. A null Bundle becomes an empty one.
         options = options == null ? new Bundle() : new Bundle(options);

         // The receiver can reach the platform object through this extras key.
         options.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
      }

      // Build the content info from a clip of the content URI
      ClipData clip = new ClipData(
            ((InputContentInfoCompat) inputContentInfoCompat.lI11II1II11Il1Il1I).getDescription(),
            new ClipData.Item(((InputContentInfoCompat) inputContentInfoCompat.lI11II1II11Il1Il1I).getContentUri())
      );
      lIllI1II11II_2 contentInfo = new lIllI1II11II_2(clip, 2);

      ContentInfoBuilder builder = (ContentInfoBuilder)contentInfo.lI11II1II11Il1Il1I;
      Uri linkUri = ((InputContentInfoCompat) inputContentInfoCompat.lI11II1II11Il1Il1I).getLinkUri();
      builder.setLinkUri(linkUri);  // Set optional link Uri

      ((ContentInfoBuilder)contentInfo.lI11II1II11Il1Il1I).setExtras(options);  // Set optional extras

      // Hand the content to the view's receiver
      Object result = ContentReceiver.receiveContent(view, ((ContentInfoBuilder)contentInfo.lI11II1II11Il1Il1I).build());

      return result == null;  // True when the view took all of the content
   }

   /**
    * target must be a StringBuilder here. Each visited node's text is appended to it, and depth is
    * ignored.
    */
   @Override
   public final void visit(HtmlNode node, int depth) {
      HtmlElement.appendText(node, (StringBuilder) this.target);
   }

   @Override
   public final void onRefresh() {
      // Kind 2 expects a FileFragment target. Every other kind expects a LocalFileFragment.
      switch(this.kind) {
      case 2:
         FileFragment fileFragment = (FileFragment) this.target;
         int fileIndex = FileFragment.defaultIndex;
         FileUtils.checkParameterNotNull("this$0", fileFragment);
         fileFragment.updateState(0);
         PageBinder pageBinder = fileFragment.getPageBinder();
         ScrollableListBinding binding = fileFragment.binding;
         FileUtils.checkNotNull(binding);

         RecyclerView fileRecyclerView = binding.fileRecyclerView;

         FileUtils.checkValueNotNull("binding.fileRecyclerView", fileRecyclerView);
         // Paging goes back to page 1, with the end and load-more flags cleared, before the load
         // starts.
         pageBinder.refreshing = true;
         pageBinder.pageRequest.setPage(1);

         pageBinder.endReached = false;
         pageBinder.loadingMore = false;
         pageBinder.loadPage(fileRecyclerView);

         break;

      default:
         LocalFileFragment localFragment = (LocalFileFragment) this.target;
         int defaultValue = LocalFileFragment.defaultValue;
         FileUtils.checkParameterNotNull("this$0", localFragment);
         FileSelection selection = (FileSelection) localFragment.viewModel.getValue();
         Context context = localFragment.IIl1lllllIII11I1II();
         LocalFileFragmentArgs args = (LocalFileFragmentArgs) localFragment.args.getValue();
         selection.getClass();

         String path = args.path;
         FileUtils.checkParameterNotNull("path", path);

         // Marked as loading before the folder is resolved by the launched coroutine.
         selection.loading = true;

         CoroutineUtils.launch(com.bumptech.glide.I1ll111IllllI1lI_2.l1IlI1lIl111I1lI11(selection), null, new ResolveFolderCoroutine(selection, context, path, null), 3);
         break;
      }
   }

   @Override
   public final boolean performAction(View view) {
      // target must be a BottomSheetDragHandleView. This returns whatever its method reports.
      BottomSheetDragHandleView handleView = (BottomSheetDragHandleView) target;
      int stateIndex = BottomSheetDragHandleView.l11IIlII1IlI1;
      boolean handled = handleView.llIl1IlI1Ill111();
      return handled;
   }

   @Override
   public final void onActivityResult(Object result) {
      // Kind 3 expects an Intent result and an AndroidDataFragment target. Other kinds expect a
      // TextResult and a UserFragment.
      switch (this.kind) {
         case 3:
            AndroidDataFragment dataFragment = (AndroidDataFragment) this.target;
            Intent intent = (Intent) result;
            int dataIndex = AndroidDataFragment.DEFAULT_INDEX;
            FileUtils.checkParameterNotNull("this$0", dataFragment);
            // A cancelled pick gives a null Intent or no data, and both take the else branch.
            Uri uri = intent != null ? intent.getData() : null;

            if (uri != null) {
               Context context = dataFragment.IIl1lllllIII11I1II();
               // Persisting read and write grants keeps the URI usable across app restarts.
               context.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

               CoroutineUtils.launch(com.bumptech.glide.I1I1II111ll_2.Il1l11IIl1llIllIlll(dataFragment), null, new LoadSelectedUploadsJob(dataFragment, uri, null), 3);
            } else {
               ToastUtil.show("用户未授权");
               RefreshListBinding binding = dataFragment.binding;
               FileUtils.checkNotNull(binding);
               View progressbar = binding.progressbar;
               FileUtils.checkValueNotNull("binding.progressbar", progressbar);
               // 4 is View.INVISIBLE. The progress bar is hidden when no URI was granted.
               progressbar.setVisibility(4);
            }
            break;

         default:
            UserFragment userFragment = (UserFragment) this.target;
            TextResult textResult = (TextResult) result;
            int userIndex = UserFragment.defaultIndex;
            FileUtils.checkParameterNotNull("this$0", userFragment);

            String text = textResult.text;
            // Null or empty text is ignored with no message.
            if (text != null && text.length() != 0) {
               if (StringHelper.startsWith(text, "https://", false)) {
                  com.bumptech.glide.lII11IIlIll1I1IlI1_2.IlI111l1I1Ill(userFragment)
                        .IlI111l1I1Ill(ShareDirections.Companion.actionShare(new IxnofenShareFile[]{
                              new IxnofenShareFile(text, null, null, null, null, null, 62, null)
                        }));
               } else {
                  Context context = userFragment.IIl1lllllIII11I1II();
                  String message = "非分享地址";
                  Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
               }
            }
            break;
      }
   }
}

/*
 * Coroutine body that fetches the recycle bin listing and collects each element with class "my".
 * For each row it reads the link from that element, and the size, time and action link from the
 * element that follows it. Rows whose link starts with http become files with an id parsed from
 * "file_id=" and a type icon, while the others become folders with an id from "folder_id=" and a
 * shared folder icon. The block never suspends, so invokeSuspend returns the boxed list directly.
 */
package ixnofen.api;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import cc.peldenor.ixnofen.R;
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile;
import cc.peldenor.ixnofen.util.LocalFiles;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jsoup.helper.Validate;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Collector;
import org.jsoup.select.Evaluator;
import results.KResult;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Coroutine block that loads the recycle bin page and turns each listed row into a IxnofenFile,
 * files and folders alike.
 */
public final class RecycleListLoader extends SuspendLambda implements Function1<Object, Object> {
    /**
     * Context used to load the folder drawable and the per-type file icons.
     */
    public final Context context;

    public RecycleListLoader(Context context, Continuation continuation) {
        super(1, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new RecycleListLoader(this.context, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        // Each invocation builds a fresh copy through create and runs it at once with Unit as the
        // resume value.
        return ((RecycleListLoader) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the block is resumed with a failure result.
        ResultKt.throwOnFailure($result);
        Document doc = IxnofenApi.getHtmlDocument(IxnofenApi.pageUrl("https://up.woozooo.com/mydisk.php?item=recycle&action=files"));
        Validate.notEmpty("my");
        // Rows come back in document order, which sets the order of the returned list, and no
        // matching rows yields an empty list.
        ArrayList fileList = Collector.collect(new Evaluator.Class("my"), doc);
        Context context = this.context;
        int folderIconRes = R.drawable.baseline_folder_24;
        // Loaded once, and the same Drawable is given to every folder entry.
        Drawable folderIcon = ContextCompat.getDrawable(context, folderIconRes);
        // Files uploaded as "<name>.<ext>.apk" get their real name and extension back
        Pattern pattern = Pattern.compile("(.+)\\.([a-zA-Z]+\\d?)\\.apk");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
        List<IxnofenFile> fileArray = new ArrayList<>();
        Context context2 = this.context;
        Iterator<Element> it = ((ArrayList<Element>) fileList).iterator();
        while (it.hasNext()) {
            Element inner = it.next();
            Element aElement = inner.selectFirst("a");
            // A row without an anchor throws here.
            Intrinsics.checkNotNull(aElement);
            String aHref = aElement.attr("href");
            String aTitle = aElement.text();
            // The info row is the element right after this one under the same parent
            Node parent = inner.parentNode();
            Element nElement = null;
            if (parent != null) {
                List siblings = ((Element) parent).children();
                // elementSiblingIndex counts element children only, matching the children() list,
                // so index + 1 is the next element. When the row is last, nElement stays null and
                // the check below throws.
                int index = inner.elementSiblingIndex();
                int size = siblings.size();
                int nextIndex = index + 1;
                if (size > nextIndex) {
                    nElement = (Element) siblings.get(nextIndex);
                }
            }
            Intrinsics.checkNotNull(nElement);
            // At least three spans are required, for size, time and the one holding the link, and
            // fewer throw IndexOutOfBoundsException.
            AbstractList infoElements = nElement.getElementsByTag("span");
            String aInfoSize = ((Element) infoElements.get(0)).text();
            String aInfoTime = ((Element) infoElements.get(1)).text();
            Element infoElement4 = ((Element) infoElements.get(2)).selectFirst("a");
            Intrinsics.checkNotNull(infoElement4);
            String infoHref = infoElement4.attr("href");
            Intrinsics.checkNotNullExpressionValue(aHref, "aHref");
            // Entries linking to http are files, the rest are folders
            boolean isFile = StringsKt.startsWith(aHref, "http", false);
            IxnofenFile ixnofenFile = new IxnofenFile();
            Intrinsics.checkNotNullExpressionValue(aInfoTime, "time");
            ixnofenFile.setTime(aInfoTime);
            Intrinsics.checkNotNullExpressionValue(aInfoSize, "size");
            ixnofenFile.setSize(aInfoSize);
            if (isFile) {
                Intrinsics.checkNotNullExpressionValue(aTitle, "name");
                ixnofenFile.setName_all(aTitle);
                Intrinsics.checkNotNullExpressionValue(infoHref, "href");
                // The id is everything after "file_id=" to the end of the href, so it must be the
                // last parameter, e.g. "down.php?file_id=42" gives 42.
                int fileIdIndex = StringsKt.indexOf(infoHref, "file_id=", 0, false);
                String fileId = infoHref.substring(fileIdIndex + 8);
                Intrinsics.checkNotNullExpressionValue(fileId, "this as java.lang.String).substring(startIndex)");
                ixnofenFile.setFileId(Long.parseLong(fileId));
                // With no dot, lastIndexOf gives -1 and the whole title becomes the extension.
                int extensionIndex = aTitle.lastIndexOf(".");
                // The text after the last dot becomes the icon key and drives the apk check
                // below.
                String extension = aTitle.substring(extensionIndex + 1);
                Intrinsics.checkNotNullExpressionValue(extension, "this as java.lang.String).substring(startIndex)");
                ixnofenFile.setIcon(extension);
                // The match is case-sensitive. For "a.b.c.apk" the greedy first group takes "a.b",
                // giving icon "c" and name "a.b.c", while "app.apk" does not match and keeps icon
                // "apk".
                if (Intrinsics.areEqual(extension, "apk")) {
                    Matcher matcher = pattern.matcher(aTitle);
                    Intrinsics.checkNotNullExpressionValue(matcher, "nativePattern.matcher(input)");
                    if (matcher.find(0)) {
                        ixnofenFile.setIcon(matcher.group(2));
                        ixnofenFile.setName_all(matcher.group(1) + "." + ixnofenFile.getIcon());
                    }
                }
                ixnofenFile.setIconDrawable(LocalFiles.typeIcon(context2, ixnofenFile.getIcon()));
            } else {
                Intrinsics.checkNotNullExpressionValue(aTitle, "name");
                // Folders set name rather than name_all and get no icon key.
                ixnofenFile.setName(aTitle);
                Intrinsics.checkNotNullExpressionValue(infoHref, "href");
                int folderIdIndex = StringsKt.indexOf(infoHref, "folder_id=", 0, false);
                // Same rule as file ids: "folder_id=" is 10 characters, so the id runs from just
                // past it to the end of the href.
                String folderId = infoHref.substring(folderIdIndex + 10);
                Intrinsics.checkNotNullExpressionValue(folderId, "this as java.lang.String).substring(startIndex)");
                ixnofenFile.setFolderId(Long.parseLong(folderId));
                ixnofenFile.setIconDrawable(folderIcon);
            }
            fileArray.add(ixnofenFile);
        }
        return KResult.box(fileArray);
    }
}

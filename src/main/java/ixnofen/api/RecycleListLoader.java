package ixnofen.api;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.lang.UnitValue;

import cc.peldenor.ixnofen.R;
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile;
import checks.NullChecks;
import compat.ResourceHelper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Evaluator;
import results.KResult;
import text.StringHelper;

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
        return ((RecycleListLoader) create((Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        com.google.android.material.internal.I1Ill1I1llI11l11III_2.l11IIlII1IlI1($result);
        Document doc = IxnofenApi.getHtmlDocument(IxnofenApi.pageUrl("https://up.woozooo.com/mydisk.php?item=recycle&action=files"));
        com.google.android.material.textfield.I1Il1IIlI1_2.llI1lIlII1llll11("my");
        ArrayList fileList = com.google.android.material.internal.I1Ill1I1llI11l11III_2.lI11II1II11Il1Il1I(new Evaluator.Class("my"), doc);
        Context context = this.context;
        int folderIconRes = R.drawable.baseline_folder_24;
        // Resolved once and shared by every folder entry in the list.
        Drawable folderIcon = ResourceHelper.getDrawable(context, folderIconRes);
        // Files uploaded as "<name>.<ext>.apk" get their real name and extension back
        Pattern pattern = Pattern.compile("(.+)\\.([a-zA-Z]+\\d?)\\.apk");
        NullChecks.checkNotNullExpression("compile(pattern)", pattern);
        List<IxnofenFile> fileArray = new ArrayList<>();
        Context context2 = this.context;
        Iterator<Element> it = ((ArrayList<Element>) fileList).iterator();
        while (it.hasNext()) {
            Element inner = it.next();
            Element aElement = inner.selectFirst("a");
            // A row without a link throws here instead of being skipped.
            NullChecks.checkNotNull(aElement);
            String aHref = aElement.attr("href");
            String aTitle = aElement.text();
            // The info row is the element right after this one under the same parent
            Node parent = inner.parentNode();
            Element nElement = null;
            if (parent != null) {
                List siblings = ((Element) parent).children();
                int index = inner.elementSiblingIndex();
                int size = siblings.size();
                int nextIndex = index + 1;
                // When this row is the last child, nElement stays null and the check below throws.
                if (size > nextIndex) {
                    nElement = (Element) siblings.get(nextIndex);
                }
            }
            NullChecks.checkNotNull(nElement);
            // The info row must hold at least three spans: size, time, then one holding the id
            // link; fewer throws IndexOutOfBoundsException.
            AbstractList infoElements = nElement.getElementsByTag("span");
            String aInfoSize = ((Element) infoElements.get(0)).text();
            String aInfoTime = ((Element) infoElements.get(1)).text();
            Element infoElement4 = ((Element) infoElements.get(2)).selectFirst("a");
            NullChecks.checkNotNull(infoElement4);
            String infoHref = infoElement4.attr("href");
            NullChecks.checkNotNullExpression("aHref", aHref);
            // Entries linking to http are files, the rest are folders
            boolean isFile = StringHelper.startsWith(aHref, "http", false);
            IxnofenFile ixnofenFile = new IxnofenFile();
            NullChecks.checkNotNullExpression("time", aInfoTime);
            ixnofenFile.setTime(aInfoTime);
            NullChecks.checkNotNullExpression("size", aInfoSize);
            ixnofenFile.setSize(aInfoSize);
            if (isFile) {
                NullChecks.checkNotNullExpression("name", aTitle);
                ixnofenFile.setName_all(aTitle);
                NullChecks.checkNotNullExpression("href", infoHref);
                int fileIdIndex = StringHelper.indexOf(infoHref, "file_id=", 6);
                // 8 is the length of "file_id=", so "...?file_id=12345" yields 12345; any trailing
                // text makes parseLong throw.
                String fileId = infoHref.substring(fileIdIndex + 8);
                NullChecks.checkNotNullExpression("this as java.lang.String).substring(startIndex)", fileId);
                ixnofenFile.setFileId(Long.parseLong(fileId));
                int extensionIndex = aTitle.lastIndexOf(".");
                // The text after the last dot becomes the icon key and drives the apk check
                // below.
                String extension = aTitle.substring(extensionIndex + 1);
                NullChecks.checkNotNullExpression("this as java.lang.String).substring(startIndex)", extension);
                ixnofenFile.setIcon(extension);
                if (NullChecks.areEqual(extension, "apk")) {
                    Matcher matcher = pattern.matcher(aTitle);
                    NullChecks.checkNotNullExpression("nativePattern.matcher(input)", matcher);
                    // A name that doesn't fit the pattern keeps its full name and the "apk" icon.
                    if (matcher.find(0)) {
                        // Group 2 is the real extension and group 1 the base name, so
                        // "report.docx.apk" becomes icon "docx" and name "report.docx".
                        ixnofenFile.setIcon(matcher.group(2));
                        ixnofenFile.setName_all(matcher.group(1) + "." + ixnofenFile.getIcon());
                    }
                }
                // Must run after the apk rewrite so the drawable matches the final extension.
                ixnofenFile.setIconDrawable(com.bumptech.glide.I1I1II111ll_2.llllllIIll11l1(context2, ixnofenFile.getIcon()));
            } else {
                NullChecks.checkNotNullExpression("name", aTitle);
                ixnofenFile.setName(aTitle);
                NullChecks.checkNotNullExpression("href", infoHref);
                int folderIdIndex = StringHelper.indexOf(infoHref, "folder_id=", 6);
                // 10 is the length of "folder_id=", so "...?folder_id=678" yields 678.
                String folderId = infoHref.substring(folderIdIndex + 10);
                NullChecks.checkNotNullExpression("this as java.lang.String).substring(startIndex)", folderId);
                ixnofenFile.setFolderId(Long.parseLong(folderId));
                ixnofenFile.setIconDrawable(folderIcon);
            }
            fileArray.add(ixnofenFile);
        }
        // A page with no rows gives an empty list.
        return KResult.box(fileArray);
    }
}

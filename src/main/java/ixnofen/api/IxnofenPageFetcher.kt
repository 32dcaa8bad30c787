/*
 * Fetches one page of a shared folder's file list. It downloads the share page, reads fid, uid and
 * the t and k tokens from its script text, and posts them with the page number and optional
 * password to the host's filemoreajax.php. The returned entries are mapped to IxnofenFile.
 * Scraping failures throw IllegalStateException, while a status other than 1 comes back as
 * Result.failure with the response info.
 */
package ixnofen.api

import cc.peldenor.ixnofen.data.ixnofen.IxnofenAnalyzingFileResponse
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import cc.peldenor.ixnofen.data.ixnofen.IxnofenShareFolderFile
import java.util.regex.Pattern

class IxnofenPageFetcher(val page: Int, val shareUrl: String, val password: String?) {
    suspend fun fetch(): Result<ArrayList<IxnofenFile>> {
        val webPage = IxnofenApi.requestPage(shareUrl, true)
        val doc = webPage.html()
        // Only the first match is used; uid must be a quoted digit string and fid an unquoted
        // number.
        val matcher = Pattern.compile("'fid':(\\d+),[\\s\\n]+'uid':'(\\d+)',").matcher(doc)
        val fid: String
        val uid: String
        if (matcher.find()) {
            fid = matcher.group(1)
            uid = matcher.group(2)
        } else throw IllegalStateException("11111111")

        // 't' and 'k' refer to script variables whose values are looked up in a second pass
        val flagMatcher =
            Pattern.compile("'t':(.+),[\\s\\n]+'k':(.+),").matcher(doc)
        val t: String
        val k: String
        if (flagMatcher.find()) {
            val tFlag = flagMatcher.group(1)
            val kFlag = flagMatcher.group(2)
            // The captured names go into the regex unescaped, so this relies on them being plain
            // identifiers.
            val valueMatcher = Pattern.compile(
                "var $tFlag = '(\\d+)';\\s+var $kFlag = '([\\da-z]+)';"
            ).matcher(doc)
            if (valueMatcher.find()) {
                t = valueMatcher.group(1)
                k = valueMatcher.group(2)
            } else throw IllegalStateException("获取资源失败222")
        } else throw IllegalStateException("222222")
        val formData: MutableMap<String, String?> = LinkedHashMap()
        formData["lx"] = "2"
        formData["fid"] = fid
        formData["uid"] = uid
        formData["rep"] = "0"
        formData["t"] = t
        formData["k"] = k
        formData["up"] = "1"
        formData["ls"] = "1"
        formData["pg"] = page.toString()
        if (password != null) {
            formData["pwd"] = password
        }
        val call = IxnofenApi.service.analyzeFile(
            shareUrl.substring(0, shareUrl.indexOf("/", 8) + 1) + "filemoreajax.php", formData
        )
        val response = call.await()
        if (response.status == 1) {
            val files = ArrayList<IxnofenFile>(response.files.size)
            for (now in response.files) {
                // When apkHolder matches name_all, group 1 becomes the base name and group 2 the
                // extension, and both fields are rewritten in place.
                if (now.extension == "apk") {
                    val apkMatch = IxnofenApi.apkHolder.find(now.name_all)
                    if (apkMatch != null) {
                        now.extension = apkMatch.groupValues[2]
                        now.name_all = "${apkMatch.groupValues[1]}.${now.extension}"
                    }
                }
                // Fields the response lacks are filled with null or 0.
                files.add(
                    IxnofenFile(
                        null,
                        now.name_all,
                        0,
                        0,
                        now.extension,
                        now.time,
                        now.size,
                        0,
                        null,
                        now.id
                    )
                )
            }
            return Result.success(files)
        } else {
            return Result.failure(Throwable(response.info))
        }
    }
}

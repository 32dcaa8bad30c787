/*
 * Gets a direct download link for a share page by scraping its HTML and posting the extracted sign
 * to the site's ajaxm.php endpoint. The page url+"?p" is fetched first. If an info callback is
 * given, the page is fetched again, and an IxnofenFile built from its div.mb block is passed to
 * the callback before the link request. Without a password, the sign comes from an iframe page;
 * with one, it comes from the share page itself and the password is sent along. Response status 1
 * yields dom + "/file/" + url; any other status gives a failure carrying the response info.
 */
package ixnofen.api

import app.filelist.FileAccessException
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile

// 解析分享页得到下载直链；info 不为空时先解析文件信息并回调
suspend fun fetchIxnofenDownloadUrl(url: String, pwd: String?, info: ((IxnofenFile) -> Unit)?): Result<String> {
    val pageUrl = url + "?p"
    val html = IxnofenApi.getHtmlDocument(pageUrl, true).html()
    if (info != null) {
        val doc = IxnofenApi.getHtmlDocument(pageUrl, true, true)
        val docText = doc.body().text()
        // An empty body text is reported as FileAccessException rather than as a parse failure.
        if (docText.length == 0) {
            throw FileAccessException()
        }
        val div = doc.selectFirst("div.mb") ?: throw IllegalStateException("资源解析失败1")
        val div2 = div.selectFirst("div.md") ?: throw IllegalStateException("资源解析失败2")
        val name = div2.ownText()
        val span = div2.selectFirst("span")
        // The size is shown as "( 12 M )"; removing the padded parentheses leaves "12 M", and a
        // missing span gives an empty size.
        val size = span?.text()?.replace("( ", "")?.replace(" )", "") ?: ""
        val mf = div.selectFirst("div.mf") ?: throw IllegalStateException("资源解析失败3")
        var href = ""
        for (a in mf.select("a")) {
            if (a.hasAttr("href")) { href = a.attr("href"); break } else { href = "" }
        }
        // The id is the text between "f=" and the first "&" of the first href, so
        // "down.php?f=123&k=x" gives 123.
        val id = href.substring(href.indexOf("f=") + 2, href.indexOf("&"))
        val fileId = id.toLong()
        val time = mf.ownText()
        val lf = IxnofenFile()
        if (name.endsWith(".apk")) {
            val m = IxnofenApi.apkPattern.find(name)
            if (m != null) {
                lf.icon = m.destructured.component2()
                lf.name_all = m.destructured.component1() + "." + lf.icon
            } else {
                lf.name_all = name
                lf.icon = "apk"
            }
        } else {
            // With no dot, lastIndexOf gives -1, so dot is 0 and the whole name becomes the icon;
            // "a.zip" gives "zip".
            val dot = name.lastIndexOf(".") + 1
            lf.name_all = name
            val ext = name.substring(dot)
            lf.icon = ext
        }
        lf.fileId = fileId
        lf.size = size
        lf.time = time
        info.invoke(lf)
    }
    if (pwd == null || pwd.length == 0) {
        // head keeps the url up to and including its last slash, so ajaxm.php is requested beside
        // the share page.
        val head = url.substring(0, url.lastIndexOf("/") + 1)
        val res = Regex("ifr2\" name=\"[0-9]{10}\" src=\"(.+)\" frameborder").find(html)
        val src = if (res != null) res.destructured.component1() else null
        val pageHtml = IxnofenApi.getHtmlDocument(url + src, true).html()
        val m1 = Regex("'sign':'(.+)',").find(pageHtml)
        val sign = if (m1 != null) m1.destructured.component1() else null
        val m2 = Regex("'signs':(\\w+),").find(pageHtml)
        // The 'signs' entry holds a variable name, so this builds a pattern that reads that
        // variable's quoted value from the same page.
        val varName = "var " + (if (m2 != null) m2.destructured.component1() else null) + " = '(.*?)';"
        val m3 = Regex(varName).find(pageHtml)
        val signsv = m3?.destructured?.component1() ?: ""
        val call = IxnofenApi.service.getDownloadUrl(head + "ajaxm.php", pageUrl, "downprocess", sign ?: "", signsv, "")
        val resp = call.await()
        resp.toString()
        if (resp.status != 1) return Result.failure(Throwable(resp.info))
        return Result.success(resp.dom + "/file/" + resp.url)
    } else {
        val last = url.lastIndexOf("/") + 1
        val head = url.substring(0, last)
        // The password form names its sign variable here, and a missing match is reported as a
        // wrong password.
        val m1 = Regex("'sign':(\\w+),'p':pwd").find(html)
        if (m1 == null) return Result.failure(Throwable("密码错误"))
        head + url.substring(last)
        val m2 = Regex("var " + m1.destructured.component1() + " = '(.*?)';").find(html)
        if (m2 == null) return Result.failure(Throwable("密码错误"))
        val call = IxnofenApi.service.getDownloadUrl(head + "ajaxm.php", pageUrl, "downprocess", m2.destructured.component1(), "", pwd)
        val resp = call.await()
        if (resp.status != 1) return Result.failure(Throwable(resp.info))
        return Result.success(resp.dom + "/file/" + resp.url)
    }
}

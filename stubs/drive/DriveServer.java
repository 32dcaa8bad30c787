/*
 * Stand-in Ixnofen drive server, for the tests and the start: NOT the real service.
 *
 * A small working server written from the app's callers (app/transfer/IxnofenApi.java, LoginApi.java,
 * ixnofen/api/*, app/filesync/CookieFetchCoroutine.java, app/transfer/ChunkDownloadJob.kt). It answers on
 * the loopback address only and keeps users, sessions, folders, files (content in a temp folder), share
 * links, passwords, descriptions and the recycle bin; every answer is computed from what earlier requests did.
 *
 * Endpoints (all relative to baseUrl(); folder id -1 is the root):
 *   GET  mlogin.php                      new session: Set-Cookie "sid=..."
 *   POST mlogin.php  task=3, uid, pwd    with Cookie sid: logs the session in, Set-Cookie "uid=<n>",
 *                                        {"status":1,"info","uid"}; a refused login sets no cookie
 *   POST doupload.php task=...           session required; {"status","info",...} (see task())
 *   POST html5up.php                     multipart: folder_id, upload_file (with filename)
 *   GET  mydisk.php?item=recycle         recycle bin page; GET myfile.php: user page
 *   GET  <code>[?p]                      share page of a file or folder; GET <any>?fn=<code>: sign page
 *   POST ajaxm.php, filemoreajax.php     direct link of a shared file; page of a shared folder
 *   GET  file/<token>                    file content, Range gives 206 + Content-Range
 */
package drive;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DriveServer {
    /** Entries a listing page (task 5) and a folder share page (filemoreajax.php) hold. */
    public static final int PAGE_SIZE = 50;

    private static final Object lock = new Object();
    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom random = new SecureRandom();

    private static HttpServer server;
    private static String base;
    /** The port of the first start, taken again by a start after stop(). */
    private static int port;
    private static Path dir;
    private static int nextUid = 1;
    private static long nextId = 1;
    private static final Map<String, User> users = new HashMap<>();
    /** Session id (cookie "sid") to the uid logged in on it, 0 before login. */
    private static final Map<String, Integer> sessions = new HashMap<>();
    private static final Map<Long, Item> items = new LinkedHashMap<>();
    /** Share code to item. */
    private static final Map<String, Item> codes = new HashMap<>();
    /** Signs handed out by the file share pages, keys by the folder share pages, direct-link tokens. */
    private static final Map<String, Item> signs = new HashMap<>();
    private static final Map<String, Item> keys = new HashMap<>();
    private static final Map<String, Item> links = new HashMap<>();

    private static final class User {
        int uid;
        String name, pwd;
    }

    private static final class Item {
        long id, parent, time, deletedTime, size;
        int uid, downloads;
        boolean folder, hasPwd, deleted;
        String name, desc = "", code, pwd;
    }

    private static final class Reply {
        int code;
        String type, range;
        byte[] body;
        Path file;
        long from, len;

        Reply(int code, String type, String text) {
            this.code = code;
            this.type = type;
            this.body = text.getBytes(StandardCharsets.UTF_8);
        }
    }

    private DriveServer() {
    }

    /**
     * Starts the server on a free loopback port (once; after stop(), on the same port again) and
     * returns its base URL, ending in "/".
     */
    public static synchronized String start() throws IOException {
        if (server == null) {
            InetAddress loopback = InetAddress.getLoopbackAddress();
            server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
            port = server.getAddress().getPort();
            server.createContext("/", DriveServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "drive-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            String host = loopback.getHostAddress();
            if (host.contains(":")) host = "[" + host + "]";
            base = "http://" + host + ":" + server.getAddress().getPort() + "/";
        }
        return base;
    }

    /** Stops the server and forgets everything it kept. */
    public static synchronized void stop() throws IOException {
        if (server != null) server.stop(0);
        server = null;
        base = null;
        synchronized (lock) {
            users.clear();
            sessions.clear();
            items.clear();
            codes.clear();
            signs.clear();
            keys.clear();
            links.clear();
            if (dir != null) {
                try (var files = Files.list(dir)) {
                    for (Path p : (Iterable<Path>) files::iterator) Files.delete(p);
                }
                Files.delete(dir);
                dir = null;
            }
        }
    }

    /** The base URL ("http://host:port/"), or null while the server is stopped. */
    public static synchronized String baseUrl() {
        return base;
    }

    /** Adds a user who can log in with this name and password; returns the uid. */
    public static int addUser(String name, String pwd) {
        synchronized (lock) {
            User u = new User();
            u.uid = nextUid++;
            u.name = name;
            u.pwd = pwd;
            users.put(name, u);
            return u.uid;
        }
    }

    /** Adds a folder of user uid under parentId (-1 = root), as task 2 does; returns its id. */
    public static long addFolder(int uid, long parentId, String name) {
        synchronized (lock) {
            return newItem(uid, true, parentId, name).id;
        }
    }

    /** Adds a file of user uid into folderId (-1 = root), as an upload does; returns its id. */
    public static long addFile(int uid, long folderId, String name, byte[] content) throws IOException {
        synchronized (lock) {
            return store(uid, folderId, name, content).id;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            byte[] in = ex.getRequestBody().readAllBytes();
            Reply reply;
            synchronized (lock) {
                reply = route(ex, in);
            }
            send(ex, reply);
        } catch (RuntimeException e) {
            send(ex, new Reply(500, "text/plain; charset=utf-8", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, Reply r) throws IOException {
        long len = r.file != null ? r.len : r.body.length;
        ex.getResponseHeaders().set("Content-Type", r.type);
        if (r.range != null) ex.getResponseHeaders().set("Content-Range", r.range);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(len));
            ex.sendResponseHeaders(r.code, -1);
            return;
        }
        // 0 would ask for a chunked body; -1 sends none.
        ex.sendResponseHeaders(r.code, len == 0 ? -1 : len);
        try (OutputStream out = ex.getResponseBody()) {
            if (r.file == null) {
                out.write(r.body);
                return;
            }
            try (InputStream fin = Files.newInputStream(r.file)) {
                fin.skipNBytes(r.from);
                byte[] buf = new byte[8192];
                long left = r.len;
                while (left > 0) {
                    int n = fin.read(buf, 0, (int) Math.min(buf.length, left));
                    if (n < 0) break;
                    out.write(buf, 0, n);
                    left -= n;
                }
            }
        }
    }

    private static Reply route(HttpExchange ex, byte[] in) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        String body = new String(in, StandardCharsets.UTF_8);
        String sid = sessionId(ex);
        int uid = sid == null ? 0 : sessions.get(sid);
        switch (path) {
            case "/mlogin.php":
                return "POST".equals(ex.getRequestMethod()) ? login(ex, sid, form(body)) : newSession(ex);
            case "/doupload.php":
                return json(uid == 0 ? fail("请先登录") : task(uid, query, form(body)));
            case "/html5up.php":
                return json(uid == 0 ? fail("请先登录") : upload(uid, ex.getRequestHeaders().getFirst("Content-Type"), in));
            case "/mydisk.php":
                if (uid == 0) return html(403, "请先登录", "<p>请先登录</p>");
                return "recycle".equals(query.get("item")) ? recyclePage(uid) : html(404, "404", "<p>页面不存在</p>");
            case "/myfile.php":
                return uid == 0 ? html(403, "请先登录", "<p>请先登录</p>") : userPage(uid);
            case "/ajaxm.php":
                return json(directLink(form(body)));
            case "/filemoreajax.php":
                return json(folderShareList(form(body)));
            default:
        }
        if (path.startsWith("/file/")) return download(links.get(path.substring(6)), ex.getRequestHeaders().getFirst("Range"));
        if (query.containsKey("fn")) return signPage(codes.get(query.get("fn")));
        Item it = codes.get(path.substring(1));
        if (it == null || !alive(it)) return html(404, "404", "<p>文件取消分享了</p>");
        return it.folder ? folderSharePage(it) : fileSharePage(it);
    }

    // ---- login and sessions

    /** The known session named by the request's "sid" cookie, or null. */
    private static String sessionId(HttpExchange ex) {
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies == null) return null;
        for (String line : cookies) {
            for (String pair : line.split(";")) {
                String[] kv = pair.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("sid") && sessions.containsKey(kv[1])) return kv[1];
            }
        }
        return null;
    }

    private static Reply newSession(HttpExchange ex) {
        String sid = token(16);
        sessions.put(sid, 0);
        ex.getResponseHeaders().add("Set-Cookie", "sid=" + sid + "; path=/");
        return html(200, "登录", "<form method=\"post\" action=\"mlogin.php\"><input type=\"hidden\" name=\"task\" value=\"3\">"
                + "<input name=\"uid\"><input name=\"pwd\" type=\"password\"><button type=\"submit\">登录</button></form>");
    }

    private static Reply login(HttpExchange ex, String sid, Map<String, String> f) {
        if (!"3".equals(f.get("task"))) return json(fail("未知任务"));
        if (sid == null) return json(fail("会话已失效，请重新打开登录页"));
        User u = users.get(f.get("uid"));
        if (u == null) return json(fail("用户不存在"));
        if (!u.pwd.equals(f.get("pwd"))) return json(fail("密码错误"));
        sessions.put(sid, u.uid);
        ex.getResponseHeaders().add("Set-Cookie", "uid=" + u.uid + "; path=/");
        Map<String, Object> r = ok("登录成功");
        r.put("uid", u.uid);
        return json(r);
    }

    // ---- doupload.php

    private static Map<String, Object> task(int uid, Map<String, String> q, Map<String, String> f) throws IOException {
        switch (f.getOrDefault("task", "")) {
            case "2": { // create folder: parent_id, folder_name, folder_description
                String name = f.getOrDefault("folder_name", "").trim();
                if (name.isEmpty()) return fail("文件夹名不能为空");
                if (!isFolderOrRoot(uid, num(f.get("parent_id")))) return fail("文件夹不存在");
                Item it = newItem(uid, true, num(f.get("parent_id")), name);
                it.desc = f.getOrDefault("folder_description", "");
                return ok("创建成功");
            }
            case "3": // folder to the recycle bin: folder_id
            case "6": { // file to the recycle bin: file_id
                boolean folder = "3".equals(f.get("task"));
                Item it = own(uid, f.get(folder ? "folder_id" : "file_id"), folder);
                if (it == null) return fail(folder ? "文件夹不存在" : "文件不存在");
                it.deleted = true;
                it.deletedTime = System.currentTimeMillis();
                return ok("已删除");
            }
            case "4": { // folder name and description: folder_id, folder_name, folder_description
                Item it = own(uid, f.get("folder_id"), true);
                if (it == null) return fail("文件夹不存在");
                String name = f.getOrDefault("folder_name", "").trim();
                if (name.isEmpty()) return fail("文件夹名不能为空");
                it.name = name;
                it.desc = f.getOrDefault("folder_description", "");
                return ok("修改成功");
            }
            case "5": // listing: ?uid=, folder_id, pg
                return listing(uid, q.get("uid"), num(f.get("folder_id")), (int) Math.max(1, num(f.get("pg"))));
            case "7": // restore one item from the recycle bin: file_id or folder_id
            case "8": { // delete one item from the recycle bin for good: file_id or folder_id
                boolean folder = f.containsKey("folder_id");
                Item it = items.get(num(f.get(folder ? "folder_id" : "file_id")));
                if (it == null || it.uid != uid || it.folder != folder || !it.deleted) return fail("回收站里没有它");
                if ("7".equals(f.get("task"))) restore(it);
                else purge(it);
                return ok("7".equals(f.get("task")) ? "已恢复" : "已彻底删除");
            }
            case "9": // restore the whole recycle bin
            case "10": { // empty the recycle bin
                for (Item it : binOf(uid)) {
                    if ("9".equals(f.get("task"))) restore(it);
                    else purge(it);
                }
                return ok("9".equals(f.get("task")) ? "已全部恢复" : "回收站已清空");
            }
            case "11": { // file description: file_id, desc
                Item it = own(uid, f.get("file_id"), false);
                if (it == null) return fail("文件不存在");
                it.desc = f.getOrDefault("desc", "");
                return ok("修改成功");
            }
            case "12": { // file description text: file_id
                Item it = own(uid, f.get("file_id"), false);
                return it == null ? fail("文件不存在") : ok(it.desc);
            }
            case "16": // folder password: folder_id, shows (1 on, 0 off), shownames (password)
            case "23": { // file password: file_id, shows, shownames
                boolean folder = "16".equals(f.get("task"));
                Item it = own(uid, f.get(folder ? "folder_id" : "file_id"), folder);
                if (it == null) return fail(folder ? "文件夹不存在" : "文件不存在");
                String pwd = f.getOrDefault("shownames", "").trim();
                if (!pwd.isEmpty()) it.pwd = pwd;
                it.hasPwd = "1".equals(f.get("shows"));
                return ok("设置成功");
            }
            case "18": // folder share info: folder_id
            case "22": { // file share info: file_id
                boolean folder = "18".equals(f.get("task"));
                Item it = own(uid, f.get(folder ? "folder_id" : "file_id"), folder);
                if (it == null) return fail(folder ? "文件夹不存在" : "文件不存在");
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("url", base + it.code);
                info.put("pwd", it.pwd);
                info.put("hasPwd", it.hasPwd ? 1 : 0);
                info.put("describe", it.desc);
                Map<String, Object> r = ok("");
                r.put("info", info);
                return r;
            }
            case "19": { // every folder of the user
                List<Map<String, Object>> list = new ArrayList<>();
                for (Item it : items.values()) {
                    if (it.folder && it.uid == uid && alive(it)) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("folder_id", it.id);
                        m.put("folder_name", it.name);
                        list.add(m);
                    }
                }
                Map<String, Object> r = ok("");
                r.put("folders", list);
                return r;
            }
            case "20": { // move a file: file_id, folder_id (target, -1 = root)
                Item it = own(uid, f.get("file_id"), false);
                if (it == null) return fail("文件不存在");
                if (!isFolderOrRoot(uid, num(f.get("folder_id")))) return fail("文件夹不存在");
                it.parent = num(f.get("folder_id"));
                return ok("移动成功");
            }
            default:
                return fail("未知任务");
        }
    }

    private static Map<String, Object> listing(int uid, String queryUid, long folderId, int page) {
        if (!String.valueOf(uid).equals(queryUid)) return fail("uid 不符");
        if (!isFolderOrRoot(uid, folderId)) return fail("文件夹不存在");
        List<Map<String, Object>> all = new ArrayList<>();
        for (boolean folders : new boolean[]{true, false}) {
            for (Item it : items.values()) {
                if (it.folder != folders || it.uid != uid || it.parent != folderId || !alive(it)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                if (it.folder) {
                    m.put("name", it.name);
                    m.put("folderId", it.id);
                    m.put("describe", it.desc);
                } else {
                    m.put("name_all", it.name);
                    m.put("fileId", it.id);
                    m.put("icon", extension(it.name));
                    m.put("time", date(it.time));
                    m.put("size", size(it.size));
                    m.put("downloadCount", it.downloads);
                }
                all.add(m);
            }
        }
        Map<String, Object> r = ok("成功");
        r.put("files", pageOf(all, page));
        return r;
    }

    private static Map<String, Object> upload(int uid, String contentType, byte[] in) throws IOException {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!m.find()) return fail("没有文件");
        String folderId = null, fileName = null;
        byte[] content = null;
        byte[] delim = ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        // Each part runs from the end of its head (a blank line) to the next delimiter.
        int at = indexOf(in, ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1), 0);
        while (at >= 0) {
            int start = at + delim.length;
            int head = indexOf(in, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = head < 0 ? -1 : indexOf(in, delim, head);
            if (next < 0) break;
            String heads = new String(in, start, head - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile(";\\s*name=\"([^\"]*)\"").matcher(heads);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(heads);
            String part = name.find() ? name.group(1) : "";
            if (part.equals("folder_id")) folderId = new String(in, head + 4, next - head - 4, StandardCharsets.UTF_8);
            if (part.equals("upload_file") && file.find()) {
                fileName = file.group(1);
                content = java.util.Arrays.copyOfRange(in, head + 4, next);
            }
            at = next + 2;
        }
        if (content == null || fileName.isEmpty()) return fail("没有文件");
        long folder = folderId == null ? -1 : num(folderId.trim());
        if (!isFolderOrRoot(uid, folder)) return fail("文件夹不存在");
        Item it = store(uid, folder, fileName, content);
        Map<String, Object> r = ok("上传成功");
        r.put("id", it.id);
        r.put("encryptId", it.code);
        return r;
    }

    // ---- pages the app reads

    private static Reply recyclePage(int uid) {
        StringBuilder sb = new StringBuilder("<div class=\"list\">\n");
        for (Item it : binOf(uid)) {
            String idField = it.folder ? "folder_id=" : "file_id=";
            sb.append("<div class=\"my\"><a href=\"")
                    .append(it.folder ? "mydisk.php?item=files&amp;folder_id=" + it.id : base + it.code)
                    .append("\">").append(esc(it.name)).append("</a></div>\n")
                    .append("<div class=\"info\"><span>").append(it.folder ? "-" : size(it.size))
                    .append("</span><span>").append(date(it.deletedTime))
                    .append("</span><span><a href=\"mydisk.php?item=recycle&amp;action=files&amp;").append(idField)
                    .append(it.id).append("\">查看</a></span></div>\n");
        }
        return html(200, "回收站", sb.append("</div>").toString());
    }

    private static Reply userPage(int uid) {
        User user = null;
        for (User u : users.values()) if (u.uid == uid) user = u;
        StringBuilder sb = new StringBuilder("<div id=\"user\"><span id=\"username\">").append(esc(user.name))
                .append("</span> <span id=\"uid\">").append(uid).append("</span></div>\n");
        for (Item it : items.values()) {
            if (it.uid == uid && it.parent == -1 && alive(it)) {
                sb.append("<div class=\"f\"><a href=\"").append(base).append(it.code).append("\">")
                        .append(esc(it.name)).append("</a></div>\n");
            }
        }
        return html(200, "我的文件", sb.toString());
    }

    /** File share page: name, size, time and id; then the sign page frame, or the password sign. */
    private static Reply fileSharePage(Item it) {
        StringBuilder sb = new StringBuilder("<div class=\"mb\"><div class=\"md\">").append(esc(it.name))
                .append("<span class=\"mtt\">( ").append(size(it.size)).append(" )</span></div>\n")
                .append("<div class=\"mf\">").append(date(it.time)).append("<a href=\"").append(it.code)
                .append("?f=").append(it.id).append("&amp;p\">分享</a></div></div>\n");
        if (it.hasPwd) {
            String sign = token(24);
            signs.put(sign, it);
            sb.append("<input id=\"pwd\" type=\"password\"><button onclick=\"down_p()\">提交</button>\n<script>\n")
                    .append("var pwdsign = '").append(sign).append("';\n")
                    .append("function down_p(){ var pwd = document.getElementById('pwd').value;\n")
                    .append("post('ajaxm.php', {'action':'downprocess','sign':pwdsign,'p':pwd}); }\n</script>\n");
        } else {
            sb.append("<iframe class=\"ifr2\" name=\"").append(System.currentTimeMillis() / 1000)
                    .append("\" src=\"?fn=").append(it.code).append("\" frameborder=\"0\" scrolling=\"no\"></iframe>\n");
        }
        return html(200, esc(it.name), sb.toString());
    }

    /** The framed page of a file without password: the sign (and signs) that ajaxm.php takes. */
    private static Reply signPage(Item it) {
        if (it == null || it.folder || it.hasPwd || !alive(it)) return html(404, "404", "<p>文件取消分享了</p>");
        String sign = token(24);
        signs.put(sign, it);
        return html(200, "下载", "<script>\nvar ajaxdata = '" + it.code + "';\n"
                + "var data = {'action':'downprocess',\n'signs':ajaxdata,\n'sign':'" + sign + "',\n'p':''};\n</script>");
    }

    /** Folder share page: scripts only (no body text); the fields filemoreajax.php takes. */
    private static Reply folderSharePage(Item it) {
        String k = token(12);
        keys.put(k, it);
        String script = "<script>\nvar tval = '" + System.currentTimeMillis() / 1000 + "';\nvar kval = '" + k + "';\n"
                + "var data = {'lx':2,\n'fid':" + it.id + ",\n'uid':'" + it.uid + "',\n'rep':'0',\n"
                + "'t':tval,\n'k':kval,\n'up':1};\n</script>";
        return new Reply(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + esc(it.name) + "</title>" + script + "</head><body></body></html>");
    }

    private static Map<String, Object> directLink(Map<String, String> f) {
        Item it = signs.get(f.getOrDefault("sign", ""));
        if (!"downprocess".equals(f.get("action")) || it == null || !alive(it)) return fail("文件取消分享了");
        if (it.hasPwd && !it.pwd.equals(f.get("p"))) return fail("密码不正确");
        String t = token(24);
        links.put(t, it);
        it.downloads++;
        Map<String, Object> r = ok("成功");
        r.put("dom", base.substring(0, base.length() - 1));
        r.put("url", t);
        return r;
    }

    private static Map<String, Object> folderShareList(Map<String, String> f) {
        Item folder = keys.get(f.getOrDefault("k", ""));
        if (folder == null || !alive(folder) || folder.id != num(f.get("fid"))
                || !String.valueOf(folder.uid).equals(f.get("uid"))) {
            return fail("文件夹取消分享了");
        }
        if (folder.hasPwd && !folder.pwd.equals(f.get("pwd"))) return fail("密码不正确");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Item it : items.values()) {
            if (it.folder || it.parent != folder.id || !alive(it)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name_all", it.name);
            m.put("extension", extension(it.name));
            m.put("time", date(it.time));
            m.put("size", size(it.size));
            m.put("id", it.code);
            all.add(m);
        }
        Map<String, Object> r = ok("成功");
        r.put("files", pageOf(all, (int) Math.max(1, num(f.get("pg")))));
        return r;
    }

    private static Reply download(Item it, String range) {
        if (it == null || !alive(it)) return html(404, "404", "<p>文件不存在</p>");
        Reply r = new Reply(200, "application/octet-stream", "");
        r.file = dir.resolve(String.valueOf(it.id));
        r.len = it.size;
        if (range != null) {
            Matcher m = Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range.trim());
            long from = -1, to = it.size - 1;
            if (m.matches() && !m.group(1).isEmpty()) {
                from = Long.parseLong(m.group(1));
                if (!m.group(2).isEmpty()) to = Math.min(to, Long.parseLong(m.group(2)));
            } else if (m.matches() && !m.group(2).isEmpty()) {
                from = Math.max(0, it.size - Long.parseLong(m.group(2)));
            }
            if (from < 0 || from > to) {
                Reply bad = new Reply(416, "text/plain; charset=utf-8", "");
                bad.range = "bytes */" + it.size;
                return bad;
            }
            r.code = 206;
            r.from = from;
            r.len = to - from + 1;
            r.range = "bytes " + from + "-" + to + "/" + it.size;
        }
        return r;
    }

    // ---- items

    private static Item newItem(int uid, boolean folder, long parent, String name) {
        Item it = new Item();
        it.id = nextId++;
        it.uid = uid;
        it.folder = folder;
        it.parent = parent;
        it.name = name;
        it.time = System.currentTimeMillis();
        it.pwd = token(4);
        do {
            it.code = (folder ? "b" : "i") + token(8);
        } while (codes.containsKey(it.code));
        items.put(it.id, it);
        codes.put(it.code, it);
        return it;
    }

    private static Item store(int uid, long folderId, String name, byte[] content) throws IOException {
        if (dir == null) dir = Files.createTempDirectory("drive-server");
        Item it = newItem(uid, false, folderId, name);
        it.size = content.length;
        Files.write(dir.resolve(String.valueOf(it.id)), content);
        return it;
    }

    /** An item of this user and kind, not in the recycle bin (nor under a folder that is). */
    private static Item own(int uid, String id, boolean folder) {
        Item it = items.get(num(id));
        return it != null && it.uid == uid && it.folder == folder && alive(it) ? it : null;
    }

    private static boolean isFolderOrRoot(int uid, long id) {
        return id == -1 || own(uid, String.valueOf(id), true) != null;
    }

    private static boolean alive(Item it) {
        for (Item at = it; at != null; at = items.get(at.parent)) {
            if (at.deleted) return false;
        }
        return true;
    }

    /** The items deleted by the user (what the recycle bin shows), oldest deletion first. */
    private static List<Item> binOf(int uid) {
        List<Item> bin = new ArrayList<>();
        for (Item it : items.values()) if (it.deleted && it.uid == uid) bin.add(it);
        bin.sort(Comparator.comparingLong(it -> it.deletedTime));
        return bin;
    }

    private static void restore(Item it) {
        it.deleted = false;
        // An item whose folder is gone or still in the bin comes back in the root.
        Item parent = items.get(it.parent);
        if (it.parent != -1 && (parent == null || !alive(parent))) it.parent = -1;
    }

    private static void purge(Item it) throws IOException {
        for (Item child : new ArrayList<>(items.values())) {
            if (child.parent == it.id && items.containsKey(child.id)) purge(child);
        }
        items.remove(it.id);
        codes.remove(it.code);
        if (!it.folder) Files.deleteIfExists(dir.resolve(String.valueOf(it.id)));
    }

    // ---- small helpers

    private static Map<String, Object> ok(String info) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", 1);
        r.put("info", info);
        return r;
    }

    private static Map<String, Object> fail(String info) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", 0);
        r.put("info", info);
        return r;
    }

    private static Reply json(Map<String, Object> map) {
        return new Reply(200, "application/json; charset=utf-8", gson.toJson(map));
    }

    private static Reply html(int code, String title, String body) {
        return new Reply(code, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + title + "</title></head><body>\n" + body + "\n</body></html>");
    }

    private static <T> List<T> pageOf(List<T> all, int page) {
        int from = (int) Math.min(all.size(), (long) (page - 1) * PAGE_SIZE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    private static long num(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int indexOf(byte[] in, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= in.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (in[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String token(int n) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    private static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    private static String size(long n) {
        if (n < 1024) return n + " B";
        if (n < 1024 * 1024) return String.format(Locale.ROOT, "%.1f K", n / 1024.0);
        return String.format(Locale.ROOT, "%.1f M", n / 1024.0 / 1024.0);
    }

    private static String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(time));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

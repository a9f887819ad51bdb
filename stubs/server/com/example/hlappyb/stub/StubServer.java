// Stand-in for the app's backend and for the Qiniu cloud storage, used in development and tests.
// It runs in memory, seeded from stubs/server/data.json; it is not the real service.
package com.example.hlappyb.stub;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;

public class StubServer {
    public static final int PORT = 18089;
    public static final String ACCESS_KEY = "stubAccessKey";
    public static final String SECRET_KEY = "stubSecretKey";
    public static final String BUCKET = "hlappyb";
    private static final int PAGE_SIZE = 5;
    private static StubServer instance;

    public final int port;
    public final String base;
    public int latestVersion, minimumVersion;

    private final JsonObject data;
    private final File filesDir;
    private final HttpServer http;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> memberIds = new HashMap<>();
    private final Map<String, Map<String, Object>> infos = new HashMap<>();
    private final Map<String, Long> applyTimes = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> messages = new HashMap<>();
    private final Map<String, List<String>> feedbacks = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    public static synchronized StubServer ensureStarted() {
        try {
            if (instance == null) instance = new StubServer(PORT, new File("stubs/server/data.json"));
            return instance;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : PORT, new File("stubs/server/data.json"));
        System.out.println("Stub server listening on " + s.base);
        Thread.currentThread().join();
    }

    public StubServer(int port, File dataFile) throws IOException {
        this.port = port;
        this.base = "http://127.0.0.1:" + port + "/";
        this.data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        this.filesDir = new File(dataFile.getAbsoluteFile().getParentFile(), "files");
        latestVersion = data.get("latestVersion").getAsInt();
        minimumVersion = data.get("minimumVersion").getAsInt();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    public synchronized String codeOf(String phone) { return codes.get(phone); }

    public synchronized byte[] file(String key) { return uploads.get(key); }

    /** What Apply.sub_info stored for a member: real_name, idcard, loan_use, job_class, pic_face, pic_opposite, pic_hold. */
    public synchronized Map<String, Object> memberInfo(String memberId) {
        Map<String, Object> m = infos.get(memberId);
        return m == null ? null : new LinkedHashMap<>(m);
    }

    public synchronized List<String> feedbacks(String memberId) {
        List<String> l = feedbacks.get(memberId);
        return l == null ? Collections.<String>emptyList() : new ArrayList<>(l);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/file/")) {
                serveFile(ex, path.substring(6));
            } else if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/article/")) {
                serveArticle(ex, path.substring(9));
            } else if ("POST".equals(ex.getRequestMethod()) && ctype.startsWith("multipart/form-data")) {
                upload(ex, ctype);
            } else if ("POST".equals(ex.getRequestMethod()) && "/".equals(path)) {
                Map<String, String> q = parseForm(ex.getRequestURI().getRawQuery());
                Map<String, String> f = parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
                Map<String, Object> reply;
                synchronized (this) {
                    reply = service(String.valueOf(q.get("service")), f);
                }
                json(ex, 200, reply);
            } else {
                json(ex, 404, reply(404, "未知接口", null));
            }
        } catch (Exception e) {
            e.printStackTrace();
            json(ex, 500, reply(500, "服务器错误", null));
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> service(String name, Map<String, String> f) throws Exception {
        String member = f.get("member_id");
        switch (name) {
            case "Index.newHome": return ok("获取成功", home());
            case "Prod.gethotList": return hotList(f);
            case "Prod.getDetail": {
                JsonObject p = product(f.get("id"));
                return p == null ? reply(404, "产品不存在", null) : ok("获取成功", productMap(p, true));
            }
            case "Product.upgrade": {
                int v = toInt(f.get("version"), 0);
                List<String> prompt = strings(data.getAsJsonArray("updatePrompt"));
                return ok("获取成功", map("is_update", v >= latestVersion ? 0 : v < minimumVersion ? 2 : 1,
                        "prompt", prompt, "update_url", abs(data.get("updateUrl").getAsString())));
            }
            case "Apply.getBasicConfig": return ok("获取成功", map("id", data.get("configProductId").getAsString()));
            case "User.sendCode": {
                String phone = trim(f.get("phone"));
                if (phone.isEmpty()) return reply(400, "请输入手机号", null);
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("SMS code for " + phone + ": " + code);
                return ok("验证码已发送", null);
            }
            case "User.login": {
                String phone = trim(f.get("phone"));
                String code = codes.get(phone);
                if (phone.isEmpty() || code == null || !code.equals(trim(f.get("code")))) return reply(400, "验证码错误", null);
                String id = memberIds.get(phone);
                if (id == null) memberIds.put(phone, id = String.valueOf(memberIds.size() + 1));
                return ok("登录成功", map("member_id", id));
            }
            case "Apply.subinfo_form": {
                Map<String, Object> info = info(member);
                List<Object> list = new ArrayList<>();
                list.add(map("value", info.get("real_name")));
                list.add(map("value", info.get("idcard")));
                list.add(map("value", info.get("loan_use"), "value1", options("loanUses")));
                list.add(map("value", info.get("job_class"), "value1", options("jobClasses")));
                return ok("获取成功", list);
            }
            case "Apply.pic_form": {
                Map<String, Object> info = info(member);
                return ok("获取成功", map("pic_face", info.get("pic_face"), "pic_opposite", info.get("pic_opposite"), "pic_hold", info.get("pic_hold")));
            }
            case "Apply.sub_info": return subInfo(f);
            case "Apply.checkifapply": {
                Long t = applyTimes.get(member);
                return ok("获取成功", map("create_time", t == null ? "" : String.valueOf(t)));
            }
            case "Message.getList": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> m : msgs(member)) {
                    list.add(new LinkedHashMap<>(m));
                    m.put("is_read", 1);
                }
                return ok("获取成功", map("list", list));
            }
            case "Message.unreadNum": {
                int n = 0;
                for (Map<String, Object> m : msgs(member)) if (Integer.valueOf(0).equals(m.get("is_read"))) n++;
                return ok("获取成功", map("num", n));
            }
            case "Feedback.add": {
                String content = trim(f.get("content"));
                if (content.isEmpty()) return reply(400, "请输入反馈内容", null);
                List<String> l = feedbacks.get(trim(member));
                if (l == null) feedbacks.put(trim(member), l = new ArrayList<>());
                l.add(content);
                return ok("反馈成功", null);
            }
            case "Qiniu.getToken": return ok("获取成功", map("token", makeToken(System.currentTimeMillis() / 1000 + 3600)));
            default: return reply(404, "未知接口", null);
        }
    }

    private Map<String, Object> home() {
        List<Object> types = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("types")) {
            JsonObject t = e.getAsJsonObject();
            types.add(map("id", str(t, "id"), "name", str(t, "name"), "imagerUrl", abs(str(t, "image"))));
        }
        List<Object> cats = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            List<Object> prods = new ArrayList<>();
            for (JsonObject p : productsOf(str(c, "id"))) if (prods.size() < 6) prods.add(productMap(p, false));
            cats.add(map("id", str(c, "id"), "title", str(c, "title"), "is_start", c.get("is_start").getAsInt(), "list", prods));
        }
        List<Object> strategies = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("strategies")) {
            JsonObject s = e.getAsJsonObject();
            strategies.add(map("imageUrl", abs(str(s, "image")), "linkUrl", abs(str(s, "link"))));
        }
        List<Object> articles = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            articles.add(map("image", abs(str(a, "image")), "title", str(a, "title"), "subTitle", str(a, "subTitle"),
                    "linkUrl", abs("article/" + str(a, "id"))));
        }
        List<Object> cards = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("cards")) {
            JsonObject c = e.getAsJsonObject();
            cards.add(map("image", abs(str(c, "image")), "title", str(c, "title"), "subTitle", str(c, "subTitle"),
                    "extend_field", map("apply", str(c, "apply"), "type_class", strings(c.getAsJsonArray("labels")))));
        }
        return map("prod_class", map("is_start", 1, "list", types), "class_list", map("list", cats),
                "strategies", map("list", strategies), "information", map("list", articles), "extend", map("list", cards));
    }

    private Map<String, Object> hotList(Map<String, String> f) {
        List<JsonObject> all = productsOf(trim(f.get("class_id")));
        int page = Math.max(1, toInt(f.get("page"), 1));
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < all.size() && i < page * PAGE_SIZE; i++) list.add(productMap(all.get(i), true));
        return ok("获取成功", map("total", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE, "list", list));
    }

    private Map<String, Object> subInfo(Map<String, String> f) {
        String member = trim(f.get("member_id"));
        String type = trim(f.get("type"));
        JsonObject json;
        try {
            json = JsonParser.parseString(String.valueOf(f.get("datajson"))).getAsJsonObject();
        } catch (RuntimeException e) {
            return reply(400, "提交数据格式错误", null);
        }
        if (member.isEmpty()) return reply(400, "请先登录", null);
        String[] keys;
        if ("1".equals(type)) keys = new String[]{"real_name", "idcard", "loan_use", "job_class"};
        else if ("2".equals(type)) keys = new String[]{"pic_face", "pic_opposite", "pic_hold"};
        else return reply(400, "提交类型错误", null);
        Map<String, Object> info = infos.get(member);
        if (info == null) infos.put(member, info = new LinkedHashMap<>());
        for (String k : keys) info.put(k, json.has(k) && !json.get(k).isJsonNull() ? json.get(k).getAsString() : "");
        if ("2".equals(type)) return ok("照片提交成功", null);
        long now = System.currentTimeMillis() / 1000;
        applyTimes.put(member, now);
        msgs(member).add(map("title", "申请已提交", "content", "您的借款申请已提交，正在审核中",
                "time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(now * 1000)), "is_read", 0));
        return ok("提交成功", null);
    }

    // Qiniu form upload: multipart fields token, key (optional), crc32, x:* params and file.
    private void upload(HttpExchange ex, String ctype) throws Exception {
        ex.getResponseHeaders().set("X-Reqid", "stub" + Long.toHexString(random.nextLong()));
        ex.getResponseHeaders().set("X-Log", "stub-up");
        String boundary = ctype.replaceAll("(?s).*boundary=\"?([^\";]+)\"?.*", "$1");
        Map<String, byte[]> parts = parseMultipart(readAll(ex.getRequestBody()), boundary);
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        byte[] content = parts.get("file");
        String error = !tokenValid(token) ? "bad token" : content == null ? "file is empty" : null;
        if (error == null && parts.containsKey("crc32")) {
            CRC32 crc = new CRC32();
            crc.update(content);
            if (!String.valueOf(crc.getValue()).equals(new String(parts.get("crc32"), StandardCharsets.UTF_8).trim())) error = "unmatched checksum";
        }
        if (error != null) {
            json(ex, "bad token".equals(error) ? 401 : 400, map("error", error));
            return;
        }
        String hash = etag(content);
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
        synchronized (this) {
            // A later upload under the same key silently replaces the earlier bytes. Qiniu, for a
            // token whose scope names only the bucket, refuses to overwrite a key that already
            // holds different content.
            uploads.put(key, content);
        }
        json(ex, 200, map("hash", hash, "key", key));
    }

    private void serveFile(HttpExchange ex, String key) throws IOException {
        byte[] body = file(key);
        File f = new File(filesDir, key);
        if (body == null && !key.contains("/") && !key.contains("\\") && !key.startsWith(".") && f.isFile()) body = Files.readAllBytes(f.toPath());
        if (body == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String k = key.toLowerCase();
        String type = k.endsWith(".png") ? "image/png" : k.endsWith(".jpg") || k.endsWith(".jpeg") ? "image/jpeg"
                : k.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        send(ex, 200, type, body);
    }

    private void serveArticle(HttpExchange ex, String id) throws IOException {
        for (JsonElement e : data.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "id").equals(id)) {
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(a, "title") + "</title></head><body><h1>"
                        + str(a, "title") + "</h1><p>" + str(a, "text") + "</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private String makeToken(long deadline) throws Exception {
        String policy = b64(gson.toJson(map("scope", BUCKET, "deadline", deadline)).getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + b64(hmac(policy)) + ":" + policy;
    }

    private boolean tokenValid(String token) throws Exception {
        String[] p = token.split(":");
        if (p.length != 3 || !ACCESS_KEY.equals(p[0]) || !MessageDigest.isEqual(b64(hmac(p[2])).getBytes(StandardCharsets.UTF_8), p[1].getBytes(StandardCharsets.UTF_8))) return false;
        try {
            JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(p[2]), StandardCharsets.UTF_8)).getAsJsonObject();
            // Only the signature and deadline are checked and the scope is never read, so a token
            // works for any key and every upload lands in one map. Qiniu stores the file in the
            // bucket the scope names and, for a bucket:key scope, accepts only that key.
            return policy.get("deadline").getAsLong() >= System.currentTimeMillis() / 1000;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static byte[] hmac(String s) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(SECRET_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return mac.doFinal(s.getBytes(StandardCharsets.UTF_8));
    }

    // Qiniu's etag: urlsafe-base64 of 0x16 + sha1(data) up to 4 MB, else 0x96 + sha1 of the 4 MB blocks' sha1s.
    private static String etag(byte[] c) throws Exception {
        int block = 4 << 20;
        byte[] sha = MessageDigest.getInstance("SHA-1").digest(c);
        if (c.length > block) {
            MessageDigest all = MessageDigest.getInstance("SHA-1");
            for (int off = 0; off < c.length; off += block)
                all.update(MessageDigest.getInstance("SHA-1").digest(Arrays.copyOfRange(c, off, Math.min(c.length, off + block))));
            sha = all.digest();
        }
        byte[] out = new byte[21];
        out[0] = (byte) (c.length > block ? 0x96 : 0x16);
        System.arraycopy(sha, 0, out, 1, 20);
        return b64(out);
    }

    private static Map<String, byte[]> parseMultipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delim, 0);
        while (start >= 0) {
            int next = indexOf(body, delim, start + delim.length);
            if (next < 0) break;
            int headEnd = indexOf(body, sep, start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                String name = head.replaceAll("(?is).*content-disposition:[^\r\n]*?\\bname=\"([^\"]*)\".*", "$1");
                if (!name.equals(head)) parts.put(name, Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2)));
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private List<JsonObject> productsOf(String classId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (classId.isEmpty() || strings(p.getAsJsonArray("classes")).contains(classId)) out.add(p);
        }
        return out;
    }

    private JsonObject product(String id) {
        for (JsonElement e : data.getAsJsonArray("products")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private Map<String, Object> productMap(JsonObject p, boolean withName) {
        Map<String, Object> m = map("id", str(p, "id"), "time", str(p, "time"), "passing", str(p, "passing"),
                "money", str(p, "money"), "subTitle", str(p, "subTitle"), "productImage", abs(str(p, "productImage")));
        if (withName) m.put("name", str(p, "name"));
        return m;
    }

    private Map<String, Object> info(String member) {
        Map<String, Object> m = new HashMap<>();
        for (String k : new String[]{"real_name", "idcard", "loan_use", "job_class", "pic_face", "pic_opposite", "pic_hold"}) m.put(k, "");
        if (infos.containsKey(trim(member))) m.putAll(infos.get(trim(member)));
        return m;
    }

    private List<Object> options(String name) {
        List<Object> out = new ArrayList<>();
        for (String s : strings(data.getAsJsonArray(name))) out.add(map("name", s));
        return out;
    }

    private List<Map<String, Object>> msgs(String member) {
        List<Map<String, Object>> l = messages.get(trim(member));
        if (l == null) messages.put(trim(member), l = new ArrayList<>());
        return l;
    }

    private String abs(String url) { return url.startsWith("http://") || url.startsWith("https://") ? url : base + url; }

    private static String str(JsonObject o, String k) { return o.has(k) ? o.get(k).getAsString() : ""; }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> reply(int ret, String msg, Object data) { return map("ret", ret, "msg", msg, "data", data); }

    private static Map<String, Object> ok(String msg, Object data) { return reply(200, msg, data); }

    private static String trim(String s) { return s == null ? "" : s.trim(); }

    private static int toInt(String s, int dflt) {
        try {
            return Integer.parseInt(trim(s));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static String b64(byte[] b) { return Base64.getUrlEncoder().encodeToString(b); }

    private static Map<String, String> parseForm(String s) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) m.put(URLDecoder.decode(pair, "UTF-8"), "");
            else m.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void json(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

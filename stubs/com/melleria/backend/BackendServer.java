// Stand-in for the app's server (backend): a small working replacement on the JDK HTTP server.
// Core: routing by the path of each ServerUrls constant, form/multipart parsing, app key, token and
// signature checks, paging, JSON answers, placeholder images, uploaded files and the payment notify;
// /download/ serves a placeholder app package.
package com.melleria.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.melleria.linmen.endpoints.ServerUrls;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer {

    /** An answer of the endpoint, computed from the request and the store. */
    interface Api {
        JsonObject call(Req r) throws Exception;
    }

    /** A refusal: answered as {"status":"fail","message":...}. */
    static final class Fail extends Exception {
        Fail(String message) {
            super(message);
        }
    }

    /** One request: its parameters (a value is null when the pair came without '='), user, file. */
    static final class Req {
        final List<String[]> params = new ArrayList<>();
        final Store st;
        String base;
        JsonObject user;
        byte[] file;

        Req(Store st) {
            this.st = st;
        }

        String raw(String name) {
            for (String[] p : params)
                if (p[0].equals(name))
                    return p[1];
            return null;
        }

        String p(String name) {
            String v = raw(name);
            return v == null ? "" : v.trim();
        }

        boolean has(String name) {
            return !p(name).isEmpty();
        }

        int num(String name, int def) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String need(String name, String message) throws Fail {
            if (!has(name))
                throw new Fail(message);
            return p(name);
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Api> routes = new HashMap<>();
    private final Set<String> signed = new HashSet<>();
    final Store store;
    private HttpServer http;

    private BackendServer(Store store) {
        this.store = store;
    }

    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(Store.load());
            AccountApi.register(s);
            CatalogueApi.register(s);
            OrderApi.register(s);
            WalletApi.register(s);
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.http.createContext("/", s::handle);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) {
        int port = URI.create(ServerUrls.baseUrl).getPort();
        BackendServer s = start(port < 0 ? 80 : port);
        System.out.println("Backend stand-in listening on http://localhost:" + s.port() + " (seed: " + Store.seedPath() + ")");
    }

    /** Registers an endpoint under the path of its ServerUrls constant. */
    void on(String url, boolean sign, Api api) {
        String path = URI.create(url).getPath();
        routes.put(path, api);
        if (sign)
            signed.add(path);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            synchronized (store) {
                if (path.startsWith("/img/")) {
                    send(ex, 200, "image/png", Images.png(path.substring(5)));
                    return;
                }
                if (path.startsWith("/download/")) {
                    send(ex, 200, "application/vnd.android.package-archive", path.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (path.startsWith("/upload/")) {
                    Store.Upload up = store.uploads.get(path.substring(8));
                    if (up == null)
                        send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    else
                        send(ex, 200, up.type, up.data);
                    return;
                }
                Req r = parse(ex);
                JsonObject answer;
                int code = 200;
                try {
                    if (path.equals("/notify/pay")) {
                        answer = WalletApi.notifyPay(r);
                    } else {
                        Api api = routes.get(path);
                        if (api == null) {
                            send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                            return;
                        }
                        if (!store.appUser.equals(r.raw("app_user")) || !store.appKey.equals(r.raw("app_key")))
                            throw new Fail("应用认证失败");
                        if (signed.contains(path))
                            checkSignature(r);
                        answer = api.call(r);
                    }
                } catch (Fail f) {
                    answer = fail(f.getMessage());
                    if (path.equals("/notify/pay"))
                        code = 400; // the payment stand-in reads the HTTP status
                }
                send(ex, code, "application/json;charset=UTF-8", GSON.toJson(out(answer, r.base)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=UTF-8", GSON.toJson(fail("服务器错误")).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Token and signature as the app makes them: HMAC-SHA1, keyed with appSecret + the user's code,
     * over the sorted, de-duplicated name+value strings, hex encoded. The app signs a null value as
     * the text "null" but the transport sends it empty, so an empty value is tried both ways.
     */
    private void checkSignature(Req r) throws Exception {
        String token = r.raw("access_token");
        Store.Token t = token == null ? null : store.accessTokens.get(token);
        if (t == null || t.until < System.currentTimeMillis())
            throw new Fail("登录已失效，请重新登录");
        JsonObject user = store.userById(t.userid);
        List<String[]> ps = new ArrayList<>();
        List<Integer> blanks = new ArrayList<>();
        for (String[] p : r.params)
            if (!p[0].equals("signature")) {
                if (p[1] == null || p[1].isEmpty())
                    blanks.add(ps.size());
                ps.add(p);
            }
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec((ServerUrls.appSecret + Store.text(user, "_code")).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        int k = Math.min(blanks.size(), 8);
        for (int mask = 0; mask < (1 << k); mask++) {
            TreeSet<String> parts = new TreeSet<>();
            for (int i = 0; i < ps.size(); i++) {
                int b = blanks.indexOf(i);
                String v = ps.get(i)[1];
                if (b >= 0 && b < k)
                    v = ((mask >> b) & 1) == 1 ? "null" : "";
                parts.add(ps.get(i)[0] + v);
            }
            byte[] h = mac.doFinal(String.join("", parts).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte x : h)
                hex.append(String.format("%02x", x & 0xff));
            if (hex.toString().equalsIgnoreCase(r.p("signature"))) {
                r.user = user;
                return;
            }
        }
        throw new Fail("签名错误");
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req(store);
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "localhost:" + port());
        form(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data"))
            multipart(body, type, r);
        else
            form(new String(body, StandardCharsets.ISO_8859_1), r.params);
        return r;
    }

    private static void form(String text, List<String[]> into) {
        if (text == null || text.isEmpty())
            return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty())
                continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? null : dec(pair.substring(eq + 1));
            into.add(new String[] { dec(name), value });
        }
    }

    private static String dec(String s) {
        // Body bytes were read as ISO-8859-1, so non-escaped UTF-8 bytes come back intact.
        String t = URLDecoder.decode(s, StandardCharsets.ISO_8859_1);
        return new String(t.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    /** Text parts become parameters; a part with a filename becomes the request's file. */
    private static void multipart(byte[] body, String type, Req r) {
        String boundary = null;
        for (String part : type.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary="))
                boundary = part.substring(9).replace("\"", "");
        }
        if (boundary == null)
            return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-')
                break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0)
                break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next)
                break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int end = next - 2; // CRLF before the next delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
            String name = headerValue(head, "name");
            String filename = headerValue(head, "filename");
            if (filename != null) {
                r.file = data;
            } else if (name != null) {
                r.params.add(new String[] { name, new String(data, StandardCharsets.UTF_8) });
            }
            pos = next;
        }
    }

    private static String headerValue(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer: for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++)
                if (data[i + j] != pat[j])
                    continue outer;
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    /** The answer as sent: keys starting with '_' are the server's own, image paths become URLs. */
    static JsonElement out(JsonElement e, String base) {
        if (e == null || e.isJsonNull())
            return new JsonPrimitive("");
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet())
                if (!en.getKey().startsWith("_"))
                    o.add(en.getKey(), out(en.getValue(), base));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray())
                a.add(out(x, base));
            return a;
        }
        String s = e.getAsString();
        if (s.startsWith("/img/") || s.startsWith("/upload/") || s.startsWith("/download/"))
            return new JsonPrimitive(base + s);
        return e.getAsJsonPrimitive().isString() ? e : new JsonPrimitive(s);
    }

    static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("message", message);
        return o;
    }

    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "fail");
        o.addProperty("message", message);
        o.add("list", new JsonArray());
        return o;
    }

    static JsonObject list(String message, List<JsonObject> rows) {
        JsonObject o = ok(message);
        JsonArray a = new JsonArray();
        for (JsonObject x : rows)
            a.add(x);
        o.add("list", a);
        return o;
    }

    /**
     * A page by pageno/pagesize with pagecount. Without pageno every row is answered. Past the last
     * page the answer is a refusal; with no rows at all, emptyFails decides (some screens show their
     * empty view only on a refusal).
     */
    static JsonObject page(Req r, List<JsonObject> rows, boolean emptyFails) throws Fail {
        if (!r.has("pageno")) {
            if (rows.isEmpty() && emptyFails)
                throw new Fail("暂无数据");
            JsonObject o = list("获取成功", rows);
            o.addProperty("pagecount", rows.isEmpty() ? "0" : "1");
            return o;
        }
        int no = r.num("pageno", 1), size = Math.max(1, r.num("pagesize", 10));
        int count = (rows.size() + size - 1) / size;
        if (rows.isEmpty() && no <= 1 && !emptyFails) {
            JsonObject o = list("暂无数据", rows);
            o.addProperty("pagecount", "0");
            return o;
        }
        if (rows.isEmpty() && no <= 1)
            throw new Fail("暂无数据");
        if (no < 1 || no > count)
            throw new Fail("没有更多了");
        JsonObject o = list("获取成功", rows.subList((no - 1) * size, Math.min(rows.size(), no * size)));
        o.addProperty("pagecount", String.valueOf(count));
        return o;
    }

    /** Plain placeholder pictures: a solid colour square, the colour taken from the name. */
    static final class Images {
        static byte[] png(String name) throws IOException {
            int h = name.hashCode();
            int rr = 120 + (h & 0x7f), gg = 120 + ((h >> 8) & 0x7f), bb = 120 + ((h >> 16) & 0x7f);
            int n = 64;
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < n; y++) {
                raw.write(0);
                for (int x = 0; x < n; x++) {
                    raw.write(rr);
                    raw.write(gg);
                    raw.write(bb);
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw.toByteArray());
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!d.finished())
                z.write(buf, 0, d.deflate(buf));
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
            chunk(png, "IHDR", new byte[] { 0, 0, 0, (byte) n, 0, 0, 0, (byte) n, 8, 2, 0, 0, 0 });
            chunk(png, "IDAT", z.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        }

        private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
            byte[] t = type.getBytes(StandardCharsets.US_ASCII);
            png.write(int32(data.length));
            png.write(t);
            png.write(data);
            CRC32 crc = new CRC32();
            crc.update(t);
            crc.update(data);
            png.write(int32((int) crc.getValue()));
        }

        private static byte[] int32(int v) {
            return new byte[] { (byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v };
        }
    }
}

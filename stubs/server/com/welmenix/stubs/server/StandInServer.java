/*
 * Stand-in for the app's backend (the company REST service that factory/net/RemoteService talks to).
 * Test/start only, never part of the app: a small HTTP server on 127.0.0.1 whose replies are
 * BaseRspModel JSON {"ReturnCode","Msg","Data"} computed from the request and from in-memory state
 * seeded from seed.json beside this file. The member's token travels in the "Token" header.
 */
package com.welmenix.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** Router, request parsing and the helpers the route groups share. */
public final class StandInServer {

    /** Header the app's Network puts the member's token in. */
    public static final String TOKEN_HEADER = "Token";

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    interface Handler {
        Object on(Req r);
    }

    /** A refused call: its ReturnCode and Msg. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this("400", msg);
        }
    }

    /** One request: path arguments, query and form fields (keys lower-cased), JSON body, the member. */
    static final class Req {
        String method;
        String[] args;
        final Map<String, String> p = new HashMap<>();
        JsonObject body = new JsonObject();
        byte[] raw = new byte[0];
        String contentType = "";
        Store.Member me;
        String msg = "成功";

        String s(String k) {
            String v = p.get(k.toLowerCase());
            if (v == null && body.has(k) && !body.get(k).isJsonNull()) v = body.get(k).getAsString();
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            String v = s(k);
            try {
                return v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String k) {
            String v = s(k);
            try {
                return v.isEmpty() ? 0 : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        boolean b(String k) {
            String v = s(k);
            return v.equalsIgnoreCase("true") || v.equals("1");
        }

        String need(String k, String what) {
            String v = s(k);
            if (v.isEmpty()) throw new Fail("请输入" + what);
            return v;
        }
    }

    private static final class Route {
        final String method;
        final String[] segs;
        final boolean auth;
        final Handler h;

        Route(String method, String pattern, boolean auth, Handler h) {
            this.method = method;
            this.segs = split(pattern);
            this.auth = auth;
            this.h = h;
        }

        String[] match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segs.length) return null;
            List<String> args = new ArrayList<>();
            for (int i = 0; i < segs.length; i++) {
                if (segs[i].startsWith("{")) args.add(path[i]);
                else if (!segs[i].equalsIgnoreCase(path[i])) return null;
            }
            return args.toArray(new String[0]);
        }
    }

    private final List<Route> routes = new ArrayList<>();
    final Store store;
    private HttpServer http;

    private StandInServer(Store store) {
        this.store = store;
        AccountRoutes.register(this);
        ShopRoutes.register(this);
        AuctionRoutes.register(this);
        ContentRoutes.register(this);
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with state seeded from seed.json. */
    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer(Store.seeded());
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.http.createContext("/download/", StandInServer::download);
        s.http.start();
        log("stand-in backend listening on " + s.url());
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL for the app's Network (System property yiyiyishu.baseUrl). */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code "sent" to this phone (also written to the log), or null. */
    public String lastSmsCode(String phone) {
        return store.sms.get(phone);
    }

    /** For a test's own state: the seed's keyed lists (group Banners or Adverts) under key set to a JSON array. */
    public void setKeyed(String group, String key, String jsonArray) {
        store.seed.getAsJsonObject(group).add(key, new JsonParser().parse(jsonArray));
    }

    /** For a test's own state: a field of an auction (e.g. IsHot) set to a JSON value. */
    public void setAuction(String id, String field, String jsonValue) {
        store.auction(id).add(field, new JsonParser().parse(jsonValue));
    }

    /** For a test's own state: one more article with this id and title (in no category, not on the home page). */
    public void addArticle(String id, String title) {
        store.articles.add(obj("Id", id, "Title", title));
    }

    /** java ... StandInServer [port]: runs until killed. */
    public static void main(String[] a) throws IOException {
        start(a.length > 0 ? Integer.parseInt(a[0]) : 8080);
    }

    void on(String method, String pattern, boolean auth, Handler h) {
        routes.add(new Route(method, pattern, auth, h));
    }

    static void log(String s) {
        System.out.println("[stand-in backend] " + s);
        System.out.flush();
    }

    static String[] split(String path) {
        String p = path.replaceAll("^/+|/+$", "");
        return p.isEmpty() ? new String[0] : p.split("/+");
    }

    private void serve(HttpExchange ex) throws IOException {
        JsonObject out = new JsonObject();
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase();
            String[] path = split(ex.getRequestURI().getRawPath());
            for (int i = 0; i < path.length; i++) path[i] = URLDecoder.decode(path[i], "UTF-8");
            Route route = null;
            for (Route rt : routes) {
                if ((r.args = rt.match(r.method, path)) != null) {
                    route = rt;
                    break;
                }
            }
            if (route == null) throw new Fail("404", "没有这个接口: " + r.method + " " + ex.getRequestURI().getPath());
            parseForm(ex.getRequestURI().getRawQuery(), r.p);
            r.raw = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            r.contentType = ct == null ? "" : ct;
            String text = new String(r.raw, StandardCharsets.UTF_8);
            if (r.contentType.contains("form-urlencoded")) parseForm(text, r.p);
            else if (r.contentType.contains("json") && !text.trim().isEmpty()) {
                JsonElement e = new JsonParser().parse(text);
                if (e.isJsonObject()) r.body = e.getAsJsonObject();
            }
            String token = ex.getRequestHeaders().getFirst(TOKEN_HEADER);
            r.me = token == null ? null : store.byToken.get(token);
            if (route.auth && r.me == null) throw new Fail("401", "请先登录");
            synchronized (store) {
                Object data = route.h.on(r);
                out.addProperty("ReturnCode", "200");
                out.addProperty("Msg", r.msg);
                out.add("Data", GSON.toJsonTree(data));
            }
        } catch (Fail f) {
            out.addProperty("ReturnCode", f.code);
            out.addProperty("Msg", f.getMessage());
            out.add("Data", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            out.addProperty("ReturnCode", "500");
            out.addProperty("Msg", "服务器错误: " + e);
            out.add("Data", null);
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** A file that version info's DownloadUrl names: a stand-in body, not a real package. */
    private static void download(HttpExchange ex) throws IOException {
        byte[] bytes = ("stand-in of " + ex.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8").toLowerCase(),
                    URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    // ---- helpers shared by the route groups ----

    static final AtomicInteger SEQ = new AtomicInteger(1000);

    static String newId(String prefix) {
        return prefix + SEQ.incrementAndGet();
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Page pageNo (1-based) of limit items of a list (PageNo/pageNo and Limit/limit, any case). */
    static <T> List<T> page(Req r, List<T> all) {
        int pageNo = Math.max(1, r.i("PageNo", 1));
        int limit = r.i("Limit", 10);
        if (limit <= 0) limit = 10;
        int from = Math.min(all.size(), (pageNo - 1) * limit);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    /** {"TotalCount": n, key: page} */
    static JsonObject paged(Req r, String key, List<JsonObject> all) {
        JsonObject o = new JsonObject();
        o.addProperty("TotalCount", all.size());
        o.add(key, GSON.toJsonTree(page(r, all)));
        return o;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static double num(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : 0;
    }

    static boolean bool(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() && o.get(k).getAsBoolean();
    }

    static List<JsonObject> list(JsonElement e) {
        List<JsonObject> l = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : (JsonArray) e) l.add(x.getAsJsonObject());
        return l;
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    static String read(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[8192];
        try (InputStreamReader rd = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            for (int n; (n = rd.read(buf)) > 0; ) sb.append(buf, 0, n);
        }
        return sb.toString();
    }
}

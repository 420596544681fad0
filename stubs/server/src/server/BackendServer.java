package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend: every API method is a form POST to /<method>, answered with
 * {"code", "msg", "data"} (code 1 = success) from the in-memory {@link Store}. /img/* serves a
 * small solid-colour PNG so picture URLs load.
 */
public class BackendServer {

    public interface Handler {
        Object handle(Req r) throws ApiError;
    }

    public static class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its form and query parameters, and the store. */
    public static class Req {
        public final Map<String, String> params;
        public final Store store;

        Req(Map<String, String> params, Store store) {
            this.params = params;
            this.store = store;
        }

        public String param(String name) throws ApiError {
            String v = params.get(name);
            if (v == null || v.isEmpty()) throw new ApiError(0, "缺少参数：" + name);
            return v;
        }

        public String paramOr(String name, String def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : v;
        }

        public int intParam(String name) throws ApiError {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                throw new ApiError(0, "参数错误：" + name);
            }
        }

        /** The user of the `token` parameter. */
        public JsonObject requireUser() throws ApiError {
            JsonObject u = store.userByToken(params.get("token"));
            if (u == null) throw new ApiError(401, "请先登录");
            return u;
        }
    }

    public final Store store;
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> rawRoutes = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    private BackendServer(int port) throws IOException {
        store = Store.load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        HomeRoutes.register(this);
        AccountRoutes.register(this);
        AddressRoutes.register(this);
        ShopRoutes.register(this);
        OrderRoutes.register(this);
        ErrandRoutes.register(this);
        CartRoutes.register(this);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.http.start();
        System.out.println("[server] 后台已启动 http://127.0.0.1:" + s.port() + "/");
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** An API method: replies inside the envelope. */
    public void route(String method, Handler h) {
        routes.put(method, h);
    }

    /** A path answered with the handler's JSON as it is (WeChat's sns endpoints). */
    public void rawRoute(String path, Handler h) {
        rawRoutes.put(path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.startsWith("img/")) {
                send(ex, "image/png", png(path));
                return;
            }
            Map<String, String> params = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), params);
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            Req req = new Req(params, store);
            Handler raw = rawRoutes.get(path);
            JsonElement reply;
            if (raw != null) {
                reply = call(raw, req, true);
            } else {
                Handler h = routes.get(path);
                reply = h == null ? envelope(404, "接口不存在", null) : call(h, req, false);
            }
            send(ex, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonElement call(Handler h, Req req, boolean raw) {
        try {
            Object data;
            synchronized (store) {
                data = h.handle(req);
            }
            return raw ? gson.toJsonTree(data) : envelope(1, "成功", data);
        } catch (ApiError e) {
            if (!raw) return envelope(e.code, e.getMessage(), null);
            JsonObject o = new JsonObject();
            o.addProperty("errcode", e.code);
            o.addProperty("errmsg", e.getMessage());
            return o;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return envelope(500, "服务器错误", null);
        }
    }

    private JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : gson.toJsonTree(data));
        return o;
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 64x64 PNG of one colour, picked from the name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.4f, 0.9f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        Thread.currentThread().join();
    }
}

// Stand-in for the shop's server: HTTP front (api.php?route=..., legacy paths, images, uploads, web pages).
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class ShopServer {
    interface Handler {
        Object run(Req r);
    }

    static final class Route {
        final String empty;
        final Handler h;

        Route(String empty, Handler h) {
            this.empty = empty;
            this.h = h;
        }
    }

    private static final Map<Integer, ShopServer> RUNNING = new HashMap<>();
    private final int port;
    private final HttpServer http;
    final Store store;
    final Map<String, Route> routes = new HashMap<>();

    private ShopServer(int port) throws IOException {
        this.port = port;
        store = new Store(port);
        CatalogRoutes.register(this);
        AccountRoutes.register(this);
        CartRoutes.register(this);
        OrderRoutes.register(this);
        ShopRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "shop-server-" + port);
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public static synchronized ShopServer start(int port) {
        ShopServer s = RUNNING.get(port);
        if (s != null) return s;
        try {
            s = new ShopServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port + " (taken? run with -Dkusdom.api=http://127.0.0.1:OTHER_PORT/)", e);
        }
        RUNNING.put(port, s);
        return s;
    }

    public void stop() {
        synchronized (ShopServer.class) {
            http.stop(0);
            RUNNING.remove(port);
        }
    }

    public String baseUrl() {
        return store.base + "/";
    }

    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8666);
        System.out.println("Shop server listening on " + s.baseUrl());
    }

    void add(String route, String empty, Handler h) {
        routes.put(route, new Route(empty, h));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path.substring(5).replace(".png", "")));
                return;
            }
            if (path.startsWith("/upload/")) {
                byte[] b = store.uploads.get(path.substring(8));
                send(ex, b == null ? 404 : 200, path.endsWith(".png") ? "image/png" : "image/jpeg", b == null ? new byte[0] : b);
                return;
            }
            Req r = new Req(store, ex);
            if (path.equals("/api.php") || path.equals("/index.php")) {
                String route = r.p("route");
                String html;
                synchronized (store) {
                    html = Pages.page(route, r);
                }
                if (html != null) {
                    send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Route rt = routes.get(route);
                JsonObject env;
                if (rt == null) env = J.o("code", 0, "info", "Unknown route: " + route, "data", new JsonObject());
                else {
                    synchronized (store) {
                        try {
                            Object data = rt.h.run(r);
                            env = J.o("code", 1, "info", r.info, "data", data == null ? new JsonObject() : J.el(data));
                        } catch (Req.Fail f) {
                            env = J.o("code", 0, "info", f.getMessage(), "data", JsonParser.parseString(rt.empty));
                        }
                    }
                }
                if (Boolean.getBoolean("shopserver.log")) System.out.println("shopserver: " + route + " -> " + env.get("code") + " " + env.get("info"));
                json(ex, 200, env);
                return;
            }
            JsonElement bare;
            synchronized (store) {
                try {
                    bare = Legacy.handle(path, r);
                } catch (Req.Fail f) {
                    json(ex, 400, J.o("status", 400, "message", f.getMessage()));
                    return;
                }
            }
            if (bare == null) json(ex, 404, J.o("status", 404, "message", "Not found: " + path));
            else json(ex, 200, bare);
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, J.o("status", 500, "message", "Server error: " + e));
        }
    }

    private static void json(HttpExchange ex, int status, JsonElement body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", J.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    /** A small solid PNG; a name ending in -RRGGBB gets that colour, any other a colour from its hash. */
    static byte[] png(String name) throws IOException {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("([0-9A-Fa-f]{6})$").matcher(name);
        Color c = m.find() ? new Color(Integer.parseInt(m.group(1), 16)) : Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] px = new int[64 * 64];
        java.util.Arrays.fill(px, c.getRGB());
        img.setRGB(0, 0, 64, 64, px, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}

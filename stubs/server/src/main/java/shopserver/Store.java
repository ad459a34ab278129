// Stand-in for the shop's server: the state in memory, seeded from shop-data.json, and the views built from it.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Store {
    final String base;
    final JsonObject d;
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, JsonArray> carts = new HashMap<>();
    final Map<String, JsonObject> ctx = new HashMap<>();
    final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    /** The SMS service's last code per "zone phone", which verifies a phone binding once. */
    final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Integer> seq = new HashMap<>();
    private final SecureRandom rnd = new SecureRandom();

    static String smsKey(String zone, String phone) {
        return zone.replace("+", "") + " " + phone;
    }

    String newSmsCode(String zone, String phone) {
        String code = String.format(java.util.Locale.US, "%04d", rnd.nextInt(10000));
        smsCodes.put(smsKey(zone, phone), code);
        return code;
    }

    Store(int port) {
        base = "http://127.0.0.1:" + port;
        try (InputStreamReader in = new InputStreamReader(Store.class.getResourceAsStream("/shopserver/shop-data.json"), StandardCharsets.UTF_8)) {
            d = rewrite(JsonParser.parseReader(in)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("shop-data.json unreadable", e);
        }
    }

    private JsonElement rewrite(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/img/")) return new JsonPrimitive(base + e.getAsString());
        if (e.isJsonArray()) for (int n = 0; n < e.getAsJsonArray().size(); n++) e.getAsJsonArray().set(n, rewrite(e.getAsJsonArray().get(n)));
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(rewrite(en.getValue()));
        return e;
    }

    JsonArray a(String k) {
        return J.arr(d, k);
    }

    String next(String kind) {
        int v = seq.getOrDefault(kind, J.i(J.obj(d, "seq"), kind)) + 1;
        seq.put(kind, v);
        return String.valueOf(v);
    }

    String issue(String cid) {
        String t;
        do {
            t = (cid.isEmpty() ? "g" : "u") + Long.toHexString(rnd.nextLong() & Long.MAX_VALUE) + Long.toHexString(rnd.nextLong() & Long.MAX_VALUE);
        } while (tokens.containsKey(t));
        tokens.put(t, cid);
        return t;
    }

    JsonObject userByToken(String t) {
        String cid = tokens.get(t);
        return cid == null || cid.isEmpty() ? null : customer(cid);
    }

    JsonObject customer(String id) {
        return J.find(a("customers"), "customer_id", id);
    }

    String cartKey(Req r) {
        String uid = r.uid();
        if (!uid.isEmpty()) return "c" + uid;
        if (!tokens.containsKey(r.token())) throw new Req.Fail("Please sign in first.");
        return "t" + r.token();
    }

    JsonArray cart(String key) {
        return carts.computeIfAbsent(key, k -> new JsonArray());
    }

    JsonObject ctx(String key) {
        return ctx.computeIfAbsent(key, k -> new JsonObject());
    }

    String img(String name) {
        return base + "/img/" + name + ".png";
    }

    String saveUpload(byte[] bytes, String fileName) {
        String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase() : "jpg";
        String id = "u" + next("upload") + "." + ext.replaceAll("[^a-z0-9]", "");
        uploads.put(id, bytes);
        return base + "/upload/" + id;
    }

    // ---- catalogue ----

    JsonObject blank(String key) {
        for (JsonObject b : J.list(a("blanks"))) if (J.s(b, "model").equalsIgnoreCase(key) || J.s(b, "product_id").equals(key)) return b;
        return null;
    }

    JsonObject kp(String key) {
        for (JsonObject k : J.list(a("kshop_products")))
            if (!"3".equals(J.s(k, "status")) && (J.s(k, "long_id").equals(key) || J.s(k, "product_id").equals(key))) return k;
        return null;
    }

    JsonObject shop(String id) {
        return J.find(a("stores"), "kshop_id", id);
    }

    List<JsonObject> shopProducts(String kshopId, boolean publicOnly) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject k : J.list(a("kshop_products")))
            if (J.s(k, "kshop_id").equals(kshopId) && !"3".equals(J.s(k, "status")) && (!publicOnly || "1".equals(J.s(k, "status")))) l.add(k);
        return l;
    }

    /** A sellable thing named by any sku the app sends: blank model/product_id, shop product long_id/product_id, saved design long_id. */
    JsonObject item(String sku) {
        if (sku == null || sku.isEmpty()) return null;
        JsonObject k = kp(sku);
        if (k != null) {
            JsonObject b = blank(J.s(k, "model"));
            return J.o("kind", "kshop", "sku", J.s(k, "long_id"), "long_id", J.s(k, "long_id"), "model", J.s(b, "model"), "product_id", J.s(k, "product_id"),
                    "name", J.s(k, "name"), "name_cn", J.s(k, "name_cn"), "image", J.s(k, "image"), "price", J.d(b, "price") + J.d(k, "commission"),
                    "blank", b, "shop", shop(J.s(k, "kshop_id")), "src", k);
        }
        JsonObject ds = J.find(a("designs"), "long_id", sku);
        if (ds != null) {
            JsonObject b = blank(J.s(ds, "product_id"));
            return J.o("kind", "design", "sku", sku, "long_id", sku, "model", J.s(b, "model"), "product_id", J.s(b, "product_id"), "name", J.s(ds, "name"),
                    "name_cn", "", "image", J.s(ds, "image_cover"), "price", J.d(b, "price"), "blank", b, "shop", null, "src", ds);
        }
        JsonObject b = blank(sku);
        if (b == null) return null;
        return J.o("kind", "blank", "sku", J.s(b, "model"), "long_id", J.s(b, "model"), "model", J.s(b, "model"), "product_id", J.s(b, "product_id"),
                "name", J.s(b, "name"), "name_cn", J.s(b, "name_cn"), "image", colorImg(b, firstHex(b)), "price", J.d(b, "price"), "blank", b, "shop", null, "src", b);
    }

    JsonObject needItem(String sku) {
        JsonObject it = item(sku);
        if (it == null) throw new Req.Fail("This product is no longer available.");
        return it;
    }

    static String firstHex(JsonObject b) {
        JsonArray c = J.arr(b, "colors");
        return c.size() == 0 ? "" : J.s(c.get(0).getAsJsonObject(), "hex");
    }

    String colorImg(JsonObject b, String hex) {
        String h = hex != null && hex.matches("#[0-9A-Fa-f]{6}") ? hex.substring(1).toUpperCase() : "EEEEEE";
        return img(J.s(b, "model").toLowerCase() + "-" + h);
    }

    static JsonObject color(JsonObject b, String hex) {
        for (JsonObject c : J.list(J.arr(b, "colors"))) if (J.s(c, "hex").equalsIgnoreCase(hex)) return c;
        return null;
    }

    /** Percent saved on the base price for a quantity (common/datas discounts: quantity -> percent). */
    double pct(int q) {
        double p = 0;
        int best = 0;
        for (Map.Entry<String, JsonElement> e : J.obj(d, "discounts").entrySet()) {
            int k = Integer.parseInt(e.getKey());
            if (k <= q && k >= best) {
                best = k;
                p = e.getValue().getAsDouble();
            }
        }
        return p;
    }

    double unitPrice(JsonObject it, String hex, int q) {
        JsonObject c = color(it.getAsJsonObject("blank"), hex);
        return Double.parseDouble(J.money(J.d(it, "price") * (1 - pct(q) / 100) + (c == null ? 0 : J.d(c, "price"))));
    }

    String exchange(double usd, String code) {
        JsonObject c = currency(code);
        if (c == null || "USD".equals(code)) return "";
        return J.s(c, "symbol_left") + J.money(usd * J.d(c, "value"));
    }

    JsonObject currency(String code) {
        return J.find(a("currencies"), "code", code);
    }

    String currencyOf(Req r) {
        JsonObject u = r.userOrNull();
        String c = !r.p("currency").isEmpty() ? r.p("currency") : u == null ? "USD" : J.s(u, "defaultcurrency");
        return currency(c) == null ? "USD" : c;
    }

    // ---- likes, follows, views ----

    boolean liked(JsonObject u, String sku) {
        return u != null && J.find(J.arr(u, "wishlist"), "sku", sku) != null;
    }

    int likes(String sku) {
        int n = 0;
        for (JsonObject c : J.list(a("customers"))) if (liked(c, sku)) n++;
        return n;
    }

    boolean follows(JsonObject u, JsonObject shop) {
        return u != null && shop != null && J.has(J.arr(shop, "followers"), J.s(u, "customer_id"));
    }

    void viewed(JsonObject u, String sku) {
        if (u == null) return;
        JsonArray f = J.arr(u, "footmarks");
        J.remove(f, sku);
        JsonArray n = new JsonArray();
        n.add(sku);
        n.addAll(f);
        while (n.size() > 50) n.remove(n.size() - 1);
        u.add("footmarks", n);
    }

    // ---- views (JSON shapes of api.md section 3) ----

    JsonObject kusdomProduct(JsonObject it, Req r, String wishId) {
        double p = J.d(it, "price");
        return J.o("product_type", "blank".equals(J.s(it, "kind")) ? 1 : 2, "wish_id", wishId, "name", r.t(it, "name"), "model", J.s(it, "model"),
                "long_id", J.s(it, "long_id"), "price", J.money(p), "ori_price", oriPrice(it),
                "image_cover", J.s(it, "image"), "conversion_price", exchange(p, currencyOf(r)), "promo", J.s(it.getAsJsonObject("src"), "promo"));
    }

    JsonObject recommandStore(JsonObject shop, Req r) {
        if (shop == null) return null;
        return J.o("store_type", J.s(shop, "store_type"), "kshop_id", J.s(shop, "kshop_id"), "logo_url", J.s(shop, "logo_url"),
                "store_name", J.s(shop, "store_name"), "intro", J.s(shop, "intro"), "is_follow", follows(r.userOrNull(), shop) ? 1 : 0);
    }

    JsonObject design(JsonObject b) {
        JsonArray ar = J.arr(b, "area");
        JsonArray front = new JsonArray(), row = new JsonArray();
        row.add(J.o("id", "0", "img", colorImg(b, firstHex(b)), "width", "600px", "height", "600px", "left", "0px", "top", "0px"));
        row.add(J.o("id", "area-design", "img", "", "width", ar.get(0).getAsString() + "px", "height", ar.get(1).getAsString() + "px",
                "left", ar.get(2).getAsString() + "px", "top", ar.get(3).getAsString() + "px"));
        front.add(row);
        JsonObject params = J.o("front-0", J.o("width", ar.get(4).getAsString(), "height", ar.get(5).getAsString(), "lockW", false, "lockH", false,
                "shape", J.s(b, "shape"), "shapeVal", 0).toString());
        JsonObject previews = new JsonObject();
        List<JsonObject> colors = J.list(J.arr(b, "colors"));
        for (int n = 0; n < colors.size(); n++)
            previews.addProperty("front-0-" + n, J.o("0", J.o("id", "0", "img", colorImg(b, J.s(colors.get(n), "hex")), "width", "600px", "height", "600px",
                    "left", "0px", "top", "0px"), "1", row.get(1)).toString());
        return J.o("front", front, "params", params, "previews", previews);
    }

    /** ProductsBean (product/product) and BlankProductDetail (create/product) share these keys. */
    JsonObject productBean(JsonObject it, Req r) {
        JsonObject b = it.getAsJsonObject("blank"), src = it.getAsJsonObject("src");
        JsonObject shop = it.get("shop").isJsonObject() ? it.getAsJsonObject("shop") : null;
        String kind = J.s(it, "kind");
        JsonArray images = new JsonArray(), colors = J.arr(b, "colors");
        images.add(J.s(it, "image"));
        if ("blank".equals(kind)) for (int n = 1; n < colors.size(); n++) images.add(colorImg(b, J.s(colors.get(n).getAsJsonObject(), "hex")));
        if ("design".equals(kind)) {
            JsonObject c = color(b, J.s(src, "color"));
            colors = new JsonArray();
            if (c != null) colors.add(c);
        }
        JsonArray others = new JsonArray(), blanks = new JsonArray();
        if (shop != null) {
            for (JsonObject k : shopProducts(J.s(shop, "kshop_id"), true))
                if (!J.s(k, "long_id").equals(J.s(it, "long_id")) && others.size() < 6) others.add(kusdomProduct(item(J.s(k, "long_id")), r, ""));
        } else {
            for (JsonObject k : J.list(a("kshop_products")))
                if (J.s(k, "model").equals(J.s(b, "model")) && "1".equals(J.s(k, "status")) && others.size() < 6) others.add(kusdomProduct(item(J.s(k, "long_id")), r, ""));
        }
        if (!"blank".equals(kind)) blanks.add(kusdomProduct(item(J.s(b, "model")), r, ""));
        double price = J.d(it, "price");
        JsonObject store = recommandStore(shop, r);
        JsonObject discounts = J.obj(d, "discounts");
        return J.o("name", r.t(it, "name"), "long_id", J.s(it, "long_id"), "minimum", 1,
                "link", base + "/index.php?route=product/productdetail&product_id=" + J.s(it, "sku"), "price", price,
                "ori_price", oriPrice(it), "shape", J.s(b, "shape"),
                "product_id", J.s(it, "product_id"), "promo", J.s(src, "promo"), "pcs_off", "", "model", J.s(it, "model"), "thumb", J.s(it, "image"),
                "image_cover", images, "is_like", liked(r.userOrNull(), J.s(it, "sku")) ? 1 : 0, "dataKshopStore", store, "colors", colors,
                "options_type", J.i(b, "options_type"), "options", J.arr(b, "options").size() == 0 ? null : J.arr(b, "options"),
                "kshop_products", others, "blank_products", blanks, "special", false, "tax", false, "mo", 1,
                "price_exchange", exchange(price, currencyOf(r)), "design", "blank".equals(kind) ? design(b) : null,
                "is_allow_design", "blank".equals(kind) ? 1 : J.i(src, "is_allow_design"), "path", J.s(b, "path"),
                "description", r.t(b, "description") + ("kshop".equals(kind) ? "\n" + J.s(src, "description") : ""), "youtube", null,
                "free_shipping", J.s(b, "free_shipping"), "background_change", "0", "rebate", "", "discounts", discounts,
                "design_product_id", J.s(b, "product_id"), "kshop_store_name", store == null ? "" : J.s(store, "store_name"),
                "logo_url", store == null ? "" : J.s(store, "logo_url"), "kshop_id", store == null ? "0" : J.s(store, "kshop_id"),
                "rating", J.i(src, "rating"));
    }

    JsonObject storeView(JsonObject shop, Req r) {
        JsonObject u = r.userOrNull();
        JsonArray prods = new JsonArray();
        List<JsonObject> all = shopProducts(J.s(shop, "kshop_id"), true);
        for (JsonObject k : all)
            if (prods.size() < 4) prods.add(J.o("long_id", J.s(k, "long_id"), "image_cover", J.s(k, "image"), "name", J.s(k, "name"),
                    "price", J.money(J.d(item(J.s(k, "long_id")), "price")), "ori_price", 0, "promo", J.s(k, "promo")));
        JsonObject c = J.find(a("countries"), "country_id", J.s(shop, "country_id"));
        return J.o("kshop_id", J.s(shop, "kshop_id"), "store_name", J.s(shop, "store_name"), "store_name_code", J.s(shop, "store_name_code"),
                "store_type", J.s(shop, "store_type"), "country_type", J.s(c, "name"), "logo_url", J.s(shop, "logo_url"),
                "banner_url", J.s(shop, "banner_url"), "store_intro", J.s(shop, "intro"), "intro", J.s(shop, "intro"), "about", J.s(shop, "about"),
                "follow_id", J.s(shop, "kshop_id"), "product_total", String.valueOf(all.size()), "account_login", u == null ? 0 : 1,
                "follow_total", J.arr(shop, "followers").size(), "follow_status", follows(u, shop) ? 1 : 0, "is_follow", follows(u, shop) ? 1 : 0,
                "products", prods);
    }

    JsonObject pageOf(String key, List<? extends JsonElement> all, Req r, int def) {
        int size = r.size(def);
        return J.o(key, J.slice(all, r.page(), size), "page", r.page(), "pageSize", size, "total", String.valueOf(all.size()));
    }

    String statusTitle(String id, Req r) {
        JsonObject s = J.find(a("order_statuses"), "id", id);
        return s == null ? id : r.t(s, "title");
    }

    void wallet(JsonObject u, double amount, String description) {
        u.addProperty("wallet", Double.parseDouble(J.money(J.d(u, "wallet") + amount)));
        JsonArray t = J.arr(u, "transactions");
        t.add(J.o("transaction_id", next("transaction"), "amount", J.money(amount), "description", description, "date_added", J.now()));
    }

    /** The undiscounted price when the blank is on promotion, else 0. */
    static double oriPrice(JsonObject it) {
        JsonObject b = it.getAsJsonObject("blank");
        return J.d(b, "ori_price") > 0 ? Double.parseDouble(J.money(J.d(b, "ori_price") + J.d(it, "price") - J.d(b, "price"))) : 0;
    }
}

// Stand-in for the shop's server: reference data, catalogue, home pages, design data and messages.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class CatalogRoutes {
    private CatalogRoutes() {
    }

    static void register(ShopServer s) {
        Store st = s.store;
        s.add("common/datas", "{}", r -> J.o("discounts", J.obj(st.d, "discounts"), "currencies", currencies(r), "create_filiter", filters(r, true),
                "filiter", filters(r, false), "new_version", J.s(J.obj(st.d, "version"), "versionName"), "shipping_sf", J.s(st.d, "shipping_sf"),
                "shipping_711", J.s(st.d, "shipping_711"), "acc_token", "", "acc_secret", ""));
        s.add("common/multidiscount", "{}", r -> J.obj(st.d, "discounts"));
        s.add("common/currency", "[]", CatalogRoutes::currencies);
        s.add("common/language", "[]", r -> st.a("languages"));
        s.add("common/version", "{}", r -> J.obj(st.d, "version"));
        s.add("common/country", "[]", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : J.list(st.a("countries"))) a.add(J.pick(c, "country_id", "name", "iso_code_2", "iso_code_3", "postcode_required"));
            return a;
        });
        s.add("common/country/location", "[]", r -> {
            JsonObject c = J.find(st.a("countries"), "country_id", r.need("country_id", "a country"));
            if (c == null) throw new Req.Fail("Unknown country.");
            return J.arr(c, "zones");
        });
        s.add("common/currency/bank_info", "{\"banks\":[]}", r -> J.o("banks", st.a("banks")));
        s.add("create/category", "[]", r -> categories(r, null));
        s.add("market/category", "[]", r -> categories(r, path -> !products(st, path, false).isEmpty()));
        s.add("create/product", "{}", r -> {
            JsonObject it = st.needItem(r.need("sku", "a product"));
            JsonObject b = st.item(J.s(it.getAsJsonObject("blank"), "model"));
            st.viewed(r.userOrNull(), J.s(b, "sku"));
            bump(b);
            return st.productBean(b, r);
        });
        s.add("product/product", "{}", r -> {
            JsonObject it = st.needItem(r.need("sku", "a product"));
            st.viewed(r.userOrNull(), J.s(it, "sku"));
            bump(it);
            return st.productBean(it, r);
        });
        s.add("product/like", "0", r -> {
            JsonObject u = r.user();
            JsonObject it = st.item(r.p("long_id"));
            if (it == null) it = st.needItem(r.p("product_id"));
            JsonArray w = J.arr(u, "wishlist");
            JsonObject e = J.find(w, "sku", J.s(it, "sku"));
            if (e != null) {
                w.remove(e);
                r.info = "Removed from your wish list.";
                return 0;
            }
            w.add(J.o("wish_id", st.next("wish"), "sku", J.s(it, "sku"), "date_added", J.now()));
            r.info = "Added to your wish list.";
            return 1;
        });
        s.add("product/new", "[]", r -> {
            List<JsonObject> l = J.list(st.a("blanks"));
            l.sort(Comparator.comparing((JsonObject b) -> J.s(b, "date_added")).reversed());
            JsonArray a = new JsonArray();
            for (JsonObject b : l) a.add(simple(st, st.item(J.s(b, "model")), r));
            return a;
        });
        s.add("product/gift", "{\"gifts\":[]}", r -> {
            JsonObject g = J.obj(st.d, "gifts");
            JsonArray gifts = new JsonArray();
            for (JsonObject f : J.list(J.arr(g, "filters")))
                gifts.add(J.o("filter_id", J.s(f, "filter_id"), "name", r.t(f, "name"), "image", J.s(f, "image"), "products", simples(st, giftItems(st, f), r, 4)));
            return J.o("banner", J.s(g, "banner"), "gifts", gifts);
        });
        s.add("product/gift/filter", "{\"products\":[]}", r -> {
            JsonObject f = J.find(J.arr(J.obj(st.d, "gifts"), "filters"), "filter_id", r.need("filter_id", "a recipient"));
            if (f == null) throw new Req.Fail("Unknown recipient group.");
            List<JsonObject> items = giftItems(st, f);
            return st.pageOf("products", J.list(simples(st, items, r, items.size())), r, 10);
        });
        s.add("product/brand", "{\"lists\":[]}", r -> {
            JsonObject br = J.obj(st.d, "brand");
            JsonArray l = new JsonArray();
            for (JsonObject e : J.list(J.arr(br, "lists"))) {
                JsonObject b = st.blank(J.s(e, "model"));
                l.add(J.o("title", r.t(e, "title"), "intro", r.t(e, "intro"), "img01", J.s(e, "img01"), "img02", J.s(e, "img02"),
                        "model", J.s(b, "model"), "path", J.s(b, "path"), "product_id", J.s(b, "product_id")));
            }
            return J.o("title", r.t(br, "title"), "lists", l);
        });
        s.add("product/thematic", "{\"products\":[],\"thematic\":{}}", r -> {
            JsonObject th = J.find(st.a("thematics"), "thematic_id", r.need("thematic_id", "a theme"));
            if (th == null) throw new Req.Fail("Unknown theme.");
            List<JsonObject> items = new ArrayList<>();
            for (String sku : J.strs(J.arr(th, "products"))) if (st.item(sku) != null) items.add(st.item(sku));
            JsonArray prods = simples(st, items, r, items.size());
            for (JsonElement e : prods) {
                JsonObject p = e.getAsJsonObject();
                p.addProperty("thematic_price", J.money(J.d(p, "price") * (1 - J.d(th, "off") / 100)));
            }
            JsonObject out = st.pageOf("products", J.list(prods), r, 10);
            out.add("thematic", J.o("title", r.t(th, "title"), "description", r.t(th, "description"), "banner", J.s(th, "banner")));
            return out;
        });
        s.add("product/category", "{\"products\":[],\"filter_products\":[],\"page\":1,\"pageSize\":10,\"total\":\"0\"}", r -> productCategory(st, r));
        s.add("index/home/new_index", "{\"sliders\":[]}", r -> {
            JsonArray sl = new JsonArray();
            JsonObject home = J.obj(st.d, "home");
            for (JsonObject h : J.list(J.arr(home, "sliders"))) {
                JsonObject o = J.o("type", J.i(h, "type"), "title", r.t(h, "title"), "desc", r.t(h, "desc"), "image_cover", J.s(h, "image_cover"),
                        "image", J.s(h, "image_cover"), "path", J.s(h, "link_info"), "link_title", r.t(h, "link_title"), "link_type", J.s(h, "link_type"),
                        "link_info", J.s(h, "link_info"), "products", null, "shops", null);
                if (h.has("products")) {
                    JsonArray ps = new JsonArray();
                    for (String sku : J.strs(J.arr(h, "products"))) {
                        JsonObject it = st.item(sku);
                        if (it != null) ps.add(J.o("image_cover", J.s(it, "image"), "long_id", J.s(it, "long_id"), "model", J.s(it, "model"),
                                "name", r.t(it, "name"), "price", J.money(J.d(it, "price"))));
                    }
                    o.add("products", ps);
                }
                if (h.has("shops")) {
                    JsonArray ss = new JsonArray();
                    for (String id : J.strs(J.arr(h, "shops"))) {
                        JsonObject v = st.storeView(st.shop(id), r);
                        ss.add(J.pick(v, "kshop_id", "store_name", "logo_url", "product_total", "follow_total", "is_follow"));
                    }
                    o.add("shops", ss);
                }
                sl.add(o);
            }
            return J.o("popup_text", r.t(home, "popup_text"), "sliders", sl, "token", guestToken(st, r));
        });
        s.add("index/home", "{}", r -> {
            JsonObject home = J.obj(st.d, "home");
            JsonArray sliders = new JsonArray(), shops = new JsonArray(), blanks = new JsonArray(), kps = new JsonArray();
            for (JsonObject h : J.list(J.arr(home, "sliders")))
                sliders.add(J.o("image", J.s(h, "image_cover"), "path", J.s(h, "link_info"), "type", J.s(h, "link_type"), "title", r.t(h, "title")));
            for (JsonObject sh : J.list(st.a("stores"))) {
                if (!"1".equals(J.s(sh, "status_publish"))) continue;
                JsonObject v = st.storeView(sh, r);
                shops.add(J.pick(v, "kshop_id", "logo_url", "store_name", "is_follow", "follow_total", "product_total"));
            }
            for (JsonObject b : J.list(st.a("blanks"))) {
                JsonObject it = st.item(J.s(b, "model"));
                blanks.add(J.o("image_cover", J.s(it, "image"), "model", J.s(b, "model"), "name", r.t(b, "name"), "promo", J.s(b, "promo")));
            }
            for (JsonObject k : J.list(st.a("kshop_products")))
                if ("1".equals(J.s(k, "status")) && "1".equals(J.s(k, "is_recommend"))) {
                    JsonObject it = st.item(J.s(k, "long_id"));
                    kps.add(J.o("long_id", J.s(k, "long_id"), "name", J.s(k, "name"), "price", J.money(J.d(it, "price")), "ori_price", Store.oriPrice(it),
                            "promo", J.s(k, "promo"), "thumb", J.s(k, "image")));
                }
            return J.o("sliders", sliders, "recommand_shops", shops, "recommand_products", blanks, "recommand_kshopproducts", kps,
                    "popup_text", r.t(home, "popup_text"), "token", guestToken(st, r));
        });
        s.add("index/product", "{\"products\":[]}", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject k : products(st, "", false)) {
                JsonObject it = st.item(J.s(k, "long_id")), sh = it.getAsJsonObject("shop");
                l.add(J.o("kshop_id", J.s(sh, "kshop_id"), "logo_url", J.s(sh, "logo_url"), "long_id", J.s(k, "long_id"), "name", J.s(k, "name"),
                        "price", J.money(J.d(it, "price")), "thumb", J.s(k, "image"), "image_cover", J.s(k, "image")));
            }
            return st.pageOf("products", l, r, 10);
        });
        s.add("design/data/catefonts", "[]", r -> translated(r, st.a("font_cates")));
        s.add("design/data/fonts", "{\"fonts\":[]}", r -> st.pageOf("fonts", filtered(st.a("fonts"), "cate_id", r.p("cate_id").equals("0") ? "" : r.p("cate_id")), r, 20));
        s.add("design/data/cateArts", "[]", r -> translated(r, st.a("art_cates")));
        s.add("design/data/arts", "{\"arts\":[],\"toal\":0}", r -> {
            String kw = r.p("keyword").toLowerCase();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : filtered(st.a("arts"), "cate_id", r.p("id")))
                if (kw.isEmpty() || J.s(a, "title").toLowerCase().contains(kw) || J.s(a, "keywords").contains(kw)) l.add(a);
            JsonObject out = st.pageOf("arts", l, r, 40);
            out.addProperty("toal", l.size());
            return out;
        });
        s.add("design/data/backgroundCate", "[]", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : J.list(st.a("background_cates"))) a.add(J.o("id", J.s(c, "id"), "text", r.t(c, "text")));
            return a;
        });
        s.add("design/data/background", "{\"images\":[],\"total\":0}", r -> {
            List<JsonObject> l = new ArrayList<>();
            String frame = r.p("is_frame").isEmpty() ? "0" : r.p("is_frame");
            for (JsonObject b : filtered(st.a("backgrounds"), "cate_id", r.p("category_id"))) if (J.s(b, "is_frame").equals(frame)) l.add(b);
            JsonObject out = st.pageOf("images", l, r, 20);
            out.addProperty("total", l.size());
            return out;
        });
        s.add("information/feedback", "{}", r -> {
            String m = r.need("message", "your feedback");
            st.a("feedback").add(J.o("customer_id", r.uid(), "message", m, "date_added", J.now()));
            r.info = "Thank you, we have received your feedback.";
            return null;
        });
        s.add("information/contact", "{}", r -> {
            String email = r.need("email", "your e-mail");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Req.Fail("Please enter a valid e-mail address.");
            st.a("enquiries").add(J.o("name", r.need("name", "your name"), "email", email, "subject", r.p("subject"),
                    "enquiry", r.need("enquiry", "your enquiry"), "date_added", J.now()));
            r.info = "Your enquiry has been sent. We will reply to " + email + ".";
            return null;
        });
    }

    private static String guestToken(Store st, Req r) {
        String t = r.token();
        return "".equals(st.tokens.get(t)) ? t : st.issue("");
    }

    private static void bump(JsonObject it) {
        JsonObject src = it.getAsJsonObject("src");
        src.addProperty("views", J.i(src, "views") + 1);
    }

    static JsonArray currencies(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject c : J.list(r.st.a("currencies"))) {
            JsonObject o = c.deepCopy();
            o.addProperty("title", r.t(c, "title"));
            o.addProperty("desc", r.t(c, "desc"));
            a.add(o);
        }
        return a;
    }

    private static JsonArray filters(Req r, boolean create) {
        JsonArray a = new JsonArray();
        for (JsonObject f : J.list(r.st.a("filters"))) {
            if (create && J.i(f, "create_filter") != 1) continue;
            JsonObject o = f.deepCopy();
            o.addProperty("title", r.t(f, "title"));
            o.addProperty("title_en", J.s(f, "title"));
            for (JsonElement e : J.arr(o, "arrays")) {
                JsonObject sub = e.getAsJsonObject();
                sub.addProperty("title_en", J.s(sub, "title"));
                sub.addProperty("title", r.t(sub, "title"));
                sub.addProperty("selected", false);
            }
            a.add(o);
        }
        return a;
    }

    private static JsonArray translated(Req r, JsonArray src) {
        JsonArray a = new JsonArray();
        for (JsonObject c : J.list(src)) {
            JsonObject o = c.deepCopy();
            o.addProperty("title", zhOr(r, c));
            a.add(o);
        }
        return a;
    }

    private static String zhOr(Req r, JsonObject c) {
        return r.zh() && !J.s(c, "title_cn").isEmpty() ? J.s(c, "title_cn") : J.s(c, "title");
    }

    private static List<JsonObject> filtered(JsonArray a, String key, String v) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : J.list(a)) if (v.isEmpty() || J.s(o, key).equals(v)) l.add(o);
        return l;
    }

    static boolean inPath(String productPath, String path) {
        if (path.isEmpty() || path.equals("0")) return true;
        if (path.endsWith("_0")) path = path.substring(0, path.length() - 2);
        return path.contains("_") ? productPath.equals(path) : productPath.equals(path) || productPath.startsWith(path + "_");
    }

    /** Shop products (public ones) under a category path, or blanks when blanks is set. */
    static List<JsonObject> products(Store st, String path, boolean blanks) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : J.list(st.a(blanks ? "blanks" : "kshop_products"))) {
            if (!blanks && !"1".equals(J.s(p, "status"))) continue;
            JsonObject b = blanks ? p : st.blank(J.s(p, "model"));
            if (inPath(J.s(b, "path"), path)) l.add(p);
        }
        return l;
    }

    static JsonArray categories(Req r, Predicate<String> keep) {
        JsonArray out = new JsonArray();
        for (JsonObject c : J.list(r.st.a("categories"))) {
            String id = J.s(c, "category_id");
            if (keep != null && !keep.test(id)) continue;
            JsonArray sub = new JsonArray();
            sub.add(J.o("category_id", id, "name", r.zh() ? "所有" + J.s(c, "name_cn") : "All " + J.s(c, "name"), "name_cn", "所有" + J.s(c, "name_cn"),
                    "name_en", "All " + J.s(c, "name"), "path", id));
            for (JsonObject sc : J.list(J.arr(c, "sub"))) {
                String path = id + "_" + J.s(sc, "category_id");
                if (keep == null || keep.test(path))
                    sub.add(J.o("category_id", J.s(sc, "category_id"), "name", r.t(sc, "name"), "name_cn", J.s(sc, "name_cn"), "name_en", J.s(sc, "name"), "path", path));
            }
            out.add(J.o("category_id", id, "name", r.t(c, "name"), "name_cn", J.s(c, "name_cn"), "name_en", J.s(c, "name"), "image", J.s(c, "image"),
                    "path", id, "sub", sub));
        }
        return out;
    }

    static JsonObject simple(Store st, JsonObject it, Req r) {
        return J.o("product_type", "blank".equals(J.s(it, "kind")) ? 1 : 2, "image", J.s(it, "image"), "image_cover", J.s(it, "image"),
                "long_id", J.s(it, "long_id"), "model", J.s(it, "model"), "name", r.t(it, "name"), "price", J.money(J.d(it, "price")),
                "ori_price", Store.oriPrice(it), "promo", J.s(it.getAsJsonObject("src"), "promo"), "thematic_price", J.money(J.d(it, "price")),
                "is_like", st.liked(r.userOrNull(), J.s(it, "sku")) ? 1 : 0);
    }

    static JsonArray simples(Store st, List<JsonObject> items, Req r, int max) {
        JsonArray a = new JsonArray();
        for (JsonObject it : items) if (a.size() < max) a.add(simple(st, it, r));
        return a;
    }

    private static List<JsonObject> giftItems(Store st, JsonObject f) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject k : J.list(st.a("kshop_products"))) {
            if (!"1".equals(J.s(k, "status"))) continue;
            if (J.has(J.arr(k, "gift"), J.s(f, "filter_id"))) l.add(st.item(J.s(k, "long_id")));
        }
        return l;
    }

    private static JsonObject productCategory(Store st, Req r) {
        boolean blanks = !r.p("design").isEmpty();
        String kw = r.p("keyword").toLowerCase();
        List<JsonObject> src = products(st, r.p("path"), blanks);
        if (!blanks && !kw.isEmpty()) src.addAll(products(st, r.p("path"), true));
        String palette = r.p("colors_palette");
        if (palette.startsWith("#")) for (JsonObject f : J.list(st.a("filters")))
            for (JsonObject sub : J.list(J.arr(f, "arrays"))) if (J.s(sub, "color").equalsIgnoreCase(palette)) palette = J.s(sub, "value");
        double min = num(r.p("price_min"), 0), max = num(r.p("price_max"), Double.MAX_VALUE);
        List<JsonObject> items = new ArrayList<>();
        Map<String, JsonObject> bases = new LinkedHashMap<>();
        for (JsonObject p : src) {
            JsonObject it = st.item(p.has("long_id") ? J.s(p, "long_id") : J.s(p, "model"));
            JsonObject b = it.getAsJsonObject("blank");
            String text = (J.s(it, "name") + " " + J.s(it, "name_cn") + " " + J.s(p, "keywords") + " " + J.s(b, "name")).toLowerCase();
            if (!kw.isEmpty() && !text.contains(kw)) continue;
            if (!r.p("product_id").isEmpty() && !J.s(b, "product_id").equals(r.p("product_id"))) continue;
            double price = J.d(it, "price");
            if (price < min || price > max) continue;
            if (!r.p("stock_status").isEmpty() && !J.s(b, "stock_status").equals(r.p("stock_status"))) continue;
            if (!match(b, "gift_container", r) || !match(b, "gift_anniversary", r) || !match(b, "gift_seasonal", r)) continue;
            if (!palette.isEmpty() && !J.s(p, "colors_palette").equals(palette) && !J.s(b, "colors_palette").equals(palette)) continue;
            items.add(it);
            bases.put(J.s(b, "product_id"), J.o("name", r.t(b, "name"), "product_id", J.s(b, "product_id")));
        }
        String sort = r.p("sort");
        Comparator<JsonObject> c = null;
        if (sort.startsWith("price")) c = Comparator.comparingDouble(it -> J.d(it, "price"));
        if (sort.equals("price_desc")) c = c.reversed();
        if (sort.equals("watch")) c = Comparator.comparingInt((JsonObject it) -> J.i(it.getAsJsonObject("src"), "views")).reversed();
        if (sort.equals("design") || sort.equals("like") || sort.equals("follow")) c = Comparator.comparingInt((JsonObject it) -> st.likes(J.s(it, "sku"))).reversed();
        if (sort.equals("new") || sort.equals("last")) c = Comparator.comparing((JsonObject it) -> J.s(it.getAsJsonObject("src"), "date_added")).reversed();
        if (c != null) items.sort(c);
        List<JsonObject> beans = new ArrayList<>();
        int size = r.size(10);
        for (JsonElement e : J.slice(items, r.page(), size)) beans.add(st.productBean(e.getAsJsonObject(), r));
        JsonArray fp = new JsonArray();
        bases.values().forEach(fp::add);
        return J.o("products", beans, "filter_products", fp, "page", r.page(), "pageSize", size, "total", String.valueOf(items.size()));
    }

    private static boolean match(JsonObject b, String key, Req r) {
        String v = r.p(key);
        return v.isEmpty() || J.s(b, key).equals(v);
    }

    private static double num(String s, double def) {
        try {
            return s.isEmpty() ? def : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}

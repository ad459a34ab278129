// Stand-in for the shop's server: designers' stores (browse, follow, collections) and the seller's own store management.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ShopRoutes {
    private static final String TX = "{\"paypal\":\"\",\"payment\":\"\",\"withdrawal_amount\":\"0.00\",\"total_amount\":\"0.00\",\"datalists\":[]}";

    private ShopRoutes() {
    }

    static void register(ShopServer s) {
        Store st = s.store;
        s.add("kshop/store/storetype", "[]", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject t : J.list(st.a("store_types"))) a.add(J.o("id", J.s(t, "id"), "title", r.t(t, "title")));
            return a;
        });
        s.add("kshop/store", "{\"stores\":[],\"total\":\"0\"}", r -> {
            String type = r.p("filter-store-type"), order = r.p("filter-order-type");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject sh : J.list(st.a("stores")))
                if ("1".equals(J.s(sh, "status_publish")) && (type.isEmpty() || type.equals("0") || J.s(sh, "store_type").equals(type))) l.add(st.storeView(sh, r));
            if (order.equals("1") || order.equals("follow")) l.sort(Comparator.comparingInt((JsonObject v) -> J.i(v, "follow_total")).reversed());
            if (order.equals("2") || order.equals("quantity")) l.sort(Comparator.comparingInt((JsonObject v) -> J.i(v, "product_total")).reversed());
            if (order.equals("3") || order.equals("adddate")) l.sort(Comparator.comparingInt((JsonObject v) -> J.i(v, "kshop_id")).reversed());
            return st.pageOf("stores", l, r, 10);
        });
        s.add("kshop/collection", "{\"collections\":[],\"page\":1,\"limit\":10,\"total\":0}", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : J.list(st.a("collections"))) {
                JsonObject sh = st.shop(J.s(c, "kshop_id"));
                l.add(J.o("pk_id", J.s(c, "pk_id"), "kshop_id", J.s(c, "kshop_id"), "store_name", J.s(sh, "store_name"), "title", J.s(c, "topic"),
                        "image", J.s(c, "image_cover")));
            }
            JsonObject p = st.pageOf("collections", l, r, 10);
            p.addProperty("limit", J.i(p, "pageSize"));
            p.addProperty("total", l.size());
            return p;
        });
        s.add("myshop/home/top", "{}", r -> st.storeView(shop(st, r.need("kshop_id", "a store")), r));
        s.add("myshop/home", "{\"hot\":[],\"theme\":[]}", r -> {
            JsonObject sh = shop(st, r.need("kshop_id", "a store"));
            List<JsonObject> ps = st.shopProducts(J.s(sh, "kshop_id"), true);
            ps.sort(Comparator.comparingInt((JsonObject k) -> st.likes(J.s(k, "long_id")) * 10 + J.i(k, "views")).reversed());
            JsonArray hot = new JsonArray(), theme = new JsonArray();
            for (JsonObject k : ps) if (hot.size() < 6) hot.add(brief(st, r, k));
            for (JsonObject c : collections(st, J.s(sh, "kshop_id")))
                theme.add(J.o("image_cover", J.s(c, "image_cover"), "kshop_id", J.s(c, "kshop_id"), "pk_id", J.s(c, "pk_id"), "topic", J.s(c, "topic")));
            return J.o("hot", hot, "theme", theme);
        });
        s.add("myshop/products", "{\"products\":[],\"totalPage\":0}", r -> {
            JsonObject sh = shop(st, r.need("kshop_id", "a store"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject k : st.shopProducts(J.s(sh, "kshop_id"), true))
                if (CatalogRoutes.inPath(J.s(st.blank(J.s(k, "model")), "path"), r.p("path"))) l.add(brief(st, r, k));
            JsonObject p = st.pageOf("products", l, r, 10);
            p.addProperty("totalPage", (l.size() + J.i(p, "pageSize") - 1) / J.i(p, "pageSize"));
            return p;
        });
        s.add("myshop/category", "[]", r -> {
            String id = J.s(shop(st, r.need("kshop_id", "a store")), "kshop_id");
            return CatalogRoutes.categories(r, path -> {
                for (JsonObject k : st.shopProducts(id, true)) if (CatalogRoutes.inPath(J.s(st.blank(J.s(k, "model")), "path"), path)) return true;
                return false;
            });
        });
        s.add("myshop/collection", "{\"datalist\":[],\"total\":0}", r -> {
            JsonObject sh = shop(st, r.need("kshop_id", "a store"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : collections(st, J.s(sh, "kshop_id"))) {
                JsonArray ps = new JsonArray();
                for (JsonObject it : items(st, c)) ps.add(J.o("image_cover", J.s(it, "image"), "long_id", J.s(it, "long_id")));
                l.add(J.o("pk_id", J.s(c, "pk_id"), "topic", J.s(c, "topic"), "intro", J.s(c, "intro"), "image_cover", J.s(c, "image_cover"), "products", ps));
            }
            JsonObject p = st.pageOf("datalist", l, r, 10);
            p.addProperty("total", l.size());
            return p;
        });
        s.add("myshop/collection/reviewForm", "{\"products\":[],\"total\":\"0\"}", r -> {
            JsonObject sh = shop(st, r.need("kshop_id", "a store"));
            JsonObject c = J.find(st.a("collections"), "pk_id", r.need("pk_id", "a collection"));
            if (c == null || !J.s(c, "kshop_id").equals(J.s(sh, "kshop_id"))) throw new Req.Fail("This collection was not found.");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject it : items(st, c)) l.add(brief(st, r, it.getAsJsonObject("src")));
            JsonObject p = st.pageOf("products", l, r, 10);
            p.addProperty("store_name_code", J.s(sh, "store_name_code"));
            p.addProperty("topic", J.s(c, "topic"));
            return p;
        });
        s.add("myshop/topcollections", "[]", r -> {
            List<JsonObject> l = new ArrayList<>(J.list(st.a("collections")));
            l.sort(Comparator.comparingInt((JsonObject c) -> J.arr(st.shop(J.s(c, "kshop_id")), "followers").size()).reversed());
            JsonArray a = new JsonArray();
            for (JsonObject c : l)
                a.add(J.o("image", J.s(c, "image_cover"), "kshop_id", J.s(c, "kshop_id"), "pk_id", J.s(c, "pk_id"), "topic", J.s(c, "topic"),
                        "store_name", J.s(st.shop(J.s(c, "kshop_id")), "store_name")));
            return a;
        });
        s.add("myshop/home/followSet", "0", r -> {
            JsonObject u = r.user();
            JsonObject sh = shop(st, r.need("kshop_id", "a store"));
            JsonArray f = J.arr(sh, "followers");
            String uid = J.s(u, "customer_id");
            if ("1".equals(r.p("status"))) {
                if (uid.equals(J.s(sh, "owner"))) throw new Req.Fail("You cannot follow your own store.");
                if (!J.has(f, uid)) f.add(uid);
                r.info = "You now follow " + J.s(sh, "store_name") + ".";
                return f.size();
            }
            J.remove(f, uid);
            r.info = "You no longer follow " + J.s(sh, "store_name") + ".";
            return f.size();
        });
        s.add("kshopmanage/index", "{}", r -> {
            JsonObject sh = own(st, r);
            int sold = 0, links = 0;
            for (JsonObject x : J.list(J.arr(sh, "sales"))) sold += J.i(x, "quantity");
            List<JsonObject> ps = st.shopProducts(J.s(sh, "kshop_id"), false);
            for (JsonObject k : ps) links += st.likes(J.s(k, "long_id"));
            return J.o("total_product", String.valueOf(ps.size()), "total_amount", J.money(balance(sh)), "total_sales", String.valueOf(sold),
                    "total_link", String.valueOf(links), "total_historyAmount", J.money(earned(sh)), "total_follow", String.valueOf(J.arr(sh, "followers").size()));
        });
        s.add("kshopmanage/store", "{}", r -> storeModel(st, r, own(st, r)));
        s.add("kshopmanage/store/edit", "{}", r -> {
            JsonObject sh = own(st, r);
            String name = r.need("store_name", "the store name");
            // the app sends the store's kshop_id under store_name_code: that keeps the code
            String code = r.p("store_name_code").isEmpty() || r.p("store_name_code").equals(J.s(sh, "kshop_id")) ? J.s(sh, "store_name_code") : r.p("store_name_code").toLowerCase();
            checkCode(st, code, sh);
            JsonObject type = null; // the app's picker sends the type's title
            for (JsonObject t : J.list(st.a("store_types"))) if (r.p("store_type").equals(J.s(t, "id")) || r.p("store_type").equals(r.t(t, "title"))) type = t;
            if (!r.p("store_type").isEmpty() && type == null) throw new Req.Fail("Please choose a store type.");
            JsonObject country = J.find(st.a("countries"), "country_id", r.p("country_id")); // or its name, as the app sends it
            if (country == null) country = J.find(st.a("countries"), "name", r.p("country_id"));
            if (!r.p("country_id").isEmpty() && country == null) throw new Req.Fail("Please choose a country.");
            sh.addProperty("store_name", name);
            sh.addProperty("store_name_code", code);
            if (type != null) sh.addProperty("store_type", J.s(type, "id"));
            if (country != null) sh.addProperty("country_id", J.s(country, "country_id"));
            for (String k : new String[]{"intro", "about", "status_publish"}) if (r.p.containsKey(k)) sh.addProperty(k, r.p(k));
            if (r.files.containsKey("input_logo")) sh.addProperty("logo_url", st.saveUpload(r.files.get("input_logo"), r.fileNames.get("input_logo")));
            if (r.files.containsKey("input_banner")) sh.addProperty("banner_url", st.saveUpload(r.files.get("input_banner"), r.fileNames.get("input_banner")));
            r.info = "Your store has been saved.";
            return storeModel(st, r, sh);
        });
        s.add("kshopmanage/social", "{}", r -> J.obj(own(st, r), "social"));
        s.add("kshopmanage/product", "{\"products\":[],\"page\":1,\"pageSize\":10,\"total\":\"0\"}", r -> {
            JsonObject sh = own(st, r);
            String kw = r.p("keyword").toLowerCase(), order = r.p("order");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject k : st.shopProducts(J.s(sh, "kshop_id"), false))
                if (kw.isEmpty() || (J.s(k, "name") + " " + J.s(k, "keywords")).toLowerCase().contains(kw)) l.add(k);
            Comparator<JsonObject> c = order.startsWith("name") ? Comparator.comparing((JsonObject k) -> J.s(k, "name").toLowerCase())
                    : Comparator.comparing((JsonObject k) -> J.s(k, "date_added"));
            l.sort(order.endsWith("DESC") ? c.reversed() : c);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject k : l) out.add(productModel(st, k));
            return st.pageOf("products", out, r, 10);
        });
        s.add("kshopmanage/product/edit", "{\"products\":[],\"page\":1,\"pageSize\":1,\"total\":\"0\"}", r -> {
            JsonObject sh = own(st, r);
            JsonObject k = J.find(st.a("kshop_products"), "product_id", r.need("product_id", "a product"));
            if (k == null || !J.s(k, "kshop_id").equals(J.s(sh, "kshop_id")) || "3".equals(J.s(k, "status"))) throw new Req.Fail("This product was not found.");
            if (r.p.containsKey("name")) k.addProperty("name", r.need("name", "the product name"));
            if (r.p.containsKey("price_commission")) {
                double v;
                try {
                    v = Double.parseDouble(r.p("price_commission"));
                } catch (NumberFormatException e) {
                    v = -1;
                }
                if (v < 0 || v > 100) throw new Req.Fail("The commission must be between 0 and 100 USD.");
                k.addProperty("commission", J.money(v));
            }
            for (String f : new String[]{"keywords", "collections", "description", "colors_palette", "is_allow_design"})
                if (r.p.containsKey(f)) k.addProperty(f, r.p(f));
            JsonArray gift = new JsonArray();
            boolean giftSent = false;
            for (String f : new String[]{"gift", "anniversary", "seasonal"})
                if (r.p.containsKey(f)) {
                    giftSent = true;
                    for (String g : r.p(f).split(",")) if (!g.isBlank()) gift.add(g.trim());
                }
            if (giftSent) k.add("gift", gift);
            if (r.p.containsKey("status")) {
                if (!r.p("status").matches("[013]")) throw new Req.Fail("Unknown product status.");
                k.addProperty("status", r.p("status"));
            }
            if (r.p.containsKey("is_recommend_bydesigner")) k.addProperty("is_recommend", "1".equals(r.p("is_recommend_bydesigner")) ? "1" : "0");
            r.info = "3".equals(J.s(k, "status")) ? "The product has been removed from your store." : "The product has been saved.";
            JsonArray one = new JsonArray();
            one.add(productModel(st, k));
            return J.o("products", one, "page", 1, "pageSize", 1, "total", "1");
        });
        s.add("kshopmanage/collection", "{\"collections\":[]}", r -> {
            JsonObject sh = own(st, r);
            String kw = r.p("keyword").toLowerCase();
            JsonArray a = new JsonArray();
            for (JsonObject c : collections(st, J.s(sh, "kshop_id")))
                if (kw.isEmpty() || (J.s(c, "topic") + " " + J.s(c, "keywords")).toLowerCase().contains(kw))
                    a.add(J.o("id", J.s(c, "pk_id"), "topic", J.s(c, "topic"), "intro", J.s(c, "intro"), "keywords", J.s(c, "keywords"),
                            "image_cover", J.s(c, "image_cover"), "products", J.arr(c, "products").size()));
            return J.o("collections", a);
        });
        s.add("kshopmanage/follow", "{\"follows\":[],\"page\":1,\"pageSize\":10,\"total\":\"0\"}", r -> {
            JsonObject sh = own(st, r);
            List<JsonObject> l = new ArrayList<>();
            for (String id : J.strs(J.arr(sh, "followers"))) {
                JsonObject c = st.customer(id);
                if (c != null) l.add(J.o("customer_id", id, "customer_name", J.s(c, "firstname") + " " + J.s(c, "lastname"), "avatar", J.s(c, "avatar")));
            }
            return st.pageOf("follows", l, r, 10);
        });
        s.add("kshopmanage/transaction", TX,
                r -> transactions(st, r, own(st, r)));
        s.add("kshopmanage/transaction/edit", TX, r -> {
            JsonObject sh = own(st, r);
            String pp = r.need("paypal", "your PayPal e-mail");
            if (!AccountRoutes.validEmail(pp)) throw new Req.Fail("Please enter a valid PayPal e-mail.");
            sh.addProperty("paypal", pp);
            r.info = "Your PayPal account has been saved.";
            return transactions(st, r, sh);
        });
        s.add("kshopmanage/transaction/applyProcess", TX, r -> {
            JsonObject u = r.user(), sh = own(st, r), cfg = J.obj(st.d, "payout");
            double bal = balance(sh);
            String type = r.need("type", "a payout type");
            JsonObject rec;
            if (type.equals("2")) {
                if (J.s(sh, "paypal").isEmpty()) throw new Req.Fail("Please add your PayPal account first.");
                if (bal <= J.d(cfg, "min_withdraw")) throw new Req.Fail("You can withdraw once your balance is over USD " + J.s(cfg, "min_withdraw") + ".");
                double fee = bal * J.d(cfg, "fee_pct") / 100;
                rec = J.o("transfer_method", "PayPal", "amount", bal, "reward_fee", Double.parseDouble(J.money(fee)),
                        "accountpayable", Double.parseDouble(J.money(bal - fee)), "status", "0");
                r.info = "Your withdrawal of USD " + J.money(bal - fee) + " to " + J.s(sh, "paypal") + " is being processed.";
            } else if (type.equals("1")) {
                if (bal <= J.d(cfg, "min_recharge")) throw new Req.Fail("You can recharge once your balance is over USD " + J.s(cfg, "min_recharge") + ".");
                double gift = bal * J.d(cfg, "recharge_gift_pct") / 100;
                rec = J.o("transfer_method", "Wallet", "amount", bal, "reward_fee", -Double.parseDouble(J.money(gift)),
                        "accountpayable", Double.parseDouble(J.money(bal + gift)), "status", "1");
                st.wallet(u, bal + gift, "Shop earnings moved to wallet");
                r.info = "USD " + J.money(bal + gift) + " has been added to your wallet.";
            } else throw new Req.Fail("Unknown payout type.");
            rec.addProperty("okt_code", "P" + (800000 + Integer.parseInt(st.next("payout"))));
            rec.addProperty("create_at", J.now());
            rec.addProperty("update_at", J.now());
            J.arr(sh, "payouts").add(rec);
            return transactions(st, r, sh);
        });
        s.add("kshopmanage/transaction/saleshistory", "{\"sales\":[],\"page\":1,\"pageSize\":10,\"total\":\"0\"}", r -> {
            List<JsonObject> l = J.list(J.arr(own(st, r), "sales"));
            l.sort(Comparator.comparing((JsonObject x) -> J.s(x, "date_added")).reversed());
            return st.pageOf("sales", l, r, 10);
        });
    }

    static JsonObject openStore(Req r) {
        Store st = r.st;
        JsonObject u = r.user();
        if (st.shop(J.s(u, "kshop_id")) != null) throw new Req.Fail("You already run a store.");
        String name = r.need("store_name", "the store name"), code = r.need("store_name_code", "the store address code").toLowerCase();
        checkCode(st, code, null);
        String id = st.next("store");
        JsonObject sh = J.o("kshop_id", id, "owner", J.s(u, "customer_id"), "store_name", name, "store_name_code", code, "store_type", "1",
                "country_id", "96", "intro", "", "about", "", "logo_url", J.s(u, "avatar").isEmpty() ? st.img("store-" + code) : J.s(u, "avatar"),
                "banner_url", st.img("banner-" + code), "status_publish", "1", "paypal", "", "social", new JsonObject(), "followers", new JsonArray(),
                "sales", new JsonArray(), "payouts", new JsonArray());
        st.a("stores").add(sh);
        u.addProperty("kshop_id", id);
        return sh;
    }

    private static void checkCode(Store st, String code, JsonObject self) {
        if (!code.matches("[a-z0-9-]{3,30}")) throw new Req.Fail("The store address code may use 3 to 30 letters, digits and dashes.");
        JsonObject other = J.find(st.a("stores"), "store_name_code", code);
        if (other != null && other != self) throw new Req.Fail("This store address code is already taken.");
    }

    private static JsonObject shop(Store st, String id) {
        JsonObject sh = st.shop(id);
        if (sh == null) throw new Req.Fail("This store was not found.");
        return sh;
    }

    private static JsonObject own(Store st, Req r) {
        JsonObject sh = st.shop(J.s(r.user(), "kshop_id"));
        if (sh == null) throw new Req.Fail("You do not have a store yet.");
        return sh;
    }

    private static List<JsonObject> collections(Store st, String kshopId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : J.list(st.a("collections"))) if (J.s(c, "kshop_id").equals(kshopId)) l.add(c);
        return l;
    }

    private static List<JsonObject> items(Store st, JsonObject c) {
        List<JsonObject> l = new ArrayList<>();
        for (String sku : J.strs(J.arr(c, "products"))) {
            JsonObject k = st.kp(sku);
            if (k != null && "1".equals(J.s(k, "status"))) l.add(st.item(sku));
        }
        return l;
    }

    private static JsonObject brief(Store st, Req r, JsonObject k) {
        JsonObject it = st.item(J.s(k, "long_id"));
        return J.o("long_id", J.s(k, "long_id"), "name", J.s(k, "name"), "image_cover", J.s(k, "image"), "price", J.money(J.d(it, "price")),
                "ori_price", Store.oriPrice(it), "promo", J.s(k, "promo"), "is_like", st.liked(r.userOrNull(), J.s(k, "long_id")) ? 1 : 0);
    }

    private static JsonObject storeModel(Store st, Req r, JsonObject sh) {
        JsonObject c = J.find(st.a("countries"), "country_id", J.s(sh, "country_id")), t = J.find(st.a("store_types"), "id", J.s(sh, "store_type"));
        return J.o("kshop_id", J.s(sh, "kshop_id"), "store_name", J.s(sh, "store_name"), "store_name_code", J.s(sh, "store_name_code"),
                "store_type", r.t(t, "title"), "country_id", J.s(sh, "country_id"), "country_type", J.s(c, "name"), "intro", J.s(sh, "intro"),
                "about", J.s(sh, "about"), "logo_url", J.s(sh, "logo_url"), "banner_url", J.s(sh, "banner_url"), "status_publish", J.s(sh, "status_publish"),
                "store_url", st.base + "/" + J.s(sh, "store_name_code"));
    }

    private static JsonObject productModel(Store st, JsonObject k) {
        JsonObject it = st.item(J.s(k, "long_id"));
        return J.o("product_id", J.s(k, "product_id"), "image_cover", J.s(k, "image"), "name", J.s(k, "name"), "long_id", J.s(k, "long_id"),
                "collections", J.s(k, "collections"), "keywords", J.s(k, "keywords"), "price_commission", J.s(k, "commission"),
                "price", J.money(J.d(it, "price")), "colors_palette", J.s(k, "colors_palette"), "status", J.s(k, "status"),
                "is_recommend", J.s(k, "is_recommend"), "is_allow_customer_design", J.s(k, "is_allow_design"), "sort", J.s(k, "date_added"),
                "likes", String.valueOf(st.likes(J.s(k, "long_id"))), "collection_array", J.s(k, "collections").isEmpty() ? new JsonArray()
                        : J.el(List.of(J.s(k, "collections").split(","))), "gift", J.arr(k, "gift"),
                "keyword_array", J.s(k, "keywords").isEmpty() ? new JsonArray() : J.el(List.of(J.s(k, "keywords").split(","))));
    }

    private static double earned(JsonObject sh) {
        double e = 0;
        for (JsonObject x : J.list(J.arr(sh, "sales"))) e += J.d(x, "commission");
        return e;
    }

    private static double balance(JsonObject sh) {
        double b = earned(sh);
        for (JsonObject p : J.list(J.arr(sh, "payouts"))) b -= J.d(p, "amount");
        return Double.parseDouble(J.money(b));
    }

    private static JsonObject transactions(Store st, Req r, JsonObject sh) {
        JsonObject cfg = J.obj(st.d, "payout");
        double bal = balance(sh), fee = bal * J.d(cfg, "fee_pct") / 100, gift = bal * J.d(cfg, "recharge_gift_pct") / 100;
        List<JsonObject> l = J.list(J.arr(sh, "payouts"));
        java.util.Collections.reverse(l);
        int size = r.size(10);
        return J.o("payment", J.s(sh, "paypal").isEmpty() ? "" : "PayPal", "paypal", J.s(sh, "paypal"), "withdrawal_amount", J.money(bal),
                "total_amount", J.money(earned(sh)), "apply_amount_min", J.s(cfg, "min_withdraw"), "apply_recharge_min", J.s(cfg, "min_recharge"),
                "recharge_value", J.s(cfg, "recharge_gift_pct") + "%", "recharge_gift", J.money(gift), "recharge_amount", J.money(bal + gift),
                "apply_transfer_fee", J.money(fee), "transfer_amount", J.money(bal - fee), "datalists", J.slice(l, r.page(), size),
                "page", r.page(), "pageSize", size, "total", l.size());
    }
}

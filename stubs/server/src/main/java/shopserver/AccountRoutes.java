// Stand-in for the shop's server: accounts, profile, wallet, addresses, wish list, follows, footmarks, album and saved designs.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class AccountRoutes {
    private static final String PAGE = "{\"products\":[],\"page\":1,\"pageSize\":10,\"total\":\"0\"}";

    private AccountRoutes() {
    }

    static String hash(String pw) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(("kusdom:" + pw).getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean validEmail(String e) {
        return e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    static JsonObject userView(Store st, JsonObject u, String token) {
        JsonObject shop = st.shop(J.s(u, "kshop_id"));
        return J.o("customer_id", J.s(u, "customer_id"), "token", token, "avatar", J.s(u, "avatar"), "long_id", J.s(u, "long_id"),
                "firstname", J.s(u, "firstname"), "lastname", J.s(u, "lastname"), "email", J.s(u, "email"), "date_added", J.s(u, "date_added"),
                "defaultlanguage", J.s(u, "defaultlanguage"), "defaultcurrency", J.s(u, "defaultcurrency"), "telephone", J.s(u, "telephone"),
                "lastPassword", "", "kshop_id", shop == null ? "0" : J.s(shop, "kshop_id"), "kshop_logo", J.s(shop, "logo_url"));
    }

    static void register(ShopServer s) {
        Store st = s.store;
        s.add("account/login", "{}", r -> {
            String email = r.need("email", "your e-mail"), pw = r.need("password", "your password");
            JsonObject u = byEmail(st, email);
            if (u == null || !J.s(u, "password").equals(hash(pw))) throw new Req.Fail("The e-mail or password is incorrect.");
            r.info = "Welcome back, " + J.s(u, "firstname") + ".";
            return userView(st, u, st.issue(J.s(u, "customer_id")));
        });
        s.add("account/login/facebook", "{}", r -> {
            throw new Req.Fail("Facebook sign-in is not available. Please sign in with your e-mail.");
        });
        s.add("account/register", "{}", r -> {
            String email = r.need("email", "your e-mail"), pw = r.need("password", "a password");
            String first = r.need("firstname", "your first name"), last = r.need("lastname", "your last name");
            if (!validEmail(email)) throw new Req.Fail("Please enter a valid e-mail address.");
            if (pw.length() < 6) throw new Req.Fail("The password must have at least 6 characters.");
            if (first.length() > 32 || last.length() > 32) throw new Req.Fail("Names may have at most 32 characters.");
            if (byEmail(st, email) != null) throw new Req.Fail("This e-mail is already registered.");
            String id = st.next("customer");
            JsonObject u = J.o("customer_id", id, "long_id", "C" + (100000 + Integer.parseInt(id)), "email", email.toLowerCase(), "password", hash(pw),
                    "firstname", first, "lastname", last, "telephone", "", "avatar", "", "date_added", J.now(),
                    "defaultlanguage", r.zh() ? "zh-TW" : "en", "defaultcurrency", "USD", "kshop_id", "0", "wallet", 0, "equ_type", r.p("equ_type"));
            st.a("customers").add(u);
            r.info = "Your account has been created.";
            return userView(st, u, st.issue(id));
        });
        s.add("account/forgotten", "{}", r -> {
            String email = r.need("email", "your e-mail");
            if (byEmail(st, email) == null) throw new Req.Fail("No account is registered with this e-mail.");
            st.a("password_resets").add(J.o("email", email, "date_added", J.now()));
            r.info = "We have sent a link to reset your password to " + email + ".";
            return null;
        });
        s.add("account/center", "{}", r -> userView(st, r.user(), r.token()));
        s.add("account/edit", "{}", r -> {
            JsonObject u = r.user();
            int n = 0;
            for (String k : new String[]{"firstname", "lastname", "telephone"})
                if (r.p.containsKey(k)) {
                    String v = r.p(k);
                    if (v.isEmpty() && !k.equals("telephone")) throw new Req.Fail("Please enter your " + (k.equals("firstname") ? "first" : "last") + " name.");
                    if (k.equals("telephone") && !v.matches("[+0-9 ()-]{0,20}")) throw new Req.Fail("Please enter a valid telephone number.");
                    u.addProperty(k, v);
                    n++;
                }
            if (r.p.containsKey("default_currency")) {
                if (st.currency(r.p("default_currency")) == null) throw new Req.Fail("Unknown currency.");
                u.addProperty("defaultcurrency", r.p("default_currency"));
                n++;
            }
            if (r.p.containsKey("default_language")) {
                JsonObject l = J.find(st.a("languages"), "code", r.p("default_language"));
                if (l == null) l = J.find(st.a("languages"), "language_id", r.p("default_language"));
                if (l == null) throw new Req.Fail("Unknown language.");
                u.addProperty("defaultlanguage", J.s(l, "code"));
                n++;
            }
            if (n == 0) throw new Req.Fail("Nothing to change.");
            r.info = "Your details have been saved.";
            return userView(st, u, r.token());
        });
        s.add("account/password", "{}", r -> {
            JsonObject u = r.user();
            if (!J.s(u, "password").equals(hash(r.need("passwordbefore", "your current password")))) throw new Req.Fail("The current password is incorrect.");
            String pw = r.need("password", "a new password");
            if (pw.length() < 6) throw new Req.Fail("The password must have at least 6 characters.");
            u.addProperty("password", hash(pw));
            r.info = "Your password has been changed.";
            return null;
        });
        s.add("account/bindphone", "\"\"", r -> {
            JsonObject u = r.user();
            String phone = r.need("phone", "your phone number"), zone = r.need("zone", "the country code");
            String code = r.need("code", "the verification code");
            if (!phone.matches("[0-9]{6,15}")) throw new Req.Fail("Please enter a valid phone number.");
            if (!code.equals(st.smsCodes.get(Store.smsKey(zone, phone)))) throw new Req.Fail("The verification code is incorrect.");
            st.smsCodes.remove(Store.smsKey(zone, phone));
            u.addProperty("telephone", "+" + zone.replace("+", "") + " " + phone);
            r.info = "Your phone number has been verified.";
            return J.s(u, "telephone");
        });
        s.add("account/avatar", "{}", r -> {
            JsonObject u = r.user();
            String f = firstFile(r, "image_face");
            if (f == null) throw new Req.Fail("Please choose a picture.");
            u.addProperty("avatar", st.saveUpload(r.files.get(f), r.fileNames.get(f)));
            JsonObject shop = st.shop(J.s(u, "kshop_id"));
            if (shop != null) shop.addProperty("logo_url", J.s(u, "avatar"));
            r.info = "Your picture has been updated.";
            return J.o("avatar", J.s(u, "avatar"));
        });
        s.add("account/transactions", "{\"wallet\":{\"total_amount\":0},\"record\":{\"data\":[],\"page\":1,\"pageSize\":10,\"total\":\"0\"}}", r -> {
            JsonObject u = r.user();
            List<JsonObject> t = J.list(J.arr(u, "transactions"));
            Collections.reverse(t);
            return J.o("wallet", J.o("total_amount", J.d(u, "wallet")), "record", st.pageOf("data", t, r, 10));
        });
        s.add("account/vouchers_credit", "{}", r -> {
            JsonObject u = r.user();
            String code = r.need("code", "the voucher code").toUpperCase();
            JsonObject c = J.find(st.a("credit_codes"), "code", code);
            if (c == null) throw new Req.Fail("This voucher code is not valid.");
            if (J.has(J.arr(c, "used_by"), J.s(u, "customer_id"))) throw new Req.Fail("You have already used this voucher code.");
            if (J.i(c, "uses_left") <= 0) throw new Req.Fail("This voucher code has been used up.");
            c.addProperty("uses_left", J.i(c, "uses_left") - 1);
            J.arr(c, "used_by").add(J.s(u, "customer_id"));
            st.wallet(u, J.d(c, "amount"), "Voucher " + code);
            r.info = "USD " + J.money(J.d(c, "amount")) + " has been added to your wallet.";
            return J.o("total_amount", J.d(u, "wallet"));
        });
        s.add("account/voucher", "[]", r -> {
            r.user();
            JsonArray a = new JsonArray();
            for (JsonObject v : J.list(st.a("vouchers"))) {
                JsonObject o = v.deepCopy();
                o.addProperty("title", r.t(v, "title"));
                a.add(o);
            }
            return a;
        });
        s.add("account/voucher/topay", "{}", r -> {
            JsonObject u = r.user();
            int amount;
            try {
                amount = Integer.parseInt(r.need("amount", "an amount"));
            } catch (NumberFormatException e) {
                throw new Req.Fail("Please choose an amount.");
            }
            if (J.find(st.a("vouchers"), "amount", String.valueOf(amount)) == null) throw new Req.Fail("Please choose one of the voucher amounts.");
            String type = r.p("type");
            if (!"2".equals(type)) {
                r.need("to_name", "the recipient's name");
                if (!validEmail(r.need("to_email", "the recipient's e-mail"))) throw new Req.Fail("Please enter a valid recipient e-mail.");
            }
            String id = st.next("order");
            st.a("voucher_orders").add(J.o("order_id", id, "customer_id", J.s(u, "customer_id"), "type", type, "amount", amount,
                    "to_name", r.p("to_name"), "to_email", r.p("to_email"), "from_name", r.p("from_name"), "from_email", r.p("from_email"),
                    "message", r.p("message"), "status", "0", "date_added", J.now()));
            st.ctx(st.cartKey(r)).addProperty("last_order", id);
            return J.o("order_id", id, "amount", amount);
        });
        s.add("account/mydesign", PAGE, r -> designs(st, r));
        s.add("account/mydesign/delete", PAGE, r -> {
            JsonObject u = r.user();
            JsonObject ds = J.find(st.a("designs"), "long_id", r.need("long_id", "a design"));
            if (ds == null || !J.s(ds, "customer_id").equals(J.s(u, "customer_id"))) throw new Req.Fail("This design was not found.");
            st.a("designs").remove(ds);
            r.info = "The design has been deleted.";
            return designs(st, r);
        });
        s.add("design/save", "{}", r -> {
            JsonObject u = r.user();
            JsonObject b = st.blank(r.need("product_id", "a product"));
            if (b == null) throw new Req.Fail("This product cannot be designed.");
            String color = r.p("product_color");
            if (J.arr(b, "colors").size() > 0 && Store.color(b, color) == null) color = Store.firstHex(b);
            Map<Integer, JsonObject> layers = new TreeMap<>();
            for (Map.Entry<String, String> e : r.p.entrySet()) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("design\\[(\\d+)]\\[(\\w+)]").matcher(e.getKey());
                if (m.matches()) layers.computeIfAbsent(Integer.parseInt(m.group(1)), k -> new JsonObject()).addProperty(m.group(2), e.getValue());
            }
            String f = firstFile(r, "thumb");
            String id = "D" + (700000 + Integer.parseInt(st.next("design")));
            st.a("designs").add(J.o("long_id", id, "customer_id", J.s(u, "customer_id"), "product_id", J.s(b, "product_id"), "color", color,
                    "bgcolor", r.p("bgcolor"), "layers", new ArrayList<>(layers.values()), "name", J.s(b, "name") + " - my design",
                    "image_cover", f == null ? st.colorImg(b, color) : st.saveUpload(r.files.get(f), r.fileNames.get(f)), "date_added", J.now()));
            r.info = "Your design has been saved.";
            return J.o("long_id", id);
        });
        s.add("account/album", "{\"results\":[],\"page\":1,\"total\":\"0\"}", r -> album(st, r));
        s.add("account/album/edit", "{\"results\":[],\"page\":1,\"total\":\"0\"}", r -> {
            JsonObject a = albumItem(r);
            if (r.p.containsKey("topic")) a.addProperty("topic", r.p("topic"));
            if (r.p.containsKey("status")) a.addProperty("status", r.p("status").equals("0") ? "0" : "1");
            r.info = "Your picture has been updated.";
            return album(st, r);
        });
        s.add("account/album/delete", "{}", r -> {
            J.arr(r.user(), "album").remove(albumItem(r));
            r.info = "The picture has been deleted.";
            return null;
        });
        s.add("account/album/upload", "{}", r -> {
            JsonObject u = r.user();
            String f = firstFile(r, "input_image_cover");
            if (f == null) throw new Req.Fail("Please choose a picture.");
            byte[] bytes = r.files.get(f);
            int w = 0, h = 0;
            try {
                java.awt.image.BufferedImage im = javax.imageio.ImageIO.read(new ByteArrayInputStream(bytes));
                if (im != null) {
                    w = im.getWidth();
                    h = im.getHeight();
                }
            } catch (Exception ignored) {
            }
            String url = st.saveUpload(bytes, r.fileNames.get(f)), id = st.next("album");
            String name = r.fileNames.get(f) == null ? "image.jpg" : r.fileNames.get(f);
            String topic = r.p("topic").isEmpty() ? name.replaceAll("\\.[^.]*$", "") : r.p("topic");
            JsonObject a = J.o("album_id", id, "album_no", "P" + (500000 + Integer.parseInt(id)), "topic", topic, "thumb", url, "image", url,
                    "width", String.valueOf(w), "height", String.valueOf(h), "size_pixel", w + "x" + h,
                    "size_inch", J.money(w / 300.0) + "x" + J.money(h / 300.0), "file_size", (bytes.length + 1023) / 1024 + "KB",
                    "file_ext", url.substring(url.lastIndexOf('.') + 1), "status", "1");
            J.arr(u, "album").add(a);
            r.info = "Your picture has been uploaded.";
            return J.o("pic_no", J.s(a, "album_no"), "topic", topic, "size_pixel", J.s(a, "size_pixel"), "file_size", J.s(a, "file_size"),
                    "thumb", url, "soucre", url, "album_id", id);
        });
        s.add("account/wishlist", PAGE, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject w : J.list(J.arr(r.user(), "wishlist"))) {
                JsonObject it = st.item(J.s(w, "sku"));
                if (it != null) l.add(0, st.kusdomProduct(it, r, J.s(w, "wish_id")));
            }
            return st.pageOf("products", l, r, 10);
        });
        s.add("account/wishlist/delete", "{}", r -> {
            JsonArray w = J.arr(r.user(), "wishlist");
            JsonObject e = J.find(w, "wish_id", r.need("wish_id", "a product"));
            if (e == null) throw new Req.Fail("This product is not in your wish list.");
            w.remove(e);
            r.info = "Removed from your wish list.";
            return null;
        });
        s.add("account/follow", "{\"store\":[],\"page\":1,\"pageSize\":10,\"total\":\"0\"}", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject sh : J.list(st.a("stores"))) if (st.follows(u, sh)) l.add(st.storeView(sh, r));
            return st.pageOf("store", l, r, 10);
        });
        s.add("account/follow/delete", "{}", r -> {
            JsonObject u = r.user();
            JsonObject sh = st.shop(r.need("follow_id", "a store"));
            if (!st.follows(u, sh)) throw new Req.Fail("You do not follow this store.");
            J.remove(J.arr(sh, "followers"), J.s(u, "customer_id"));
            r.info = "You no longer follow " + J.s(sh, "store_name") + ".";
            return null;
        });
        s.add("account/footmark", PAGE, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (String sku : J.strs(J.arr(r.user(), "footmarks"))) {
                JsonObject it = st.item(sku);
                if (it != null) l.add(st.kusdomProduct(it, r, ""));
            }
            return st.pageOf("products", l, r, 10);
        });
        s.add("account/address", "{\"addresses\":[]}", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject ad : J.list(J.arr(r.user(), "addresses"))) a.add(address(st, ad));
            return J.o("addresses", a);
        });
        s.add("account/address/add", "{}", r -> {
            JsonObject u = r.user();
            JsonObject ad = J.o("address_id", st.next("address"));
            fillAddress(st, r, ad);
            JsonArray all = J.arr(u, "addresses");
            all.add(ad);
            fixDefault(all, ad);
            r.info = "The address has been added.";
            return address(st, ad);
        });
        s.add("account/address/edit", "{}", r -> {
            JsonArray all = J.arr(r.user(), "addresses");
            JsonObject ad = J.find(all, "address_id", r.need("address_id", "an address"));
            if (ad == null) throw new Req.Fail("This address was not found.");
            fillAddress(st, r, ad);
            fixDefault(all, ad);
            r.info = "The address has been saved.";
            return address(st, ad);
        });
        s.add("account/address/delete", "{}", r -> {
            JsonArray all = J.arr(r.user(), "addresses");
            JsonObject ad = J.find(all, "address_id", r.need("address_id", "an address"));
            if (ad == null) throw new Req.Fail("This address was not found.");
            all.remove(ad);
            if ("1".equals(J.s(ad, "is_default")) && all.size() > 0) all.get(0).getAsJsonObject().addProperty("is_default", "1");
            r.info = "The address has been deleted.";
            return address(st, ad);
        });
    }

    static JsonObject byEmail(Store st, String email) {
        for (JsonObject c : J.list(st.a("customers"))) if (J.s(c, "email").equalsIgnoreCase(email.trim())) return c;
        return null;
    }

    static String firstFile(Req r, String preferred) {
        if (r.files.containsKey(preferred)) return preferred;
        return r.files.isEmpty() ? null : r.files.keySet().iterator().next();
    }

    private static JsonObject designs(Store st, Req r) {
        String uid = J.s(r.user(), "customer_id");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject ds : J.list(st.a("designs")))
            if (J.s(ds, "customer_id").equals(uid)) l.add(0, J.pick(ds, "long_id", "image_cover", "name"));
        return st.pageOf("products", l, r, 10);
    }

    private static JsonObject album(Store st, Req r) {
        String kw = r.p("filter-identity-topic").toLowerCase();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : J.list(J.arr(r.user(), "album"))) if (J.s(a, "topic").toLowerCase().contains(kw)) l.add(0, a);
        return st.pageOf("results", l, r, 10);
    }

    private static JsonObject albumItem(Req r) {
        JsonObject a = J.find(J.arr(r.user(), "album"), "album_id", r.need("album_id", "a picture"));
        if (a == null) throw new Req.Fail("This picture was not found.");
        return a;
    }

    static JsonObject address(Store st, JsonObject ad) {
        JsonObject c = J.find(st.a("countries"), "country_id", J.s(ad, "country_id"));
        JsonObject z = c == null ? null : J.find(J.arr(c, "zones"), "zone_id", J.s(ad, "zone_id"));
        JsonObject o = ad.deepCopy();
        o.addProperty("country", J.s(c, "name"));
        o.addProperty("zone", J.s(z, "name"));
        o.addProperty("zone_code", J.s(z, "code"));
        o.addProperty("telephone", J.s(ad, "phone"));
        return o;
    }

    private static void fillAddress(Store st, Req r, JsonObject ad) {
        String[][] req = {{"firstname", "the first name"}, {"phone", "a phone number"}, {"address_1", "the address"},
                {"city", "the city"}, {"country_id", "the country"}};
        for (String[] f : req) ad.addProperty(f[0], r.need(f[0], f[1]));
        for (String k : new String[]{"lastname", "company", "address_2", "postcode", "zone_id"}) ad.addProperty(k, r.p(k));
        if (!J.s(ad, "phone").matches("[+0-9 ()-]{6,20}")) throw new Req.Fail("Please enter a valid phone number.");
        JsonObject c = J.find(st.a("countries"), "country_id", J.s(ad, "country_id"));
        if (c == null) throw new Req.Fail("Please choose a country.");
        if ("1".equals(J.s(c, "postcode_required")) && J.s(ad, "postcode").isEmpty()) throw new Req.Fail("Please enter the postcode.");
        JsonArray zones = J.arr(c, "zones");
        if (J.s(ad, "zone_id").isEmpty() || J.s(ad, "zone_id").equals("0")) {
            if (zones.size() > 0) throw new Req.Fail("Please choose a region.");
        } else if (J.find(zones, "zone_id", J.s(ad, "zone_id")) == null) throw new Req.Fail("The region does not belong to the country.");
        ad.addProperty("is_default", "1".equals(r.p("is_default")) ? "1" : "0");
    }

    private static void fixDefault(JsonArray all, JsonObject ad) {
        if ("1".equals(J.s(ad, "is_default")) || all.size() == 1) {
            for (JsonObject o : J.list(all)) o.addProperty("is_default", "0");
            ad.addProperty("is_default", "1");
        } else if (J.find(all, "is_default", "1") == null) all.get(0).getAsJsonObject().addProperty("is_default", "1");
    }
}

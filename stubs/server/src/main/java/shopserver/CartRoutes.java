// Stand-in for the shop's server: cart, shipping, pick-up points, coupon, totals and placing the order.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class CartRoutes {
    private static final String EMPTY_CART = "{\"cart_no\":\"\",\"quantity\":\"0\",\"price_pay\":\"0.00\",\"notice\":[],\"arrCartProduct\":[]}";
    private static final String EMPTY_CONFIRM = "{\"sub_total\":\"0.00\",\"coupon_name\":\"\",\"coupon_code\":\"\",\"coupon_discount\":\"0.00\","
            + "\"price_total\":\"0.00\",\"shipping_cost\":\"0.00\",\"shipping_topic\":\"\",\"discounted_total\":\"0.00\",\"user_coin\":\"0.00\",\"products\":[]}";

    private CartRoutes() {
    }

    static void register(ShopServer s) {
        Store st = s.store;
        s.add("checkout/cart", EMPTY_CART, r -> cart(st, r));
        s.add("checkout/cart/total", "{\"total\":0,\"customer_id\":0}", r -> {
            String key = r.uid().isEmpty() ? "t" + r.token() : "c" + r.uid();
            int n = 0;
            for (JsonObject l : J.list(st.carts.getOrDefault(key, new JsonArray()))) n += J.i(l, "quantity");
            return J.o("total", n, "customer_id", r.uid().isEmpty() ? 0 : Integer.parseInt(r.uid()));
        });
        s.add("checkout/cart/addcart", "{}", r -> {
            String key = st.cartKey(r);
            JsonObject it = st.needItem(r.need("sku", "a product"));
            int q = quantity(r.p("quantity").isEmpty() ? "1" : r.p("quantity"));
            JsonObject b = it.getAsJsonObject("blank");
            String color = r.p("color");
            if ("design".equals(J.s(it, "kind"))) color = J.s(it.getAsJsonObject("src"), "color");
            if (J.arr(b, "colors").size() > 0) {
                if (color.isEmpty()) color = Store.firstHex(b);
                if (Store.color(b, color) == null) throw new Req.Fail("Please choose one of the product's colours.");
            } else color = "";
            String size = r.p("size");
            if (J.arr(b, "options").size() > 0) {
                if (size.isEmpty()) throw new Req.Fail(J.i(b, "options_type") == 1 ? "Please choose your device type." : "Please choose a size.");
                if (J.find(J.arr(b, "options"), "name", size) == null) throw new Req.Fail("This size is not available.");
            } else size = "";
            JsonArray cart = st.cart(key);
            for (JsonObject l : J.list(cart))
                if (J.s(l, "sku").equals(J.s(it, "sku")) && J.s(l, "color").equals(color) && J.s(l, "size").equals(size)) {
                    l.addProperty("quantity", quantity(String.valueOf(J.i(l, "quantity") + q)));
                    r.info = "Added to your cart.";
                    return lineView(st, r, l);
                }
            String id = st.next("cart_line");
            JsonObject l = J.o("kshop_product_id", id, "no", id, "sku", J.s(it, "sku"), "color", color, "size", size, "quantity", q, "is_selected", "1");
            cart.add(l);
            r.info = "Added to your cart.";
            return lineView(st, r, l);
        });
        s.add("checkout/cart/remove", "{}", r -> {
            JsonArray cart = st.cart(st.cartKey(r));
            int n = 0;
            for (String id : r.need("kshop_product_id", "the products to remove").split(",")) {
                JsonObject l = J.find(cart, "kshop_product_id", id.trim());
                if (l != null && cart.remove(l)) n++;
            }
            if (n == 0) throw new Req.Fail("These products are no longer in your cart.");
            r.info = n == 1 ? "The product has been removed." : n + " products have been removed.";
            return null;
        });
        s.add("checkout/cart/changeQuantity", "{\"price_pay\":\"0.00\",\"price\":\"0.00\"}", r -> {
            String key = st.cartKey(r);
            JsonObject l = line(st, key, r.need("kshop_product_id", "a product"), "kshop_product_id");
            l.addProperty("quantity", quantity(r.need("quantity", "a quantity")));
            JsonObject v = lineView(st, r, l);
            return J.o("price_pay", J.s(v, "total_price"), "price", J.s(cart(st, r), "total_price"), "unit_price", J.s(v, "unit_price"));
        });
        s.add("checkout/cart/changeOption", "{}", r -> {
            JsonObject l = line(st, st.cartKey(r), r.need("no", "a product"), "no");
            JsonObject b = st.needItem(J.s(l, "sku")).getAsJsonObject("blank");
            JsonObject o = J.find(J.arr(b, "options"), "option_value_id", r.need("option_value_id", "an option"));
            if (o == null) throw new Req.Fail("This option is not available.");
            l.addProperty("size", J.s(o, "name"));
            r.info = "Your cart has been updated.";
            return lineView(st, r, l);
        });
        s.add("checkout/shipping", "[]", r -> {
            JsonObject u = r.user();
            String key = st.cartKey(r);
            JsonObject c = st.ctx(key);
            Set<String> sel = new LinkedHashSet<>();
            for (String k : r.p.keySet()) if (k.startsWith("select_products")) sel.add(r.p(k));
            if (sel.isEmpty()) throw new Req.Fail("Please choose the products to check out.");
            for (String id : sel) line(st, key, id, "kshop_product_id");
            String country;
            if (!r.p("address_id").isEmpty()) {
                JsonObject ad = J.find(J.arr(u, "addresses"), "address_id", r.p("address_id"));
                if (ad == null) throw new Req.Fail("Please choose a delivery address.");
                c.addProperty("address_id", J.s(ad, "address_id"));
                country = J.s(ad, "country_id");
            } else {
                country = r.need("country_id", "a delivery address");
                c.addProperty("address_id", "");
            }
            c.addProperty("country_id", country);
            c.add("selected", J.el(new ArrayList<>(sel)));
            c.remove("pickup");
            c.remove("shipping");
            JsonArray m = methods(st, r, key, country);
            if (m.size() == 0) throw new Req.Fail("We do not ship to this country yet.");
            return m;
        });
        s.add("checkout/shipping/postSelf", "\"\"", r -> {
            r.user();
            JsonObject c = st.ctx(st.cartKey(r));
            String type = r.need("type", "a pick-up service");
            if (!type.equals("7-11") && !type.equals("SF")) throw new Req.Fail("Unknown pick-up service.");
            JsonObject p = J.o("type", type, "address", r.need("address", "the pick-up point"), "name", r.need("name", "the contact name"),
                    "phone", r.need("phone", "the contact phone"));
            if (!J.s(p, "phone").matches("[+0-9 ()-]{6,20}")) throw new Req.Fail("Please enter a valid phone number.");
            c.add("pickup", p);
            c.addProperty("shipping", type);
            r.info = "The pick-up point has been saved.";
            return (type.equals("SF") ? "SF Express: " : "7-11: ") + J.s(p, "address");
        });
        s.add("checkout/shipping/shunfeng", "{}", r -> {
            JsonObject m = new JsonObject();
            for (JsonObject a : J.list(J.arr(J.obj(st.d, "pickup"), "sf"))) {
                JsonArray subs = new JsonArray();
                for (JsonObject sub : J.list(J.arr(a, "subs"))) subs.add(J.o("address", J.s(sub, "address"), "parent_id", J.s(a, "id"), "code", J.s(sub, "code")));
                m.add(J.s(a, "id"), J.o("id", J.s(a, "id"), "name", J.s(a, "name"), "subs", subs));
            }
            return m;
        });
        s.add("checkout/shipping/sevenElevenCitis", "[]", r -> distinct(st, "seven", "city", null, null));
        s.add("checkout/shipping/sevenElevenZones", "[]", r -> wrap(distinct(st, "seven", "zone", "city", r.need("city", "a city")), "zone"));
        s.add("checkout/shipping/sevenElevenAddress", "[]", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : J.list(J.arr(J.obj(st.d, "pickup"), "seven")))
                if (J.s(p, "city").equals(r.p("city")) && J.s(p, "zone").equals(r.p("zone"))) a.add(J.o("addr", J.s(p, "addr"), "store_id", J.s(p, "store_id")));
            return a;
        });
        s.add("checkout/shipping/sfexpressCitis", "[]", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : J.list(J.arr(J.obj(st.d, "pickup"), "sf"))) a.add(J.s(p, "name"));
            return a;
        });
        s.add("checkout/shipping/sfexpressZones", "[]", r -> sf(st, r, false));
        s.add("checkout/shipping/sfexpressAddress", "[]", r -> sf(st, r, true));
        s.add("checkout/confirm", EMPTY_CONFIRM, r -> {
            r.user();
            String key = st.cartKey(r);
            JsonObject c = st.ctx(key);
            String code = r.p("code");
            if (!code.isEmpty()) {
                if (J.find(methods(st, r, key, J.s(c, "country_id")), "code", code) == null) throw new Req.Fail("This shipping method is not available.");
                c.addProperty("shipping", code);
                c.remove("pickup");
            } else if (!c.has("pickup")) c.remove("shipping");
            return pub(quote(st, r, key));
        });
        s.add("checkout/coupon", EMPTY_CONFIRM, r -> {
            r.user();
            String key = st.cartKey(r);
            String code = r.p("coupon").toUpperCase();
            if (code.isEmpty()) {
                st.ctx(key).remove("coupon");
                r.info = "The coupon has been removed.";
                return pub(quote(st, r, key));
            }
            JsonObject q = quote(st, r, key);
            coupon(st, code, J.d(q, "sub_total"));
            st.ctx(key).addProperty("coupon", code);
            r.info = "The coupon has been applied.";
            return pub(quote(st, r, key));
        });
        s.add("checkout/checkout", "{}", r -> {
            JsonObject u = r.user();
            String key = st.cartKey(r);
            JsonObject c = st.ctx(key);
            String pm = r.need("payment_method", "a payment method");
            JsonObject method = J.find(st.a("payment_methods"), "code", pm);
            if (method == null) throw new Req.Fail("This payment method is not available.");
            String cc = r.p("coupon_code").toUpperCase();
            if (!cc.isEmpty() && !cc.equals(J.s(c, "coupon"))) {
                coupon(st, cc, J.d(quote(st, r, key), "sub_total"));
                c.addProperty("coupon", cc);
            } else if (cc.isEmpty()) c.remove("coupon");
            if (J.s(c, "shipping").isEmpty()) throw new Req.Fail("Please choose a shipping method.");
            if (!c.has("pickup") && J.find(J.arr(u, "addresses"), "address_id", J.s(c, "address_id")) == null)
                throw new Req.Fail("Please choose a delivery address.");
            JsonObject q = quote(st, r, key);
            if (pm.equals("coin") && J.d(u, "wallet") < J.d(q, "price_total")) throw new Req.Fail("Your wallet balance is not enough for this order.");
            JsonObject o = OrderRoutes.create(st, r, u, c, q, method);
            JsonArray cart = st.cart(key);
            for (JsonObject l : J.list(q.getAsJsonArray("lines"))) cart.remove(J.find(cart, "kshop_product_id", J.s(l, "kshop_product_id")));
            for (String k : new String[]{"selected", "coupon", "pickup", "shipping"}) c.remove(k);
            c.addProperty("last_order", J.s(o, "order_id"));
            r.info = "Your order " + J.s(o, "order_id") + " has been placed.";
            return J.o("order_id", J.s(o, "order_id"), "price_total", J.s(o, "total"));
        });
        s.add("checkout/payment", "{}", r -> {
            JsonObject u = r.user();
            String ref = r.need("pay_id", "the payment reference");
            String id = J.s(st.ctx(st.cartKey(r)), "last_order");
            JsonObject o = J.find(st.a("orders"), "order_id", id);
            if (o != null && J.s(o, "customer_id").equals(J.s(u, "customer_id")))
                OrderRoutes.history(o, J.s(o, "order_status"), "Payment reference " + ref + " could not be confirmed.");
            throw new Req.Fail("The payment could not be confirmed by the payment provider. Order " + id + " is still unpaid.");
        });
        s.add("checkout/checkout/stripe_callback", "\"\"", r -> {
            JsonObject o = OrderRoutes.own(st, r, r.need("order_id", "an order"));
            OrderRoutes.history(o, J.s(o, "order_status"), "Card payment declined.");
            throw new Req.Fail("The card payment was declined. Order " + J.s(o, "order_id") + " is still unpaid.");
        });
    }

    static int quantity(String s) {
        try {
            int q = Integer.parseInt(s.trim());
            if (q >= 1 && q <= 99) return q;
        } catch (NumberFormatException ignored) {
        }
        throw new Req.Fail("Please choose a quantity from 1 to 99.");
    }

    private static JsonObject line(Store st, String key, String id, String field) {
        JsonObject l = J.find(st.cart(key), field, id);
        if (l == null) throw new Req.Fail("This product is no longer in your cart.");
        return l;
    }

    static JsonObject lineView(Store st, Req r, JsonObject l) {
        JsonObject it = st.item(J.s(l, "sku"));
        if (it == null) return null;
        JsonObject b = it.getAsJsonObject("blank");
        int q = J.i(l, "quantity");
        String color = J.s(l, "color"), size = J.s(l, "size");
        double unit = st.unitPrice(it, color, q);
        JsonObject c = Store.color(b, color);
        double full = (Store.oriPrice(it) > 0 ? Store.oriPrice(it) : J.d(it, "price")) + (c == null ? 0 : J.d(c, "price"));
        JsonArray opts = J.arr(b, "options");
        JsonObject chosen = J.find(opts, "name", size);
        String kind = J.s(it, "kind");
        String img = "kshop".equals(kind) || "design".equals(kind) ? J.s(it, "image") : st.colorImg(b, color);
        boolean device = J.i(b, "options_type") == 1;
        return J.o("no", J.s(l, "no"), "quantity", String.valueOf(q), "type", "blank".equals(kind) ? 1 : "kshop".equals(kind) ? 2 : 3,
                "unit_price", J.money(unit), "total_price", J.money(unit * q), "long_id", J.s(it, "sku"), "kshop_product_id", J.s(l, "kshop_product_id"),
                "image_cover", img, "name", r.t(it, "name"),
                "option_name", opts.size() > 0 ? (device ? "Device" : "Size") : c != null ? "Colour" : "",
                "option_value", opts.size() > 0 ? size : c == null ? "" : J.s(c, "title"),
                "option_value_id", J.s(chosen, "option_value_id"), "option_id", opts.size() > 0 ? (device ? "2" : "1") : "",
                "option_color", color, "is_selected", J.s(l, "is_selected"), "is_like", st.liked(r.userOrNull(), J.s(it, "sku")) ? "1" : "0",
                "ori_price", full > unit + 0.004 ? Double.parseDouble(J.money(full)) : 0, "options", opts.size() > 0 ? opts : null);
    }

    static JsonObject cart(Store st, Req r) {
        String key = st.cartKey(r);
        JsonArray lines = new JsonArray();
        int n = 0;
        double sum = 0;
        // what can't be ordered now keeps the cart from checkout
        JsonArray notice = new JsonArray();
        for (JsonObject l : J.list(st.cart(key))) {
            JsonObject v = lineView(st, r, l);
            if (v == null) {
                st.cart(key).remove(l);
                continue;
            }
            lines.add(v);
            n += J.i(l, "quantity");
            if ("1".equals(J.s(l, "is_selected"))) sum += J.d(v, "total_price");
            if ("outofstock".equals(J.s(st.item(J.s(l, "sku")), "stock_status"))) notice.add(J.s(v, "name") + (r.zh() ? " 已售完。" : " is out of stock."));
        }
        return J.o("cart_no", key, "quantity", String.valueOf(n), "price_pay", J.money(sum), "total_price", J.money(sum), "notice", notice, "arrCartProduct", lines);
    }

    private static List<JsonObject> selectedLines(Store st, String key) {
        JsonObject c = st.ctx(key);
        List<JsonObject> l = new ArrayList<>();
        JsonArray cart = st.cart(key);
        if (c.has("selected")) {
            for (String id : J.strs(c.getAsJsonArray("selected"))) {
                JsonObject x = J.find(cart, "kshop_product_id", id);
                if (x != null) l.add(x);
            }
        } else l.addAll(J.list(cart));
        return l;
    }

    static JsonArray methods(Store st, Req r, String key, String country) {
        int q = 0;
        double sub = 0;
        for (JsonObject l : selectedLines(st, key)) {
            JsonObject v = lineView(st, r, l);
            if (v == null) continue;
            q += J.i(l, "quantity");
            sub += J.d(v, "total_price");
        }
        JsonArray out = new JsonArray();
        for (JsonObject m : J.list(st.a("shipping_methods"))) {
            JsonArray cs = J.arr(m, "countries");
            if (!J.has(cs, "*") && !J.has(cs, country)) continue;
            double cost = J.d(m, "base") + J.d(m, "per_item") * Math.max(0, q - 1);
            if (J.d(m, "free_over") > 0 && sub >= J.d(m, "free_over")) cost = 0;
            out.add(J.o("code", J.s(m, "code"), "title", r.t(m, "title"), "desc", r.t(m, "desc"), "cost", J.money(cost), "select", false));
        }
        return out;
    }

    static JsonObject coupon(Store st, String code, double subTotal) {
        JsonObject cp = J.find(st.a("coupons"), "code", code);
        if (cp == null) throw new Req.Fail("This coupon code is not valid.");
        if (subTotal < J.d(cp, "min_total")) throw new Req.Fail("This coupon needs a subtotal of at least USD " + J.money(J.d(cp, "min_total")) + ".");
        return cp;
    }

    /** The totals of the selected cart lines with the chosen shipping and coupon. */
    static JsonObject quote(Store st, Req r, String key) {
        JsonObject c = st.ctx(key), u = r.userOrNull();
        String cur = st.currencyOf(r);
        JsonArray products = new JsonArray(), lines = new JsonArray();
        double sub = 0;
        for (JsonObject l : selectedLines(st, key)) {
            JsonObject v = lineView(st, r, l);
            if (v == null) continue;
            lines.add(l);
            double unit = J.d(v, "unit_price"), tot = J.d(v, "total_price");
            sub += tot;
            JsonObject p = J.pick(v, "no", "quantity", "long_id", "kshop_product_id", "image_cover", "name", "unit_price", "total_price",
                    "option_name", "option_value", "option_color", "ori_price");
            p.addProperty("unit_price_exchange", st.exchange(unit, cur));
            p.addProperty("total_price_exchange", st.exchange(tot, cur));
            products.add(p);
        }
        if (products.size() == 0) throw new Req.Fail("Your cart is empty.");
        String ship = J.s(c, "shipping");
        double cost = 0;
        String topic = "";
        if (c.has("pickup")) {
            boolean sf = ship.equals("SF");
            cost = J.d(st.d, sf ? "shipping_sf" : "shipping_711");
            topic = (sf ? "SF Express pick-up: " : "7-11 pick-up: ") + J.s(c.getAsJsonObject("pickup"), "address");
        } else if (!ship.isEmpty()) {
            JsonObject m = J.find(methods(st, r, key, J.s(c, "country_id")), "code", ship);
            if (m != null) {
                cost = J.d(m, "cost");
                topic = J.s(m, "title");
            }
        }
        String cname = "", ccode = "";
        double disc = 0;
        if (c.has("coupon")) {
            JsonObject cp = J.find(st.a("coupons"), "code", J.s(c, "coupon"));
            if (cp != null && sub >= J.d(cp, "min_total")) {
                ccode = J.s(cp, "code");
                cname = r.t(cp, "name");
                String type = J.s(cp, "type");
                disc = type.equals("P") ? sub * J.d(cp, "discount") / 100 : type.equals("S") ? cost : Math.min(sub, J.d(cp, "discount"));
                disc = Double.parseDouble(J.money(disc));
            } else c.remove("coupon");
        }
        double total = Math.max(0, sub + cost - disc);
        return J.o("sub_total", J.money(sub), "coupon_name", cname, "coupon_code", ccode, "coupon_discount", J.money(disc),
                "discounted_total", J.money(sub - Math.min(disc, sub)), "price_total", J.money(total), "shipping_cost", J.money(cost),
                "shipping_topic", topic, "shipping_code", ship, "user_coin", J.money(J.d(u, "wallet")),
                "price_total_exchange", st.exchange(total, cur), "products", products, "lines", lines);
    }

    private static JsonObject pub(JsonObject q) {
        q.remove("lines");
        return q;
    }

    private static JsonArray distinct(Store st, String list, String field, String whereKey, String whereVal) {
        Set<String> s = new LinkedHashSet<>();
        for (JsonObject p : J.list(J.arr(J.obj(st.d, "pickup"), list)))
            if (whereKey == null || J.s(p, whereKey).equals(whereVal)) s.add(J.s(p, field));
        return J.el(new ArrayList<>(s)).getAsJsonArray();
    }

    private static JsonArray wrap(JsonArray values, String key) {
        JsonArray a = new JsonArray();
        for (JsonElement e : values) a.add(J.o(key, e.getAsString()));
        return a;
    }

    private static JsonArray sf(Store st, Req r, boolean addresses) {
        JsonObject area = J.find(J.arr(J.obj(st.d, "pickup"), "sf"), "name", r.need("city", "an area"));
        if (area == null) throw new Req.Fail("Unknown area.");
        JsonArray a = new JsonArray();
        Set<String> zones = new LinkedHashSet<>();
        for (JsonObject sub : J.list(J.arr(area, "subs"))) {
            if (addresses && J.s(sub, "zone").equals(r.p("zone")))
                a.add(J.o("city", J.s(area, "name"), "zone", J.s(sub, "zone"), "address", J.s(sub, "address"), "code", J.s(sub, "code")));
            if (!addresses && zones.add(J.s(sub, "zone"))) a.add(J.o("city", J.s(area, "name"), "zone", J.s(sub, "zone")));
        }
        return a;
    }
}

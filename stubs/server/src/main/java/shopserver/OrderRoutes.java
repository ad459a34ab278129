// Stand-in for the shop's server: orders made from the cart (list, detail, cancel, bank transfer, wallet pay, returns).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class OrderRoutes {
    private OrderRoutes() {
    }

    static void register(ShopServer s) {
        Store st = s.store;
        s.add("account/order", "{\"orders\":[],\"page\":1,\"pageSize\":10,\"total\":\"0\"}", r -> {
            String uid = J.s(r.user(), "customer_id");
            List<String> want = r.p("status").isEmpty() ? null : Arrays.asList(r.p("status").split(","));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : J.list(st.a("orders")))
                if (J.s(o, "customer_id").equals(uid) && (want == null || want.contains(J.s(o, "order_status")))) {
                    JsonArray ps = J.arr(o, "products");
                    l.add(0, J.o("order_id", J.s(o, "order_id"), "date_added", J.s(o, "date_added"), "status", st.statusTitle(J.s(o, "order_status"), r),
                            "order_status", J.s(o, "order_status"), "total", J.s(o, "total"), "payment_method", J.s(o, "payment_method"),
                            "products", ps.size(), "image_cover", ps.size() == 0 ? "" : J.s(ps.get(0).getAsJsonObject(), "image_cover")));
                }
            return st.pageOf("orders", l, r, 10);
        });
        s.add("account/order/status_list", "{\"statuses\":[]}", r -> {
            r.user();
            JsonArray a = new JsonArray();
            for (JsonObject t : J.list(st.a("order_tabs"))) a.add(J.o("status", J.s(t, "status"), "title", r.t(t, "title")));
            return J.o("statuses", a);
        });
        s.add("account/order/info", "{}", r -> view(st, r, own(st, r, r.need("order_id", "an order"))));
        s.add("account/order/cancel", "{}", r -> {
            JsonObject o = own(st, r, r.need("order_id", "an order"));
            if (!Arrays.asList("0", "6", "21").contains(J.s(o, "order_status"))) throw new Req.Fail("This order can no longer be cancelled.");
            history(o, "7", "Cancelled by the customer.");
            r.info = "Order " + J.s(o, "order_id") + " has been cancelled.";
            return view(st, r, o);
        });
        s.add("account/order/set_transfer", "{}", r -> {
            JsonObject o = own(st, r, r.need("order_id", "an order"));
            if (!Arrays.asList("0", "6").contains(J.s(o, "order_status"))) throw new Req.Fail("This order is not waiting for payment.");
            JsonObject m = J.find(st.a("payment_methods"), "code", "bank_transfer");
            o.addProperty("payment_code", "bank_transfer");
            o.addProperty("payment_method", J.s(m, "title"));
            o.addProperty("is_BankTransfer", 1);
            history(o, "6", "Customer chose to pay by bank transfer.");
            r.info = "Please transfer USD " + J.s(o, "total") + " and upload the receipt.";
            return view(st, r, o);
        });
        s.add("account/order/upload_transfer", "{}", r -> {
            JsonObject o = own(st, r, r.need("order_id", "an order"));
            if (J.i(o, "is_BankTransfer") != 1 || !Arrays.asList("6", "21").contains(J.s(o, "order_status")))
                throw new Req.Fail("This order is not waiting for a bank transfer.");
            String f = AccountRoutes.firstFile(r, "file");
            if (f == null) throw new Req.Fail("Please choose a picture of the receipt.");
            String url = st.saveUpload(r.files.get(f), r.fileNames.get(f));
            J.arr(o, "bank_transfer").add(url);
            history(o, "21", "Transfer receipt uploaded.");
            r.info = "Your receipt has been uploaded. We will confirm the payment soon.";
            return J.o("image_url", url, "order_id", J.s(o, "order_id"));
        });
        s.add("account/order/coinpay", "{}", r -> {
            JsonObject u = r.user();
            JsonObject o = own(st, r, r.need("order_id", "an order"));
            if (!Arrays.asList("0", "6").contains(J.s(o, "order_status"))) throw new Req.Fail("This order is not waiting for payment.");
            if (J.d(u, "wallet") < J.d(o, "total")) throw new Req.Fail("Your wallet balance is not enough for this order.");
            JsonObject m = J.find(st.a("payment_methods"), "code", "coin");
            o.addProperty("payment_code", "coin");
            o.addProperty("payment_method", J.s(m, "title"));
            o.addProperty("is_BankTransfer", 0);
            paid(st, u, o);
            r.info = "Order " + J.s(o, "order_id") + " has been paid from your wallet.";
            return view(st, r, o);
        });
        s.add("account/order/return_good", "{}", r -> {
            JsonObject o = own(st, r, r.need("order_id", "an order"));
            if (!Arrays.asList("2", "3", "5").contains(J.s(o, "order_status"))) throw new Req.Fail("Only paid orders can be returned.");
            String pid = r.p("order_product_id");
            JsonObject p = J.find(J.arr(o, "products"), "order_product_id", pid);
            if (p == null) p = J.find(J.arr(o, "products"), "long_id", pid);
            if (p == null && J.arr(o, "products").size() == 1) p = J.arr(o, "products").get(0).getAsJsonObject();
            if (p == null) throw new Req.Fail("Please choose the product to return.");
            int q = r.p("quantity").isEmpty() ? J.i(p, "quantity") : CartRoutes.quantity(r.p("quantity"));
            if (q > J.i(p, "quantity")) throw new Req.Fail("You can return at most " + J.i(p, "quantity") + " of this product.");
            JsonObject reason = J.find(st.a("return_reasons"), "reason_id", r.p("reason_id"));
            String f = AccountRoutes.firstFile(r, "file");
            J.arr(o, "returns").add(J.o("order_product_id", J.s(p, "order_product_id"), "quantity", q, "refund_type", r.p("refund_type"),
                    "reason", reason == null ? r.p("reason_id") : J.s(reason, "title"), "remark", r.p("remark"),
                    "refund_price", J.money(J.d(p, "price") * q), "image", f == null ? "" : st.saveUpload(r.files.get(f), r.fileNames.get(f)),
                    "date_added", J.now()));
            history(o, "11", "Return requested for " + q + " x " + J.s(p, "name") + (reason == null ? "" : " (" + J.s(reason, "title") + ")") + ".");
            r.info = "Your return request has been sent.";
            return view(st, r, o);
        });
    }

    static JsonObject own(Store st, Req r, String id) {
        JsonObject o = J.find(st.a("orders"), "order_id", id);
        if (o == null || !J.s(o, "customer_id").equals(J.s(r.user(), "customer_id"))) throw new Req.Fail("This order was not found.");
        return o;
    }

    static void history(JsonObject o, String status, String comment) {
        o.addProperty("order_status", status);
        J.arr(o, "histories").add(J.o("date_added", J.now(), "status_id", status, "comment", comment));
    }

    static JsonObject create(Store st, Req r, JsonObject u, JsonObject c, JsonObject q, JsonObject method) {
        JsonObject addr;
        if (c.has("pickup")) {
            JsonObject p = c.getAsJsonObject("pickup");
            boolean sf = "SF".equals(J.s(p, "type"));
            addr = J.o("firstname", J.s(p, "name"), "lastname", "", "company", sf ? "SF Express" : "7-11", "address_1", J.s(p, "address"), "address_2", "",
                    "city", "", "zone", "", "country", sf ? "Hong Kong" : "Taiwan", "country_id", sf ? "96" : "206", "telephone", J.s(p, "phone"));
        } else {
            JsonObject a = AccountRoutes.address(st, J.find(J.arr(u, "addresses"), "address_id", J.s(c, "address_id")));
            addr = J.pick(a, "firstname", "lastname", "company", "address_1", "address_2", "city", "zone", "country", "country_id", "postcode", "telephone");
        }
        JsonArray products = new JsonArray();
        for (JsonObject p : J.list(q.getAsJsonArray("products"))) {
            JsonObject it = st.item(J.s(p, "long_id"));
            products.add(J.o("order_product_id", st.next("order_product"), "name", J.s(p, "name"), "image_cover", J.s(p, "image_cover"),
                    "long_id", J.s(p, "long_id"), "quantity", J.s(p, "quantity"), "price", J.s(p, "unit_price"), "price_total", J.s(p, "total_price"),
                    "option_name", J.s(p, "option_name"), "option_value", J.s(p, "option_value"), "option_color", J.s(p, "option_color"),
                    "kshop_id", it != null && "kshop".equals(J.s(it, "kind")) ? J.s(it.getAsJsonObject("src"), "kshop_id") : ""));
        }
        String code = J.s(method, "code");
        JsonObject cp = J.find(st.a("coupons"), "code", J.s(q, "coupon_code"));
        JsonObject o = J.o("order_id", st.next("order"), "customer_id", J.s(u, "customer_id"), "date_added", J.now(), "order_status", "0",
                "payment_code", code, "payment_method", J.s(method, "title"), "shipping_code", J.s(q, "shipping_code"),
                "shipping_method", J.s(q, "shipping_topic"), "shipping_address", addr, "products", products, "sub_total", J.s(q, "sub_total"),
                "shipping_cost", J.s(q, "shipping_cost"),
                "coupon", cp == null ? null : J.o("type", J.s(cp, "type"), "discount", J.s(q, "coupon_discount"), "code", J.s(cp, "code")),
                "discounted_amount", J.d(q, "coupon_discount"), "total", J.s(q, "price_total"), "histories", new JsonArray(),
                "bank_transfer", new JsonArray(), "is_BankTransfer", code.equals("bank_transfer") ? 1 : 0, "comment", r.p("comment"),
                "equ_type", r.p("equ_type"), "currency", st.currencyOf(r), "returns", new JsonArray());
        history(o, code.equals("bank_transfer") ? "6" : "0", r.p("comment").isEmpty() ? "Order placed." : "Order placed. Note: " + r.p("comment"));
        st.a("orders").add(o);
        if (code.equals("coin")) paid(st, u, o);
        return o;
    }

    /** Pays an order from the wallet and credits each shop's sales. */
    static void paid(Store st, JsonObject u, JsonObject o) {
        st.wallet(u, -J.d(o, "total"), "Payment for order " + J.s(o, "order_id"));
        history(o, "2", "Paid from wallet.");
        for (JsonObject p : J.list(J.arr(o, "products"))) {
            JsonObject shop = st.shop(J.s(p, "kshop_id"));
            JsonObject k = st.kp(J.s(p, "long_id"));
            if (shop == null || k == null) continue;
            J.arr(shop, "sales").add(J.o("sale_id", st.next("sale"), "order_id", J.s(o, "order_id"), "long_id", J.s(p, "long_id"), "name", J.s(p, "name"),
                    "image_cover", J.s(p, "image_cover"), "quantity", J.i(p, "quantity"), "amount", J.s(p, "price_total"),
                    "commission", J.money(J.d(k, "commission") * J.i(p, "quantity")), "status", "Paid", "date_added", J.now()));
        }
    }

    static JsonObject view(Store st, Req r, JsonObject o) {
        JsonObject v = o.deepCopy();
        String s = J.s(o, "order_status");
        v.addProperty("status", st.statusTitle(s, r));
        v.addProperty("is_can_paid", Arrays.asList("0", "6").contains(s) ? 1 : 0);
        v.addProperty("refund_status", Arrays.asList("2", "3", "5").contains(s) ? 1 : 0);
        JsonArray h = new JsonArray();
        for (JsonObject e : J.list(J.arr(o, "histories")))
            h.add(J.o("date_added", J.s(e, "date_added"), "status", st.statusTitle(J.s(e, "status_id"), r), "comment", J.s(e, "comment")));
        v.add("histories", h);
        return v;
    }
}

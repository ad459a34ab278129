// Stand-in for the shop's server: the web pages the app opens in a WebView (information, product page, open a store).
package shopserver;

import com.google.gson.JsonObject;

final class Pages {
    private Pages() {
    }

    static String page(String route, Req r) {
        Store st = r.st;
        switch (route) {
            case "information/information":
            case "information/shipping":
            case "information/help": {
                String key = route.equals("information/information") ? r.p("information_id") : route.substring(12);
                JsonObject pg = J.obj(st.d, "pages").getAsJsonObject(key);
                if (pg == null) return html("Not found", "<p>There is no page " + esc(key) + ".</p>");
                return html(r.t(pg, "title"), "<p>" + esc(r.t(pg, "body")).replace("\n", "</p><p>") + "</p>");
            }
            case "product/productdetail": {
                JsonObject it = st.item(r.p("product_id"));
                if (it == null) return html("Not found", "<p>This product is no longer available.</p>");
                return html(r.t(it, "name"), "<img src=\"" + J.s(it, "image") + "\" width=\"240\"><p>USD " + J.money(J.d(it, "price")) + "</p><p>"
                        + esc(r.t(it.getAsJsonObject("blank"), "description")) + "</p>");
            }
            case "partner/home": {
                JsonObject u = r.userOrNull();
                if (u == null) return html("Open a store", "<p>Please sign in to the app first.</p>");
                JsonObject shop = st.shop(J.s(u, "kshop_id"));
                if (shop != null) return html("Your store", "<p>You already run " + esc(J.s(shop, "store_name")) + ".</p>");
                return html("Open a store", "<form method=\"post\" action=\"" + st.base + "/index.php?route=partner/home/create\">"
                        + "<input type=\"hidden\" name=\"token\" value=\"" + esc(r.token()) + "\">"
                        + "<p>Store name <input name=\"store_name\"></p><p>Store address code <input name=\"store_name_code\"></p>"
                        + "<p><button type=\"submit\">Open my store</button></p></form>");
            }
            case "partner/home/create": {
                try {
                    JsonObject shop = ShopRoutes.openStore(r);
                    return html("Your store", "<p>" + esc(J.s(shop, "store_name")) + " is open. Go back to the app to manage it.</p>");
                } catch (Req.Fail f) {
                    return html("Open a store", "<p>" + esc(f.getMessage()) + "</p>");
                }
            }
            default:
                return null;
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title)
                + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

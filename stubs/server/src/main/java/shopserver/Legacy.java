// Stand-in for the shop's server: the legacy REST paths outside api.php (users, files, businesses, orders, oauth), and the SMS service's send path; bare JSON replies.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;

final class Legacy {
    private Legacy() {
    }

    static JsonElement handle(String path, Req r) {
        Store st = r.st;
        String[] p = path.replaceAll("^/+|/+$", "").split("/");
        switch (p[0]) {
            case "oauth": {
                JsonObject u = "password".equals(r.p("grant_type")) ? AccountRoutes.byEmail(st, r.p("username")) : null;
                if ("password".equals(r.p("grant_type")) && (u == null || !J.s(u, "password").equals(AccountRoutes.hash(r.p("password")))))
                    throw new Req.Fail("The e-mail or password is incorrect.");
                String t = st.issue(u == null ? "" : J.s(u, "customer_id"));
                return J.o("access_token", t, "token_type", "bearer", "expires_in", 2592000, "refresh_token", t);
            }
            case "users": {
                if (p.length == 1) return new JsonPrimitive(false);
                JsonObject u = r.user();
                if (p[1].equals("favorites")) {
                    List<JsonObject> l = new ArrayList<>();
                    for (JsonObject sh : J.list(st.a("stores")))
                        if (st.follows(u, sh)) l.add(J.o("id", J.s(sh, "kshop_id"), "business_id", J.s(sh, "kshop_id"), "name", J.s(sh, "store_name")));
                    return results(r, l);
                }
                if (!p[1].equals(J.s(u, "customer_id"))) throw new Req.Fail("You can only see your own profile.");
                if (r.method.equals("PUT")) {
                    if (r.p.containsKey("nickname")) u.addProperty("firstname", r.need("nickname", "a nickname"));
                    if (r.p.containsKey("avatar_url")) u.addProperty("avatar", r.p("avatar_url"));
                    if (r.p.containsKey("last_address_id")) u.addProperty("last_address_id", r.p("last_address_id"));
                    if (r.p.containsKey("username")) {
                        JsonObject other = AccountRoutes.byEmail(st, r.p("username"));
                        if (other != null && other != u) throw new Req.Fail("This e-mail is already registered.");
                        if (!AccountRoutes.validEmail(r.p("username"))) throw new Req.Fail("Please enter a valid e-mail address.");
                        u.addProperty("email", r.p("username"));
                    }
                }
                return J.o("id", J.i(u, "customer_id"), "username", J.s(u, "email"), "nickname", J.s(u, "firstname"), "avatar_url", J.s(u, "avatar"),
                        "mobile", J.s(u, "telephone"), "last_address_id", J.s(u, "last_address_id"));
            }
            case "files": {
                String f = AccountRoutes.firstFile(r, "file");
                if (f == null) throw new Req.Fail("Please choose a file.");
                return new JsonPrimitive(st.saveUpload(r.files.get(f), r.fileNames.get(f)));
            }
            case "businesses": {
                if (p.length == 1) {
                    List<JsonObject> l = new ArrayList<>();
                    for (JsonObject sh : J.list(st.a("stores")))
                        l.add(J.o("id", J.s(sh, "kshop_id"), "name", J.s(sh, "store_name"), "logo", J.s(sh, "logo_url"), "intro", J.s(sh, "intro")));
                    return results(r, l);
                }
                JsonObject sh = st.shop(p[1]);
                if (sh == null) return null;
                if (p.length > 2 && p[2].equals("favorite")) {
                    JsonObject u = r.user();
                    JsonArray f = J.arr(sh, "followers");
                    if (J.has(f, J.s(u, "customer_id"))) J.remove(f, J.s(u, "customer_id"));
                    else f.add(J.s(u, "customer_id"));
                    return J.o("id", J.s(sh, "kshop_id"), "business_id", J.s(sh, "kshop_id"), "favorite", st.follows(u, sh));
                }
                JsonArray cats = new JsonArray();
                for (JsonElement c : CatalogRoutes.categories(r, null)) {
                    JsonArray ps = new JsonArray();
                    for (JsonObject k : st.shopProducts(p[1], true))
                        if (CatalogRoutes.inPath(J.s(st.blank(J.s(k, "model")), "path"), J.s(c.getAsJsonObject(), "path")))
                            ps.add(CatalogRoutes.simple(st, st.item(J.s(k, "long_id")), r));
                    if (ps.size() > 0) cats.add(J.o("name", J.s(c.getAsJsonObject(), "name"), "products", ps));
                }
                return cats;
            }
            case "orders": {
                JsonObject u = r.user();
                if (p.length == 1 && r.method.equals("GET")) {
                    List<JsonObject> l = new ArrayList<>();
                    for (JsonObject o : J.list(st.a("orders"))) if (J.s(o, "customer_id").equals(J.s(u, "customer_id"))) l.add(0, OrderRoutes.view(st, r, o));
                    return results(r, l);
                }
                if (p.length == 2 && !p[1].equals("check")) return OrderRoutes.view(st, r, OrderRoutes.own(st, r, p[1]));
                throw new Req.Fail("Orders are placed through the cart checkout.");
            }
            case "sms": {
                // The SMS service (stand-in): sends a code to the phone, here handed back as the text of the SMS.
                String zone = r.p("zone").replace("+", ""), phone = r.p("phone");
                if (!phone.matches("\\d{5,15}")) return J.o("status", 603, "detail", "Invalid phone number");
                return J.o("status", 200, "sms", "SMS to +" + zone + " " + phone + ": your verification code is " + st.newSmsCode(zone, phone));
            }
            case "payments":
                throw new Req.Fail("The payment was declined: no payment provider is connected.");
            default:
                return null;
        }
    }

    private static JsonObject results(Req r, List<JsonObject> all) {
        int size = r.size(20);
        return J.o("items", J.slice(all, r.page(), size), "_meta", J.o("totalCount", all.size(), "pageCount", (all.size() + size - 1) / size,
                "currentPage", r.page(), "perPage", size));
    }
}

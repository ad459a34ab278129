// Stand-in for the shop's server: one parsed request (query, form and multipart fields, files, token).
package shopserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Req {
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String msg) {
            super(msg);
        }
    }

    final Store st;
    final String method;
    final Map<String, String> p = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileNames = new HashMap<>();
    String info = "Success";

    Req(Store st, HttpExchange ex) throws IOException {
        this.st = st;
        method = ex.getRequestMethod();
        form(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.contains("multipart/")) multipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim());
        else if (body.length > 0) form(new String(body, StandardCharsets.UTF_8));
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ") && !p.containsKey("token")) p.put("token", auth.substring(7).trim());
        if (!p.containsKey("token") && p.containsKey("access_token")) p.put("token", p.get("access_token"));
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            String k = URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), StandardCharsets.UTF_8);
            p.put(k, e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
        }
    }

    private void multipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(head, "name"), file = attr(head, "filename");
            if (name == null) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file != null) {
                files.put(name, bytes);
                fileNames.put(name, file);
            } else p.put(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static String attr(String head, String a) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + a + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    String p(String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    String need(String k, String what) {
        String v = p(k);
        if (v.isEmpty()) throw new Fail("Please enter " + what + ".");
        return v;
    }

    boolean zh() {
        return "5".equals(p("language_id"));
    }

    String t(JsonObject o, String k) {
        String cn = J.s(o, k + "_cn");
        return zh() && !cn.isEmpty() ? cn : J.s(o, k);
    }

    int page() {
        try {
            return Math.max(1, Integer.parseInt(p("page")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    int size(int def) {
        for (String k : new String[]{"pageSize", "pagesize", "limit", "size"}) {
            try {
                int v = Integer.parseInt(p(k));
                if (v > 0) return v;
            } catch (NumberFormatException ignored) {
            }
        }
        return def;
    }

    String token() {
        return p("token");
    }

    JsonObject userOrNull() {
        return st.userByToken(token());
    }

    JsonObject user() {
        JsonObject u = userOrNull();
        if (u == null) throw new Fail(st.tokens.containsKey(token()) ? "Please sign in first." : "Your session has ended, please sign in again.");
        return u;
    }

    String uid() {
        JsonObject u = userOrNull();
        return u == null ? "" : J.s(u, "customer_id");
    }
}

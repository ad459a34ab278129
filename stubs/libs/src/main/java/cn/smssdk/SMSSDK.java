// Stand-in for MobTech SMSSDK (not served here): asks the SMS service's stand-in (path sms/ of the server replacement, found by the
// app's api_base_url or -Dkusdom.api) to send a code for the number, and delivers the SMS it answers as a toast.
package cn.smssdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> HANDLERS = new ArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static synchronized void registerEventHandler(EventHandler handler) {
        HANDLERS.add(handler);
    }

    public static synchronized void unregisterAllEventHandler() {
        HANDLERS.clear();
    }

    public static void getVerificationCode(String country, String phone, String tempCode, OnSendMessageHandler listener) {
        if (listener != null && listener.onSendMessage(country, phone)) {
            return;
        }
        // tempCode is ignored in this stub, while MobTech's SDK uses it to choose the message
        // template.
        new Thread(() -> {
            try {
                Context app = Utils.getApp();
                String base = System.getProperty("kusdom.api", app.getString(app.getResources().getIdentifier("api_base_url", "string", app.getPackageName())));
                HttpURLConnection c = (HttpURLConnection) new URL(base + "sms/send?zone=" + URLEncoder.encode(country, "UTF-8")
                        + "&phone=" + URLEncoder.encode(phone == null ? "" : phone, "UTF-8")).openConnection();
                c.setRequestMethod("POST");
                String body;
                try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                    body = in.hasNext() ? in.next() : "";
                }
                JSONObject answer = new JSONObject(body);
                if (answer.optInt("status") != 200) {
                    notifyAll(RESULT_ERROR, new Throwable(body));
                    return;
                }
                MAIN.post(() -> Toast.makeText(Utils.getApp(), answer.optString("sms"), Toast.LENGTH_LONG).show());
                notifyAll(RESULT_COMPLETE, false);
            } catch (Exception e) {
                notifyAll(RESULT_ERROR, new Throwable("{\"status\":0,\"detail\":\"" + e.getClass().getSimpleName() + "\"}"));
            }
        }, "smssdk").start();
    }

    private static void notifyAll(final int result, final Object data) {
        final List<EventHandler> handlers;
        synchronized (SMSSDK.class) {
            handlers = new ArrayList<>(HANDLERS);
        }
        MAIN.post(() -> {
            for (EventHandler handler : handlers) {
                handler.afterEvent(EVENT_GET_VERIFICATION_CODE, result, data);
            }
        });
    }
}

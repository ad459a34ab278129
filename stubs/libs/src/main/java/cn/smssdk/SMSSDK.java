// Stand-in for MobTech SMSSDK (not served here): makes a 4-digit code for the number and delivers it locally as a toast instead of an SMS.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> HANDLERS = new ArrayList<>();
    private static final SecureRandom RANDOM = new SecureRandom();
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
        if (phone == null || !phone.matches("\\d{5,15}")) {
            notifyAll(RESULT_ERROR, new Throwable("{\"status\":603,\"detail\":\"Invalid phone number\"}"));
            return;
        }
        final String code = String.format(Locale.US, "%04d", RANDOM.nextInt(10000));
        final String sms = String.format("SMS to +%s %s: your verification code is %s", country, phone, code);
        MAIN.post(() -> Toast.makeText(Utils.getApp(), sms, Toast.LENGTH_LONG).show());
        notifyAll(RESULT_COMPLETE, false);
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

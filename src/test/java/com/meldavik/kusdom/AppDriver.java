package com.meldavik.kusdom;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.model.bean.KusdomUser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/** Starts the server replacement and the manifest's launcher activity, then follows the activities the app starts. */
public final class AppDriver {
    /** The port of the app's server setting: 8666, or the one that -Dkusdom.api=http://127.0.0.1:PORT/ gives. */
    public static final int PORT = java.net.URI.create(System.getProperty("kusdom.api", "http://127.0.0.1:8666/")).getPort();

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private final Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));

    private AppDriver() {
    }

    /** Starts the app the way a user does: from the launcher, as a first visit or a returning one. */
    public static AppDriver start(boolean firstVisit, Uri data) {
        Application app = RuntimeEnvironment.getApplication();
        AppHelper.setAppIsFirstTimeVisit(firstVisit);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (data != null) {
            launch.setData(data);
        }
        return host(launch);
    }

    /** Starts the screen the intent names, as the host does, e.g. for a manifest activity that nothing in the app opens. */
    public static AppDriver host(Intent intent) {
        ShopServer.start(PORT);
        Application app = RuntimeEnvironment.getApplication();
        // as Android does at install time, the manifest's normal permissions are granted
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE);
        try {
            // a device runs one application per process; each test has a new one, but ARouter keeps the first in a
            // static field and would start its screens there
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppDriver driver = new AppDriver();
        driver.open(intent, -1);
        return driver;
    }

    private void open(Intent intent, int requestCode) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().getClass().getName().equals(intent.getComponent().getClassName())
                    && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                while (stack.size() > i + 1) {
                    stack.get(stack.size() - 1).get().finish();
                    closeTop();
                }
                stack.get(i).newIntent(intent);
                return;
            }
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.pause();
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            requestCodes.add(requestCode);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (below != null) {
            below.stop();
        }
    }

    /** Closes the finishing top activity, hands its result to the one below and brings that one back. */
    private void closeTop() {
        ActivityController<? extends Activity> top = stack.remove(stack.size() - 1);
        int requestCode = requestCodes.remove(requestCodes.size() - 1);
        top.pause();
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            if (requestCode >= 0) {
                org.robolectric.shadows.ShadowActivity shadow = shadowOf(top.get());
                shadowOf(below.get()).receiveResult(top.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
            }
            below.restart().resume();
        }
        top.stop().destroy();
    }

    /** Lets the main looper and the app's background work run for the given time, following started activities. */
    public AppDriver run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (!stack.isEmpty()) {
                // a display draws a frame: views that animate in computeScroll (drawers, pagers) move on
                current().getWindow().getDecorView().draw(frame);
            }
            org.robolectric.shadows.ShadowActivity.IntentForResult next;
            while (!stack.isEmpty() && (next = shadowOf(current()).getNextStartedActivityForResult()) != null) {
                if (next.intent.getComponent() != null) {
                    open(next.intent, next.requestCode);
                }
            }
            while (!stack.isEmpty() && current().isFinishing()) {
                closeTop();
            }
            for (int i = stack.size() - 2; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    requestCodes.remove(i);
                    stack.remove(i).destroy();
                }
            }
            sleep(20);
        } while (System.currentTimeMillis() < end);
        return this;
    }

    /** Leaves the app: every open screen is finished, as the back key would do. */
    public void quit() {
        run(1000);
        while (!stack.isEmpty()) {
            current().finish();
            closeTop();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs until the visible activity is of the given class, or fails after the timeout. */
    public <T extends Activity> T waitFor(Class<T> cls, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            run(100);
            if (cls.isInstance(current())) {
                return cls.cast(current());
            }
        }
        throw new AssertionError("expected " + cls.getSimpleName() + " but the screen is " + current());
    }

    /** Runs until the condition holds, or the timeout passes; tells which. */
    public boolean until(java.util.function.BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            run(100);
        }
        return true;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The visible screen: its view tree with ids and texts. */
    public String screen() {
        StringBuilder out = new StringBuilder(String.valueOf(current())).append('\n');
        if (current() != null) {
            dump(current().getWindow().getDecorView(), 0, out);
        }
        return out.toString();
    }

    private static void dump(View v, int depth, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE || (v.getWidth() > 0 && !v.getGlobalVisibleRect(new Rect()))) {
            return;
        }
        out.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                out.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" \"").append(((TextView) v).getText()).append('"');
        }
        out.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1, out);
            }
        }
    }

    /** Writes the visible screen as a PNG. */
    public void shot(File file) throws Exception {
        View root = current().getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Registers a new customer with the server replacement, in the given language, and returns the account. */
    public static KusdomUser newCustomer(String languageId) throws Exception {
        ShopServer.start(PORT);
        return new Gson().fromJson(call("account/register", "language_id", languageId, "email", "c" + System.nanoTime() + "@shop.example",
                "password", "secret123", "firstname", "Sam", "lastname", "Lee"), KusdomUser.class);
    }

    /** Posts a form to the server replacement, as another client of the shop would, and returns its reply's data. */
    public static JsonElement call(String route, String... keysAndValues) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=').append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + "/api.php?route=" + route).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().get("data");
        }
    }

    /** The innermost view of the type under v, v included (a child before its parent); null if none. */
    public static <T extends View> T find(View v, Class<T> cls) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return cls.isInstance(v) ? cls.cast(v) : null;
    }

    /** The view under v, v included, that shows exactly the text; null if none. */
    public static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types the text into the screen's edit field. */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

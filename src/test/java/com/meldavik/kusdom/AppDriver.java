package com.meldavik.kusdom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldavik.kusdom.config.AppHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/** Starts the server replacement and the manifest's launcher activity, then follows the activities the app starts. */
public final class AppDriver {
    public static final int PORT = 8666;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    private AppDriver() {
    }

    /** Starts the app the way a user does: from the launcher, as a first visit or a returning one. */
    public static AppDriver start(boolean firstVisit, Uri data) {
        ShopServer.start(PORT);
        Application app = RuntimeEnvironment.getApplication();
        AppHelper.setAppIsFirstTimeVisit(firstVisit);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (data != null) {
            launch.setData(data);
        }
        AppDriver driver = new AppDriver();
        driver.open(launch);
        return driver;
    }

    private void open(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main looper and the app's background work run for the given time, following started activities. */
    public AppDriver run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) {
                    open(next);
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    stack.remove(i).pause().stop().destroy();
                }
            }
            sleep(20);
        } while (System.currentTimeMillis() < end);
        return this;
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
        if (v.getVisibility() != View.VISIBLE) {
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

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

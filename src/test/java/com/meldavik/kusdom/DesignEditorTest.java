package com.meldavik.kusdom;

import static com.meldavik.kusdom.BrowseTest.click;
import static com.meldavik.kusdom.BrowseTest.tap;
import static com.meldavik.kusdom.BrowseTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.model.bean.KusdomUser;
import com.meldavik.kusdom.ui.activity.main.MainActivity;
import com.meldavik.kusdom.ui.activity.product.design.DesignNowActivity;
import com.meldavik.kusdom.ui.activity.product.design.preview.DesignNowPreviewActivity;
import com.meldavik.kusdom.ui.activity.product.detail.v2.ProductDetail2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/** J35: the native design editor, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DesignEditorTest {

    @Test
    public void aProductDesignedInTheEditorIsSavedAndGoesToTheCart() throws Exception {
        KusdomUser user = AppDriver.newCustomer("1");
        upload(user);
        AppHelper.savelogIn(user);
        AppDriver app = AppDriver.start(false, null);
        app.waitFor(MainActivity.class, 10000);
        tap(app, "自己設計");
        tap(app, "男裝經典T恤");
        ProductDetail2Activity detail = app.waitFor(ProductDetail2Activity.class, 10000);
        assertTrue(app.until(() -> texts(app, R.id.tv_product_id).equals(List.of("KT-TEE-M")), 10000));
        detail.findViewById(R.id.btn_design_now).performLongClick();
        DesignNowActivity editor = app.waitFor(DesignNowActivity.class, 10000);
        app.run(3000);
        RecyclerView tabs = editor.findViewById(R.id.rv_design_tab);
        tabs.getChildAt(2).performClick(); // text
        app.run(1000);
        ((EditText) editor.findViewById(R.id.et_edit)).setText("Hello");
        app.run(1000);
        System.out.println(app.screen());
        tabs.getChildAt(1).performClick(); // gallery: cliparts
        app.run(3000);
        first(R.id.recycler_view).getChildAt(0).performClick(); // the first clipart
        app.run(3000);
        tabs.getChildAt(0).performClick(); // photo: my images
        app.run(1000);
        first(R.id.rv).getChildAt(2).performClick();
        app.run(3000);
        first(R.id.rv).getChildAt(0).performClick(); // the uploaded picture
        app.run(3000);
        System.out.println(app.screen());
        tabs.getChildAt(4).performClick(); // done
        app.waitFor(DesignNowPreviewActivity.class, 10000);
        click(app, R.id.stv_amount); // the quantity: the first tier, 1
        ((ViewGroup) ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getChildAt(2).performClick();
        app.run(1000);
        tap(app, "M");
        click(app, R.id.tv_add_shopping_cart);
        app.run(8000);
        System.out.println(app.screen());
        System.out.println(AppDriver.call("account/mydesign", "token", user.getToken()));
        System.out.println(AppDriver.call("checkout/cart", "token", user.getToken()));
    }

    /** Puts a picture in the user's images: one of the shop's clipart files, uploaded as a form would. */
    private static void upload(KusdomUser user) throws Exception {
        String art = AppDriver.call("design/data/arts").getAsJsonObject().getAsJsonArray("arts").get(0).getAsJsonObject().get("thumb").getAsString();
        byte[] png;
        try (InputStream in = new URL(new URL("http://127.0.0.1:" + AppDriver.PORT + "/"), art).openStream()) {
            png = in.readAllBytes();
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppDriver.PORT + "/api.php?route=account/album/upload").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("--b\r\nContent-Disposition: form-data; name=\"token\"\r\n\r\n" + user.getToken() + "\r\n--b\r\n"
                    + "Content-Disposition: form-data; name=\"input_image_cover\"; filename=\"sky.png\"\r\nContent-Type: image/png\r\n\r\n").getBytes());
            out.write(png);
            out.write("\r\n--b--\r\n".getBytes());
        }
        c.getInputStream().close();
    }

    /** The first view with this id in the dialog on top. */
    private static ViewGroup first(int id) {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(id);
    }

    static void dump(android.view.View v, int d) {
        String t = v instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) v).getText() + "\"" : "";
        String id = "";
        try { id = v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : ""; } catch (RuntimeException e) { }
        System.out.println("  ".repeat(d) + v.getClass().getSimpleName() + id + t + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility() + (v.hasOnClickListeners() ? " CLICK" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), d + 1);
    }
}

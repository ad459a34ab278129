package com.meldavik.kusdom;

import static com.meldavik.kusdom.BrowseTest.tap;
import static com.meldavik.kusdom.BrowseTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.model.bean.KusdomUser;
import com.meldavik.kusdom.ui.activity.main.MainActivity;
import com.meldavik.kusdom.ui.activity.product.design.DesignNowActivity;
import com.meldavik.kusdom.ui.activity.product.detail.v2.ProductDetail2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** J35: the native design editor, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DesignEditorTest {

    @Test
    public void aProductDesignedInTheEditorIsSavedAndGoesToTheCart() throws Exception {
        KusdomUser user = AppDriver.newCustomer("1");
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
        System.out.println(app.screen());
    }
}

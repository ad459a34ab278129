package com.meldavik.kusdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.ui.activity.guide.FullscreenActivity;
import com.meldavik.kusdom.ui.activity.main.MainActivity;
import com.meldavik.kusdom.ui.activity.product.detail.v2.ProductDetail2Activity;
import com.meldavik.kusdom.ui.activity.store.KusdomStoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1: the app starts from its launcher: splash, then the first-run guide or the main screen; deep links. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstVisitShowsTheGuideThenTheMainScreen() {
        AppDriver app = AppDriver.start(true, null);
        FullscreenActivity guide = app.waitFor(FullscreenActivity.class, 10000);
        guide.findViewById(R.id.btn_guide_start).performClick();
        app.waitFor(MainActivity.class, 10000);
        assertFalse("the guide is shown once", AppHelper.getAppIsFirstTimeVisit());
    }

    @Test
    public void returningVisitGoesStraightToTheMainScreen() {
        AppDriver app = AppDriver.start(false, null);
        app.waitFor(MainActivity.class, 10000);
        assertTrue(app.screen(), app.screen().contains("#viewpager"));
    }

    @Test
    public void deepLinksOpenTheProductOrTheStoreTheyName() {
        AppDriver app = AppDriver.start(false, Uri.parse("https://shop.example/shop/product/501"));
        ProductDetail2Activity product = app.waitFor(ProductDetail2Activity.class, 10000);
        assertEquals("501", product.getIntent().getStringExtra("_product_sku"));
        assertEquals("sku_type_product", product.getIntent().getStringExtra("_product_sku_type"));

        app.quit();
        app = AppDriver.start(false, Uri.parse("https://shop.example/12"));
        KusdomStoreActivity store = app.waitFor(KusdomStoreActivity.class, 10000);
        assertEquals("12", store.getIntent().getStringExtra("_id"));
    }
}

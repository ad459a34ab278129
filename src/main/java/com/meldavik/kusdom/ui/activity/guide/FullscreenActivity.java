/*
 * Builds the guide pages in code, with one centred TextView for each string resource in PAGES, and
 * shows them in a ViewPager. The pager adapter creates each page on demand in instantiateItem and
 * removes it in destroyItem. The page view itself is the key object, which is why isViewFromObject
 * compares by identity. The start button opens the main screen and then finishes this activity.
 */
package com.meldavik.kusdom.ui.activity.guide;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.util.MainTab;

/**
 * First-run guide: a few full-screen pages, then "start" opens the main screen on the home tab.
 */
public class FullscreenActivity extends AppCompatActivity {

    /**
     * Array order is page order, and the pager count is this array's length, so adding a string id
     * adds a page.
     */
    private static final int[] PAGES = {R.string.guide_page_design, R.string.guide_page_shop, R.string.guide_page_order};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window while the guide is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fullscreen);

        ViewPager pager = (ViewPager) findViewById(R.id.vp_guide);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(FullscreenActivity.this);
                page.setGravity(Gravity.CENTER);
                page.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                page.setText(PAGES[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });

        findViewById(R.id.btn_guide_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Display(FullscreenActivity.this).showMain(MainTab.HOME);
                // finish removes the guide from the back stack, so Back from the main screen does
                // not return here.
                finish();
            }
        });
    }
}

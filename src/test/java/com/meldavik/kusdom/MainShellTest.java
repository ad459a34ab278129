/*
 * Checks the main screen's shell: the bottom tabs switch the ViewPager page, and the left drawer
 * lists categories from the server. Both tests start the app with no saved login and wait for
 * MainActivity before tapping.
 */
package com.meldavik.kusdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.meldavik.kusdom.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen's four bottom tabs and its left drawer. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @Test
    public void aTapOnATabShowsItsPage() {
        MainActivity main = AppDriver.start(false, null).waitFor(MainActivity.class, 10000);
        ViewGroup tabs = main.findViewById(R.id.tab);
        assertEquals(4, tabs.getChildCount());
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        // The tabs are tapped out of order, so each click must move the pager straight to the
        // tab's own index.
        for (int i : new int[] {2, 3, 1, 0}) {
            tabs.getChildAt(i).performClick();
            assertEquals(i, pager.getCurrentItem());
        }
    }

    @Test
    public void theDrawerListsTheCategoriesFromTheServer() {
        // A first launch is started and quit, and the drawer is checked on the second start.
        AppDriver first = AppDriver.start(false, null);
        first.waitFor(MainActivity.class, 10000);
        first.quit();
        AppDriver app = AppDriver.start(false, null);
        MainActivity main;
        main = app.waitFor(MainActivity.class, 10000);
        main.findViewById(R.id.iv_left_menu).performClick();
        // Both category names must appear in the screen dump, which is also the failure message.
        assertTrue(app.screen(), app.until(() -> app.screen().contains("外殼") && app.screen().contains("服飾"), 10000));
    }
}

package com.meldavik.kusdom;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * The README's start command: starts the server replacement and the launcher under Robolectric, lets the app run,
 * prints the visible screen. -Dapp.visit=first|returning, -Dapp.seconds=N, -Dapp.link=URI, -Dapp.shot=FILE.png
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRunner {
    @Test
    public void start() throws Exception {
        String link = System.getProperty("app.link");
        AppDriver app = AppDriver.start("first".equals(System.getProperty("app.visit", "returning")),
                link == null ? null : Uri.parse(link));
        app.run(1000L * Integer.getInteger("app.seconds", 4));
        System.out.println(app.screen());
        String shot = System.getProperty("app.shot");
        if (shot != null) {
            app.shot(new File(shot));
            System.out.println("wrote " + shot);
        }
    }
}

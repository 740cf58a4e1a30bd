/*
 * Starts Splash under Robolectric and checks that it fills the ad caches, starts MainActivity no
 * sooner than five seconds after launch, and finishes once paused. The start is awaited in real
 * time by polling the shadow application, and the elapsed wall-clock time is checked against 5000
 * ms.
 */
package com.velmeria.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.ads.AdCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void loadsAdsThenStartsMainAfterFiveSecondsAndFinishesWhenPaused() throws Exception {
        AdCache.bannerViews.clear();
        AdCache.interstitialAds.clear();
        // Taken before setup, so the elapsed time also covers Splash's own start-up.
        long started = System.currentTimeMillis();
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();

        // setup() runs the main looper, where the loads report success
        assertEquals(4, AdCache.bannerViews.size());
        // Two interstitials are cached alongside the four banners.
        assertEquals(2, AdCache.interstitialAds.size());

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Nothing is started straight after setup.
        assertNull(app.getNextStartedActivity());
        Intent next = null;
        // Checks every 50 ms and gives up after 10 s. In that case next stays null, and the
        // class-name check below fails with a NullPointerException.
        while (next == null && System.currentTimeMillis() - started < 10000) {
            Thread.sleep(50);
            next = app.getNextStartedActivity();
        }
        assertTrue(System.currentTimeMillis() - started >= 5000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Pausing is expected to finish Splash.
        splash.pause();
        assertTrue(splash.get().isFinishing());
    }
}

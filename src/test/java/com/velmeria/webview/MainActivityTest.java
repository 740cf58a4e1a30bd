/*
 * Exercises MainActivity's start-up, retry button, home button, pull-to-refresh and back handling
 * under Robolectric. Network state comes from the shadow ConnectivityManager: setUp keeps the
 * default active network, so a test can go offline by setting null and come back online by
 * restoring it. The static ad caches are cleared first, so interstitial counts start from zero.
 */
package com.velmeria.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import canais.stell.iptv.tv.R;

import app.ads.AdCache;
import app.listeners.WebPageClient;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    ShadowConnectivityManager network;
    /**
     * The default active network, captured before any test changes it and used to bring a test
     * back online.
     */
    NetworkInfo online;

    @Before
    public void setUp() {
        AdCache.bannerViews.clear();
        AdCache.interstitialAds.clear();
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        network = shadowOf(manager);
        online = manager.getActiveNetworkInfo();
    }

    @Test
    public void onlineStartLoadsIndexWithThePageClientAndPageShown() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowWebView webView = shadowOf(activity.webView);

        // An online start loads the bundled index page with JavaScript, DOM storage and cookies
        // enabled and WebPageClient installed. It shows the refresh layout and keeps the retry
        // layout hidden.
        assertEquals("file:///android_asset/index.html", webView.getLastLoadedUrl());
        assertTrue(activity.webSettings.getJavaScriptEnabled());
        assertTrue(activity.webSettings.getDomStorageEnabled());
        assertTrue(CookieManager.getInstance().acceptCookie());
        assertTrue(webView.getWebViewClient() instanceof WebPageClient);
        assertEquals(View.GONE, activity.constraintLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.swipeRefreshLayout.getVisibility());
    }

    @Test
    public void offlineStartShowsTheRetryLayoutOnly() {
        // With no active network, the activity starts offline.
        network.setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        // Even offline the index URL is loaded, but without WebPageClient. Only the retry layout
        // shows, with the progress bar and the refresh layout gone.
        assertEquals("file:///android_asset/index.html", shadowOf(activity.webView).getLastLoadedUrl());
        assertFalse(shadowOf(activity.webView).getWebViewClient() instanceof WebPageClient);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar1).getVisibility());
        assertEquals(View.GONE, activity.swipeRefreshLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.constraintLayout.getVisibility());
    }

    @Test
    public void retryKeepsTheRetryLayoutOfflineAndReloadsOnline() {
        network.setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        // Offline, the retry button leaves the retry layout up and does not reload.
        activity.button.performClick();
        assertEquals(View.VISIBLE, activity.constraintLayout.getVisibility());
        assertEquals(0, shadowOf(activity.webView).getReloadInvocations());

        // Once the network is restored, the same click hides the retry layout, shows the refresh
        // layout and reloads exactly once.
        network.setActiveNetworkInfo(online);
        activity.button.performClick();
        assertEquals(View.GONE, activity.constraintLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.swipeRefreshLayout.getVisibility());
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
    }

    @Test
    public void homeShowsAnInterstitialAndLoadsTheHomePage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Idling the looper lands both preloaded interstitials in the cache.
        AdCache.preloadInterstitials(activity);
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.boton1).performClick();
        // The home button shows one of the two, leaving 1, and loads canais.html.
        assertEquals(1, AdCache.interstitialAds.size());
        assertEquals("file:///android_asset/canais.html", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void pullToRefreshReloadsAndTheFinishedPageStopsTheSpinner() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The refresh listener is read from SwipeRefreshLayout's private mListener field by
        // reflection, so this test depends on that field name. The spinner is started first, so
        // the test can see the finished page stop it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        activity.swipeRefreshLayout.setRefreshing(true);

        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.swipeRefreshLayout)).onRefresh();
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
        // Finishing the page is what must stop the spinner started above.
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, "file:///android_asset/index.html");
        assertFalse(activity.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void backWalksTheHistoryThenAsksBeforeExiting() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // As in the home test, two interstitials are cached before back is pressed.
        AdCache.preloadInterstitials(activity);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity.webView).setCanGoBack(true);

        // With history available, back goes back one page and shows an interstitial, leaving 1 of
        // 2, and no exit dialog appears.
        activity.onBackPressed();
        assertEquals(1, AdCache.interstitialAds.size());
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Without history, back asks before exiting, in a dialog titled "Program".
        shadowOf(activity.webView).setCanGoBack(false);
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Program", shadowOf(dialog).getTitle().toString());
        assertEquals("Do you want to exit?", shadowOf(dialog).getMessage().toString());
        // The negative button dismisses the dialog once the looper runs, and the activity keeps
        // running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A further back press followed by the positive button finishes the activity.
        activity.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}

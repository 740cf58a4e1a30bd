/*
 * Drives AdCache through a real MainActivity under Robolectric, with the main looper's clock
 * advanced by hand. Ad loads post onAdLoaded to the main looper, so nothing reaches the cache
 * until the looper runs, and each count asserted here depends on which posted or delayed tasks the
 * idle calls have let run.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import canais.stell.iptv.tv.R;

import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.velmeria.webview.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ad cache as MainActivity's polling uses it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdCacheTest {

	Context context = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		// The caches are static lists that outlive each activity, so entries left by an earlier
		// test would shift every count asserted here.
		AdCache.bannerViews.clear();
		AdCache.interstitialAds.clear();
	}

	/**
	 * Runs every task posted or delayed within that many seconds of looper time.
	 */
	static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void loadedBannersArePlacedTopAndBottomOnceEach() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		LinearLayout top = activity.findViewById(R.id.fanAdView), bottom = activity.findViewById(R.id.fanAdView2);
		// Before any banner has loaded, two seconds of polling leave the top slot hidden.
		idle(2);
		assertEquals(View.GONE, top.getVisibility());

		for (int i = 0; i < 3; i++) {
			AdView adView = new AdView(context, "b", AdSize.BANNER_HEIGHT_50);
			adView.loadAd(adView.buildLoadAdConfig().withAdListener(new BannerAdListener(adView)).build());
		}
		// A failed load is reported straight to its listener. A size of 0 shows that the error
		// adds nothing, and that the three successful loads are still queued on the looper.
		new BannerAdListener(new AdView(context, "b", AdSize.BANNER_HEIGHT_50)).onError(null, new AdError());
		assertEquals(0, AdCache.bannerViews.size());

		// The three queued loads land in the cache. Polling places one banner in each slot, which
		// leaves the third in the cache.
		idle(2);
		assertEquals(View.VISIBLE, top.getVisibility());
		assertEquals(View.VISIBLE, bottom.getVisibility());
		assertEquals(1, top.getChildCount());
		assertEquals(1, bottom.getChildCount());
		assertEquals(1, AdCache.bannerViews.size());

		// Polling has stopped: the banner left stays in the cache
		idle(4);
		assertEquals(1, top.getChildCount());
		assertEquals(1, bottom.getChildCount());
		assertEquals(1, AdCache.bannerViews.size());
	}

	@Test
	public void anInterstitialIsShownOnceAndTheLastOrLastButOnePreloadsTwoMore() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// With the cache empty, showing returns false and shows nothing.
		assertFalse(AdCache.showInterstitialAd(activity));

		// Two loads start, but their onAdLoaded calls are still queued, so the cache stays empty.
		AdCache.preloadInterstitials(context);
		assertEquals(0, AdCache.interstitialAds.size());
		// Both load at once; the poll shows one, and the one left preloads two more
		idle(1);
		assertTrue(activity.isInterstitialShown);
		assertEquals(3, AdCache.interstitialAds.size());
		// Four more seconds add no loads, so the count stays at 3.
		idle(4);
		assertEquals(3, AdCache.interstitialAds.size());

		// Showing one ad out of three leaves two, which is more than the last or last but one, so
		// no preload follows and the count is 2.
		assertTrue(AdCache.showInterstitialAd(activity));
		idle(1);
		assertEquals(2, AdCache.interstitialAds.size());

		// Only one load succeeded: showing it leaves none, and two more are preloaded
		AdCache.interstitialAds.remove(1);
		assertTrue(AdCache.showInterstitialAd(activity));
		idle(1);
		// One ad in the cache, shown, leaves none; the two preloads then land, giving 0 + 2 = 2.
		assertEquals(2, AdCache.interstitialAds.size());
	}
}

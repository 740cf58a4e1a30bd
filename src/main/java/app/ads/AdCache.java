package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import canais.stell.iptv.tv.R;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;

public abstract class AdCache {

	// Ad variables
	public static final ArrayList interstitialAds = new ArrayList(), bannerViews = new ArrayList();

	/**
	 * Starts two loads, one per placement string; entries appear in the cache only later, and only
	 * for loads that succeed.
	 */
	public static void preloadInterstitials(Context context) {
		// Loads two interstitial ads to the cache
		for (int i = 1; i <= 2; i++) {
			// Gets the placement identifier according to ad index
			String placementId = i == 1
					? context.getString(R.string.facebook_i1)
					: context.getString(R.string.facebook_i2);

			// Creates the ad and loads it
			InterstitialAd interstitialAd = new InterstitialAd(context, placementId);
			InterstitialCacheListener interstitialAdListener = new InterstitialCacheListener(interstitialAd);

			interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
		}
	}

	/**
	 * Shows a preloaded banner ad on the specified layout.
	 *
	 * @param adContainer Layout that the banner view is added to.
	 * @return True if a banner was successfully shown.
	 */
	public static boolean showBannerAd(LinearLayout adContainer) {
		// If there are no preloaded banners, stops
		if (bannerViews.isEmpty()) return false;

		// Takes the first preloaded banner out of the cache
		AdView adView = (AdView) bannerViews.get(0);
		// Removing the banner means each loaded banner is shown at most once.
		bannerViews.remove(0);

		// Adds the loaded banner view to a holder layout
		adContainer.addView(adView);
		adContainer.setVisibility(View.VISIBLE);

		return true;
	}

	/**
	 * Shows a preloaded interstitial ad, preloading more interstitials when one or none is left in
	 * the cache.
	 *
	 * @param activity A context that will be used by the interstitial ad loader in case it needs to
	 *                 (re)load ads.
	 * @return True if the interstitial was successfully shown.
	 */
	public static boolean showInterstitialAd(Activity activity) {
		// If there are no preloaded interstitials, stops
		if (interstitialAds.isEmpty()) return false;

		// Shows the first preloaded interstitial and removes it from the cache
		((InterstitialAd) interstitialAds.get(0)).show();
		// Removed after show(), so a shown ad is never shown again.
		interstitialAds.remove(0);

		// If there is one interstitial or none left, preloads more interstitials to the cache
		if (interstitialAds.size() <= 1) preloadInterstitials(activity.getApplicationContext());

		return true;
	}
}

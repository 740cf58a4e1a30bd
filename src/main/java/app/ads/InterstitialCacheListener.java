/*
 * Callback for one preloaded interstitial. When the ad network reports a load, it appends its own
 * ad to AdCache.interstitialAds for AdCache.showInterstitialAd to show later. Its other callbacks
 * do nothing.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class InterstitialCacheListener implements InterstitialAdListener {

	/**
	 * The ad that is added to the cache once it has loaded.
	 */
	public final InterstitialAd ad;

	public InterstitialCacheListener(InterstitialAd ad) {
		this.ad = ad;
	}

	@Override
	public final void onInterstitialDisplayed(Ad ad) {
	}

	/**
	 * The parameter shadows the field, so this.ad is needed to cache the stored ad.
	 */
	@Override
	public final void onAdLoaded(Ad ad) {
		// Adds the loaded interstitial to the cache, so that it can be shown instantly
		AdCache.interstitialAds.add(this.ad);
	}

	@Override
	public final void onAdClicked(Ad ad) {
	}

	@Override
	public final void onError(Ad ad, AdError error) {
	}

	@Override
	public final void onLoggingImpression(Ad ad) {
	}

	@Override
	public final void onInterstitialDismissed(Ad ad) {
	}
}

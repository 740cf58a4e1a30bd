package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

/**
 * Adds its banner view to AdCache only after a successful load.
 */
public final class BannerAdListener implements AdListener {

	public final AdView adView;

	public BannerAdListener(AdView adView) {
		this.adView = adView;
	}

	@Override
	public final void onAdClicked(Ad ad) {
	}

	@Override
	public final void onAdLoaded(Ad ad) {
		// Adds the loaded banner view to the cache, so that it can be shown instantly
		AdCache.bannerViews.add(adView);
	}

	@Override
	public final void onError(Ad ad, AdError error) {
	}

	@Override
	public final void onLoggingImpression(Ad ad) {
	}
}

package app.listeners;

import android.widget.LinearLayout;

import canais.stell.iptv.tv.R;

import com.velmeria.webview.MainActivity;

import app.ads.AdCache;

/**
 * Task executed periodically to check whether the ads have finished loading, showing them when
 * they have finished loading.
 */
public final class AdPollTask implements Runnable {

	/**
	 * 0 polls both banner slots on bannerHandler; any other value polls the interstitial on
	 * interstitialHandler.
	 */
	public final int type;
	public final MainActivity activity;

	public AdPollTask(MainActivity activity, int type) {
		this.type = type;
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Each branch reposts this same task every 2000 ms until its flags are true; AdCache
		// returns false only while its cache is empty.
		switch (type) {
			// Shows the top and bottom banner ads
			case 0:
				// If both ads were successfully shown, stop
				if (activity.isTopBannerShown && activity.isBottomBannerShown) return;

				// Show top banner ad, if not already shown
				if (!activity.isTopBannerShown)
					activity.isTopBannerShown = AdCache.showBannerAd(
							(LinearLayout) activity.findViewById(R.id.fanAdView)
					);

				// Show bottom banner ad, if not already shown
				if (!activity.isBottomBannerShown)
					activity.isBottomBannerShown = AdCache.showBannerAd(
							(LinearLayout) activity.findViewById(R.id.fanAdView2)
					);

				// Poll again in 2s
				activity.bannerHandler.postDelayed(this, 2000);
				return;

			// Shows an interstitial ad
			default:
				// If interstitial was successfully shown, stops
				if (activity.isInterstitialShown) return;

				// Show interstitial, if not already shown
				if (!activity.isInterstitialShown)
					activity.isInterstitialShown = AdCache.showInterstitialAd(activity);

				// Polls again in 2s
				activity.interstitialHandler.postDelayed(this, 2000);
		}
	}
}

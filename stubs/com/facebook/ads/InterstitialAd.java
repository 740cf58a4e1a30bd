/*
 * Stand-in for the ad service, which is not served and is not rebuilt here: no ad is fetched,
 * drawn or counted.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A load reports onAdLoaded to its listener afterwards, posted on the main looper, as a successful
 * load does; show() opens nothing.
 */
public class InterstitialAd implements Ad {

	public InterstitialAd(Context context, String placementId) {
	}

	public InterstitialLoadAdConfig buildLoadAdConfig() {
		return new InterstitialLoadAdConfig();
	}

	public void loadAd(InterstitialLoadAdConfig config) {
		new Handler(Looper.getMainLooper()).post(() -> config.listener.onAdLoaded(this));
	}

	public void show() {
	}

	/**
	 * Its own builder: withAdListener keeps the listener, build hands the config back.
	 */
	public static final class InterstitialLoadAdConfig {

		public InterstitialAdListener listener;

		public InterstitialLoadAdConfig withAdListener(InterstitialAdListener listener) {
			this.listener = listener;
			return this;
		}

		public InterstitialLoadAdConfig build() {
			return this;
		}
	}
}

/*
 * Stand-in for the ad service, which is not served and is not rebuilt here: no ad is fetched,
 * drawn or counted.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A plain view of its size's height. A load reports onAdLoaded to its listener afterwards, posted
 * on the main looper, as a successful load does.
 */
public class AdView extends View implements Ad {

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
		setMinimumHeight((int) (adSize.height * context.getResources().getDisplayMetrics().density));
	}

	public AdViewLoadConfig buildLoadAdConfig() {
		return new AdViewLoadConfig();
	}

	public void loadAd(AdViewLoadConfig config) {
		new Handler(Looper.getMainLooper()).post(() -> config.listener.onAdLoaded(this));
	}

	/**
	 * Its own builder: withAdListener keeps the listener, build hands the config back.
	 */
	public static final class AdViewLoadConfig {

		public AdListener listener;

		public AdViewLoadConfig withAdListener(AdListener listener) {
			this.listener = listener;
			return this;
		}

		public AdViewLoadConfig build() {
			return this;
		}
	}
}

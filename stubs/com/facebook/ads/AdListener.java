/*
 * Stand-in for the ad service, which is not served and is not rebuilt here: no ad is fetched,
 * drawn or counted.
 */
package com.facebook.ads;

public interface AdListener {

	void onError(Ad ad, AdError error);

	void onAdLoaded(Ad ad);

	void onAdClicked(Ad ad);

	void onLoggingImpression(Ad ad);
}

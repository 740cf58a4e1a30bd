/*
 * Stand-in for the ad service, which is not served and is not rebuilt here: no ad is fetched,
 * drawn or counted.
 */
package com.facebook.ads;

import android.content.Context;

public abstract class AudienceNetworkAds {

	/**
	 * The stand-in has nothing to set up.
	 */
	public static void initialize(Context context) {
	}
}

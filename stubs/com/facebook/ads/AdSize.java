/*
 * Stand-in for the ad service, which is not served and is not rebuilt here: no ad is fetched,
 * drawn or counted.
 */
package com.facebook.ads;

public final class AdSize {

	public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

	/**
	 * Height in dp.
	 */
	public final int height;

	public AdSize(int height) {
		this.height = height;
	}
}

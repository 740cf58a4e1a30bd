/*
 * Stand-in for the ad service, which is not served and is not rebuilt here: no ad is fetched,
 * drawn or counted.
 */
package com.facebook.ads;

/**
 * Why a load failed; the stand-in's loads never fail.
 */
public class AdError {
}

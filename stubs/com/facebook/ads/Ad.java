/*
 * Stand-in for the ad service, which is not served and is not rebuilt here: no ad is fetched,
 * drawn or counted.
 */
package com.facebook.ads;

/**
 * An ad that a listener is told about.
 */
public interface Ad {
}

/*
 * Initializes the Audience Network SDK and starts loading four 50-dp-high banner ads, using
 * placement IDs from string resources. It then preloads interstitials through AdCache and starts
 * SplashTimerThread. The banners are built on the application context and are not added to any
 * layout here. Each load reports to its own BannerAdListener, which is given the AdView.
 */
package com.velmeria.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import canais.stell.iptv.tv.R;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import app.listeners.SplashTimerThread;

import app.ads.AdCache;
import app.ads.BannerAdListener;

@SuppressLint("NewApi")
public class Splash extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash);

        AudienceNetworkAds.initialize(this);

        Context applicationContext = this.getApplicationContext();
        for (int i = 1; i <= 4; ++i) {
            // Maps loop index 1 to 4 onto the four placement string resources; for example, i = 3
            // gives facebook_b3.
            int id = i == 1 ? R.string.facebook_b1 : i == 2 ? R.string.facebook_b2 : i == 3 ? R.string.facebook_b3 : R.string.facebook_b4;
            String placementId = applicationContext.getString(id);

            AdView adView = new AdView(
                    applicationContext, placementId, AdSize.BANNER_HEIGHT_50
            );
            BannerAdListener listener = new BannerAdListener(adView);
            AdView.AdViewLoadConfig adConfig = adView.buildLoadAdConfig().withAdListener(listener).build();
            adView.loadAd(adConfig);
        }

        AdCache.preloadInterstitials(this.getApplicationContext());

        new SplashTimerThread(this).start();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Finishing on pause removes the splash from the back stack as soon as anything covers it.
        this.finish();
    }
}

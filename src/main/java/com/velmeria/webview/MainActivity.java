/*
 * Shows a bundled local HTML page in a WebView with JavaScript, DOM storage and cookies turned on.
 * When the screen is created, it picks between the page and a retry layout depending on whether a
 * network connection is up. Two AdPollTask instances are posted on main-thread handlers. The back
 * key shows an interstitial through AdCache, then either steps back in the WebView history or asks
 * whether to leave. Reload, refresh and exit actions go to listener objects that each receive this
 * activity.
 */
package com.velmeria.webview;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import canais.stell.iptv.tv.R;

import base.ActivityBase;
import base.PageRefreshListener;

import app.listeners.AdPollTask;
import app.listeners.ExitDialogListener;
import app.listeners.ReloadClickListener;
import app.listeners.WebPageClient;

import app.ads.AdCache;

public class MainActivity extends ActivityBase {
    public static final int INITIAL_STATE = 0;
    public ConstraintLayout constraintLayout;
    public boolean isTopBannerShown = false;
    public boolean isBottomBannerShown = false;
    public boolean isInterstitialShown = false;
    public Button button;
    /**
     * Both handlers use the main looper, so the poll tasks run on the UI thread.
     */
    public final Handler bannerHandler = new Handler(Looper.getMainLooper());
    public final AdPollTask bannerPollTask = new AdPollTask(this, 0);
    public final Handler interstitialHandler = new Handler(Looper.getMainLooper());
    public final AdPollTask interstitialPollTask = new AdPollTask(this, 1);
    public SwipeRefreshLayout swipeRefreshLayout;
    public WebSettings webSettings;
    public WebView webView;

    /**
     * Returns false when the service is missing or no network is active; otherwise it returns the
     * active network's connected state.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            return activeNetworkInfo.isConnected();
        }
        return false;
    }

    @Override
    public final void onBackPressed() {
        // The interstitial call comes first, so it runs on every back press, both when navigating
        // history and before the exit dialog.
        AdCache.showInterstitialAd(this);
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage("Do you want to exit?");
        // Both buttons use ExitDialogListener, told apart only by the second constructor argument.
        builder.setNegativeButton("No", new ExitDialogListener(this, 0));
        builder.setPositiveButton("Yes", new ExitDialogListener(this, 1));
        builder.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);

        ((Button) findViewById(R.id.boton1)).setOnClickListener(new ReloadClickListener(this, 1));
        // These tasks are posted before the views below are looked up. Since onCreate itself runs
        // on the main looper, neither task can start until onCreate returns, and by then every
        // view field is set.
        bannerHandler.postDelayed(bannerPollTask, 100L);
        interstitialHandler.postDelayed(interstitialPollTask, 100L);
        swipeRefreshLayout = findViewById(R.id.swipeContainer);
        webView = findViewById(R.id.web_view);
        constraintLayout = findViewById(R.id.constraintLay);
        button = findViewById(R.id.button);
        // Loads the page from the app's assets folder whatever the network state.
        webView.loadUrl("file:///android_asset/index.html");
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        // The page client is attached only when online. Offline hides the progress bar and
        // content and shows the retry layout.
        if (isNetworkAvailable(getApplicationContext())) {
            webView.setWebViewClient(new WebPageClient(this));
            constraintLayout.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.progressBar1).setVisibility(View.GONE);
            constraintLayout.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
        }
        // The refresh listener and the retry button are wired in both the online and offline
        // branches.
        swipeRefreshLayout.setOnRefreshListener(new PageRefreshListener(21, this));
        button.setOnClickListener(new ReloadClickListener(this, 0));
    }
}

package app.listeners;

import android.view.View;

import com.velmeria.webview.MainActivity;

import app.ads.AdCache;

/**
 * type 0 reloads when the network is up, otherwise keeps the error layout; any other type returns
 * to the home page.
 */
public final class ReloadClickListener implements View.OnClickListener {

	public final int type;
	public final MainActivity activity;

	public ReloadClickListener(MainActivity activity, int type) {
		this.type = type;
		this.activity = activity;
	}

	/**
	 * Reloads the page the user was last on or goes to the homepage.
	 *
	 * @param v Useless but necessary.
	 */
	@Override
	public final void onClick(View v) {
		switch (type) {
			case 0:
				// Checks for network before reloading
				if (MainActivity.isNetworkAvailable(activity.getApplicationContext())) {
					activity.constraintLayout.setVisibility(View.GONE);
					activity.swipeRefreshLayout.setVisibility(View.VISIBLE);

					// Reloads last page
					activity.webView.reload();
				} else {
					activity.constraintLayout.setVisibility(View.VISIBLE);
					activity.swipeRefreshLayout.setVisibility(View.GONE);
				}

				break;
			default:
				// Tries opening ad before going back to homepage
				AdCache.showInterstitialAd(activity);
				// Loads the bundled home page whether or not an interstitial was shown.
				activity.webView.loadUrl("file:///android_asset/canais.html");
		}

	}
}

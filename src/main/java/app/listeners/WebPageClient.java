package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import canais.stell.iptv.tv.R;

import com.velmeria.webview.MainActivity;

import java.io.InputStream;

/**
 * Injects the local stylesheet, toggles spinner and page visibility, and picks the error or page
 * layout on failures.
 */
public final class WebPageClient extends WebViewClient {

	public final MainActivity activity;

	public WebPageClient(MainActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Injects the internal stylesheet into the current website and hides the spinner and refresher
	 * once the page has finished loading.
	 *
	 * @param webView The view that is rendering the page.
	 * @param url     The URL of the website, to check if it is internal or not.
	 */
	@Override
	public final void onPageFinished(WebView webView, String url) {
		// Only inject the stylesheet if the user is currently visiting a web page
		if (!url.contains("asset")) {
			// A failure reading or injecting the stylesheet is only logged; the spinner and
			// refresh indicator below are still cleared.
			try {
				InputStream inputStream = activity.getAssets().open("style.css");
				// available() sizes the buffer for the whole asset in one read.
				byte[] buffer = new byte[inputStream.available()];

				//noinspection ResultOfMethodCallIgnored
				inputStream.read(buffer);
				inputStream.close();

				// NO_WRAP keeps the Base64 on one line, since a line break inside the quoted atob
				// argument would end the JavaScript string literal.
				String encoded = Base64.encodeToString(buffer, Base64.NO_WRAP);
											/*
											Creates a style tag and injects it into the end of
											the head
											 */
				activity.webView.loadUrl("javascript:(function() {" +
						"var parent = document.getElementsByTagName('head').item(0);" +
						"var style = document.createElement('style');" +
						"style.type = 'text/css';" +
						"style.innerHTML = window.atob('" + encoded + "');" +
						"parent.appendChild(style)" +
						"})()");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Hides loading spinner and makes main web page visible
		activity.findViewById(R.id.progressBar1).setVisibility(View.GONE);
		activity.findViewById(R.id.web_view).setVisibility(View.VISIBLE);

		// Stops the pull-to-refresh spinner
		activity.swipeRefreshLayout.setRefreshing(false);
	}

	/**
	 * Hides web page and shows loading spinner when a new page starts loading.
	 */
	@Override
	public final void onPageStarted(WebView webView, String url, Bitmap icon) {
		// Page stays INVISIBLE rather than GONE, so it keeps its layout space while loading.
		activity.findViewById(R.id.progressBar1).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.web_view).setVisibility(View.INVISIBLE);
	}

	/**
	 * Shows the error layout when a web request fails for some reason.
	 *
	 * @param webView     The view that is rendering the page.
	 * @param errorCode   The error code of the error.
	 * @param description The description of the error code.
	 * @param failingUrl  The URL of the website that failed to load, may be a subpage.
	 */
	@Override
	public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
		// Runs the default handling before the layouts are switched.
		super.onReceivedError(webView, errorCode, description, failingUrl);

		// Shows the error layout or the web page depending on whether the user has any
		// network connection or not
		if (MainActivity.isNetworkAvailable(activity.getApplicationContext())) {
			activity.constraintLayout.setVisibility(View.GONE);
			activity.swipeRefreshLayout.setVisibility(View.VISIBLE);
		} else {
			activity.constraintLayout.setVisibility(View.VISIBLE);
			activity.swipeRefreshLayout.setVisibility(View.GONE);
		}

		// Logs the description, which is also the value the switch below compares against.
		Log.e("Error - ", description);

		// Connection errors show the error layout; any other error keeps the layout the network
		// check above chose
		switch (description) {
			case "net::ERR_NAME_NOT_RESOLVED":
			case "net::ERR_INTERNET_DISCONNECTED":
				activity.constraintLayout.setVisibility(View.VISIBLE);
				activity.swipeRefreshLayout.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * Prevents YouTube links from loading in the WebView, opening them in an external app instead.
	 *
	 * @param webView The web view that must not redirect.
	 * @param url     The URL to check.
	 * @return True if the WebView must not load the URL.
	 */
	@Override
	public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
		// Gets the host of the URL
		String host = Uri.parse(url).getHost();

		// URLs without a host are loaded normally
		if (host == null) return false;

		// Opens YouTube links externally
		if (host.contains("youtube.com")) {
			// No package is set, so the system picks which app handles the link.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			activity.startActivity(intent);

			// Blocks load
			return true;
		}

		// Allows load
		return false;
	}
}

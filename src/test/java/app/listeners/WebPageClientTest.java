/*
 * Calls the WebViewClient that MainActivity installs directly against the activity's WebView under
 * Robolectric. It reads the results from view visibility, the shadow's last loaded URL and the
 * activity intents that were started. The tests cover page start and finish, error handling, and
 * which links open outside the app.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.webkit.WebViewClient;

import canais.stell.iptv.tv.R;

import com.velmeria.webview.MainActivity;

import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPageClientTest {

	MainActivity activity;
	WebViewClient client;

	@Before
	public void setUp() {
		activity = Robolectric.setupActivity(MainActivity.class);
		// The client is taken from the shadow, so the tests run against the instance that
		// MainActivity set.
		client = shadowOf(activity.webView).getWebViewClient();
	}

	@Test
	public void loadingHidesThePageAndAFinishedWebPageGetsTheStylesheet() throws Exception {
		// While a page loads, the progress bar shows and the WebView is hidden.
		client.onPageStarted(activity.webView, "https://example.com/", null);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar1).getVisibility());
		assertEquals(View.INVISIBLE, activity.webView.getVisibility());

		client.onPageFinished(activity.webView, "https://example.com/");
		assertEquals(View.GONE, activity.findViewById(R.id.progressBar1).getVisibility());
		assertEquals(View.VISIBLE, activity.webView.getVisibility());
		// The expected injection is a javascript: URL that decodes the stylesheet with atob. The
		// asset bytes are Base64-encoded here without line breaks, to build the same string the
		// client must embed.
		InputStream css = activity.getAssets().open("style.css");
		String injected = shadowOf(activity.webView).getLastLoadedUrl();
		assertTrue(injected.startsWith("javascript:"));
		assertTrue(injected.contains("atob('" + Base64.encodeToString(css.readAllBytes(), Base64.NO_WRAP) + "')"));
	}

	@Test
	public void aFinishedAssetPageGetsNoStylesheet() {
		// For the bundled asset page, the last loaded URL stays that page, so no javascript: URL
		// was loaded after it.
		client.onPageFinished(activity.webView, "file:///android_asset/index.html");
		assertEquals("file:///android_asset/index.html", shadowOf(activity.webView).getLastLoadedUrl());
	}

	@Test
	public void connectionErrorsShowTheRetryLayoutAndOtherErrorsThePage() {
		// Both descriptions count as connection errors. The retry layout is reset to GONE before
		// each one, so each pass proves that the error showed it again.
		for (String error : new String[]{"net::ERR_NAME_NOT_RESOLVED", "net::ERR_INTERNET_DISCONNECTED"}) {
			activity.constraintLayout.setVisibility(View.GONE);
			client.onReceivedError(activity.webView, -2, error, "https://example.com/");
			assertEquals(View.VISIBLE, activity.constraintLayout.getVisibility());
			assertEquals(View.GONE, activity.swipeRefreshLayout.getVisibility());
		}

		// Any other description, here with a different error code, hides the retry layout and
		// shows the refresh layout with the page.
		client.onReceivedError(activity.webView, -1, "net::ERR_FAILED", "https://example.com/");
		assertEquals(View.GONE, activity.constraintLayout.getVisibility());
		assertEquals(View.VISIBLE, activity.swipeRefreshLayout.getVisibility());
	}

	@Test
	public void youtubeOpensOutsideAndOtherLinksLoadInside() {
		String video = "https://www.youtube.com/watch?v=1";
		// Returning true means the client handled the URL itself, here by starting an ACTION_VIEW
		// intent for it.
		assertTrue(client.shouldOverrideUrlLoading(activity.webView, video));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(video, intent.getDataString());

		// Returning false lets the WebView load the URL in place, and no activity is started for
		// either URL.
		assertFalse(client.shouldOverrideUrlLoading(activity.webView, "https://example.com/"));
		assertFalse(client.shouldOverrideUrlLoading(activity.webView, "about:blank"));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}

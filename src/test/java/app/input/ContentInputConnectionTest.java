/*
 * Commits an InputContentInfo through ContentInputConnection into a plain View whose
 * receive-content listener records the ContentInfo it got. A wrapped connection counts the commits
 * that fall through to it. The takes flag decides whether the listener consumes the payload by
 * returning null or hands it back unconsumed.
 */
package app.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentInputConnectionTest {

	final InputContentInfo info = new InputContentInfo(Uri.parse("content://images/1"),
			new ClipDescription("image", new String[]{"image/gif"}), Uri.parse("https://example.com/1.gif"));
	final View view = new View(RuntimeEnvironment.getApplication());
	ContentInfo received;
	boolean takes = true;
	int fallbacks;
	ContentInputConnection connection;
	Bundle opts = new Bundle();

	@Before
	public void setUp() {
		view.setOnReceiveContentListener(new String[]{"image/*"}, (v, payload) -> {
			received = payload;
			return takes ? null : payload;
		});
		// Wraps no real connection. Its commitContent counts fallbacks and also returns true, so a
		// true result alone does not show which path ran.
		InputConnectionWrapper target = new InputConnectionWrapper(null, false) {
			@Override
			public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
				fallbacks++;
				return true;
			}
		};
		connection = new ContentInputConnection(target, new ContentCommitHelper(view));
		// A caller extra, so the tests can see caller extras carried through to the ContentInfo.
		opts.putString("key", "value");
	}

	@Test
	public void committedContentReachesTheView() {
		assertTrue(connection.commitContent(info, 0, opts));

		assertEquals(Uri.parse("content://images/1"), received.getClip().getItemAt(0).getUri());
		assertEquals(Uri.parse("https://example.com/1.gif"), received.getLinkUri());
		assertEquals("value", received.getExtras().getString("key"));
		// The view took the content, so nothing fell through to the wrapped connection.
		assertEquals(ContentInfo.SOURCE_INPUT_METHOD, received.getSource());
		assertEquals(0, fallbacks);
	}

	@Test
	public void contentTheViewDoesNotTakeFallsToTheWrappedConnection() {
		// The listener now hands the payload back, so the commit is expected to go on to the
		// wrapped connection once.
		takes = false;
		assertTrue(connection.commitContent(info, 0, opts));
		assertEquals(1, fallbacks);
	}

	@Test
	public void theGrantReadFlagAddsTheInfoToACopyOfTheExtras() {
		// With the grant-read flag, the received extras must hold the same InputContentInfo under
		// the androidx key next to the caller's entry. The caller's own Bundle must not gain that
		// key, so only a copy of it may be changed.
		assertTrue(connection.commitContent(info, InputConnectionWrapper.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, opts));

		assertSame(info, received.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
		assertEquals("value", received.getExtras().getString("key"));
		assertFalse(opts.containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"));
	}
}

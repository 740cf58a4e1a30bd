package content;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

public abstract class ContentCompat {
	/**
	 * Hands the payload to the view's receive-content handling.
	 *
	 * @return What the view did not take, or null when it took all of it. Below API 31 the view
	 * has no such handling, so it takes nothing.
	 */
	public static InputContentPayload performReceiveContent(View view, InputContentPayload payload) {
		if (Build.VERSION.SDK_INT < 31) return payload;

		ContentInfo remaining = view.performReceiveContent((ContentInfo) payload.content);
		return remaining == null ? null : new InputContentPayload(remaining);
	}
}

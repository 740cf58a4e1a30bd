package app.input;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import support.ContentRequest;

import content.ContentBuilder;
import content.ContentBuilderApi31;
import content.ContentBuilderLegacy;
import content.ContentCompat;
import content.InputContentPayload;

/**
 * Passes content committed by an input method on to a view.
 */
public final class ContentCommitHelper {

	public final View view;

	public ContentCommitHelper(View view) {
		this.view = view;
	}

	/**
	 * Commits the given content to the view.
	 *
	 * @param request The content to commit.
	 * @param flags   Input content flags.
	 * @param opts    Optional extras.
	 * @return True if the view consumed the content.
	 */
	public final boolean commitInputContent(ContentRequest request, int flags,
											Bundle opts) {
		// Requests read permission for the content when the input method asks for it
		if (Build.VERSION.SDK_INT >= 25 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
			// Permission must be granted before the view reads the URI; on failure nothing is
			// delivered.
			try {
				((InputContentSource) request.content).requestPermission();
			} catch (Exception e) {
				Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);

				// Lets the caller fall back to the default commit
				return false;
			}

			// Copies opts before adding the info, so the caller's bundle is left unchanged; a null
			// opts becomes an empty bundle.
			opts = opts == null ? new Bundle() : new Bundle(opts);
			opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO",
					(InputContentInfo) ((InputContentSource) request.content).getInputContentInfo());
		}

		InputContentSource inputContent = (InputContentSource) request.content;
		ClipData clip = new ClipData(inputContent.getDescription(), new ClipData.Item(inputContent.getContentUri()));

		ContentBuilder builder;
		// API 31 and later use the platform content builder; older levels use the legacy one.
		if (Build.VERSION.SDK_INT >= 31) {
			builder = new ContentBuilderApi31(clip, ContentInfo.SOURCE_INPUT_METHOD);
		} else {
			builder = new ContentBuilderLegacy(clip, ContentInfo.SOURCE_INPUT_METHOD);
		}

		builder.setLinkUri(inputContent.getLinkUri());
		builder.setExtras(opts);
		InputContentPayload payload = builder.build();

		// A null remainder counts as the view having consumed all of the content.
		return ContentCompat.performReceiveContent(view, payload) == null;
	}
}

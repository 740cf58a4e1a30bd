package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import support.ContentRequest;

/**
 * Input connection that hands committed content to a {@link ContentCommitHelper} first.
 */
public final class ContentInputConnection extends InputConnectionWrapper {

	public final ContentCommitHelper committer;

	/**
	 * false makes the wrapper non-mutable, so the target connection cannot be swapped later.
	 */
	public ContentInputConnection(InputConnection connection, ContentCommitHelper committer) {
		super(connection, false);
		this.committer = committer;
	}

	@Override
	public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
		// Converts input parameters into a ContentRequest object for the helper
		ContentRequest request = inputContentInfo == null || Build.VERSION.SDK_INT < 25
				? null
				: new ContentRequest(13, new InputContentInfoWrapper(inputContentInfo));

		// If the helper is able to commit the content, then return true
		return committer.commitInputContent(request, flags, opts)
				// Otherwise, just forward the same call to the parent class implementation
				|| super.commitContent(inputContentInfo, flags, opts);
	}
}

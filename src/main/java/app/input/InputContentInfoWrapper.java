package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * A wrapper of the framework {@code InputContentInfo}.
 */
public final class InputContentInfoWrapper implements InputContentSource {

	public final InputContentInfo info;

	/**
	 * Constructs an {@link InputContentInfoWrapper} instance.
	 *
	 * @param contentUri  Content URI to be exposed.
	 * @param description Description of the content to be exposed.
	 * @param linkUri     {@link Uri} to be associated with the content (if any).
	 * @see InputContentInfo#InputContentInfo(Uri, ClipDescription, Uri)
	 */
	public InputContentInfoWrapper(Uri contentUri, ClipDescription description,
								   Uri linkUri) {
		// The framework InputContentInfo class exists only from API 25, so this must only run on
		// 25 and later.
		info = new InputContentInfo(contentUri, description, linkUri);
	}

	/**
	 * Construct a {@link InputContentInfoWrapper} object from a framework
	 * {@link InputContentInfo} object.
	 *
	 * @param inputContentInfo The framework {@link InputContentInfo} object to be wrapped.
	 */
	public InputContentInfoWrapper(Object inputContentInfo) {
		// An argument that is not an InputContentInfo throws ClassCastException here rather than
		// at first use.
		info = (InputContentInfo) inputContentInfo;
	}

	/**
	 * @see InputContentInfo#requestPermission()
	 */
	@Override
	public final void requestPermission() {
		// Called only when the IME sets the grant-read flag; see ContentCommitHelper.
		info.requestPermission();
	}

	/**
	 * @see InputContentInfo#getLinkUri()
	 */
	@Override
	public final Uri getLinkUri() {
		return info.getLinkUri();
	}

	/**
	 * @see InputContentInfo#getDescription()
	 */
	@Override
	public final ClipDescription getDescription() {
		return info.getDescription();
	}

	/**
	 * Returns the wrapped {@link InputContentInfo}.
	 */
	@Override
	public final Object getInputContentInfo() {
		// Returns the wrapped instance itself; ContentCommitHelper casts it back to
		// InputContentInfo.
		return info;
	}

	/**
	 * @see InputContentInfo#getContentUri()
	 */
	@Override
	public final Uri getContentUri() {
		return info.getContentUri();
	}
}

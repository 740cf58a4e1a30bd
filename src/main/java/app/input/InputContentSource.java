package app.input;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content that an input method commits; InputContentInfoWrapper wraps the framework's.
 */
public interface InputContentSource {

	Uri getContentUri();

	ClipDescription getDescription();

	Uri getLinkUri();

	/**
	 * The framework InputContentInfo behind this content.
	 */
	Object getInputContentInfo();

	void requestPermission();
}

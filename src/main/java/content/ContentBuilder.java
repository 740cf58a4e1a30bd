package content;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builds the payload that ContentCompat hands to a view.
 */
public interface ContentBuilder {

	void setLinkUri(Uri linkUri);

	void setExtras(Bundle extras);

	InputContentPayload build();
}

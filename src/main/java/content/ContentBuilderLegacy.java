/*
 * Below API 31 the clip, source, link URI and extras live in this builder's own fields, and build
 * wraps the builder itself as the payload's content. The payload refers to this same object, so
 * setter calls made after build still show through it. ContentCompat returns such a payload
 * unchanged.
 */
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * Below API 31: keeps the values itself and is the payload's content.
 */
public final class ContentBuilderLegacy implements ContentBuilder {

	public final ClipData clip;
	public final int source;
	public Uri linkUri;
	public Bundle extras;

	public ContentBuilderLegacy(ClipData clip, int source) {
		this.clip = clip;
		this.source = source;
	}

	@Override
	public final void setLinkUri(Uri linkUri) {
		this.linkUri = linkUri;
	}

	@Override
	public final void setExtras(Bundle extras) {
		this.extras = extras;
	}

	@Override
	public final InputContentPayload build() {
		return new InputContentPayload(this);
	}
}

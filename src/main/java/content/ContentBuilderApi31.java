/*
 * Wraps the platform ContentInfo.Builder from API 31 on: each setter forwards straight to it, and
 * build wraps the finished ContentInfo in an InputContentPayload, which
 * ContentCompat.performReceiveContent later casts back to ContentInfo.
 */
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * API 31 and later: builds the platform's ContentInfo.
 */
public final class ContentBuilderApi31 implements ContentBuilder {

	public final ContentInfo.Builder builder;

	public ContentBuilderApi31(ClipData clip, int source) {
		builder = new ContentInfo.Builder(clip, source);
	}

	@Override
	public final void setLinkUri(Uri linkUri) {
		builder.setLinkUri(linkUri);
	}

	@Override
	public final void setExtras(Bundle extras) {
		builder.setExtras(extras);
	}

	@Override
	public final InputContentPayload build() {
		return new InputContentPayload(builder.build());
	}
}

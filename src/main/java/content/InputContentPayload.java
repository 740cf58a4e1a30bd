package content;

/**
 * Content for a view: the platform ContentInfo from API 31, else the ContentBuilderLegacy that
 * holds its values.
 */
public final class InputContentPayload {

	public final Object content;

	public InputContentPayload(Object content) {
		this.content = content;
	}
}

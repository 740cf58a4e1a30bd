package support;

/**
 * A typed request that carries its content to a handler.
 */
public final class ContentRequest {

	public final int type;
	public final Object content;

	public ContentRequest(int type, Object content) {
		this.type = type;
		this.content = content;
	}
}

/*
 * Collects type and raw text for TextContent; each setter sets the matching flag so the field
 * appears in TextContent.toJson.
 */
package alnezo;

public class TextContentBuilder {
	int type;

	boolean hasType = false;

	String rawText;

	boolean hasRawText = false;

	String md5;

	boolean hasMd5 = false;

	TextContentBuilder() {
	}

	public TextContentBuilder setType(int type) {

		this.type = type;
		hasType = true;
		return this;
	}

	public TextContentBuilder setRawText(String rawText) {

		this.rawText = rawText;
		hasRawText = true;
		return this;
	}

	public TextContent build() {
		return new TextContent(this);
	}
}

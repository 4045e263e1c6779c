/*
 * Holds the two vectors for TextMessageBatch, starting empty so a batch built without setters has
 * empty, non-null vectors; the setters replace the whole vector instead of appending.
 */
package alnezo;

import java.util.Vector;

public class TextMessageBatchBuilder {
	Vector textMsgs = new Vector();

	private boolean hasTextMsgs = false;

	Vector exts = new Vector();

	private boolean hasExts = false;

	TextMessageBatchBuilder() {
	}

	public TextMessageBatchBuilder setTextMsgs(Vector textMsgs) {
		if (!hasTextMsgs) {
			hasTextMsgs = true;
		}
		this.textMsgs = textMsgs;
		return this;
	}

	public TextMessageBatchBuilder setExts(Vector exts) {
		if (!hasExts) {
			hasExts = true;
		}
		this.exts = exts;
		return this;
	}

	public TextMessageBatch build() {
		return new TextMessageBatch(this);
	}
}

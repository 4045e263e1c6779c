/*
 * Accumulates the id, SecurityInfo and extension vector for RecordEntry through chained setters.
 * exts starts as an empty vector, so a record built without setExts never has null exts, while
 * setExts stores whatever it is given.
 */
package alnezo;

import java.util.Vector;

public class RecordEntryBuilder {
	int id;

	private boolean hasId = false;

	SecurityInfo info;

	boolean hasInfo = false;

	Vector exts = new Vector();

	private boolean hasExts = false;

	RecordEntryBuilder() {
	}

	public RecordEntryBuilder setId(int id) {

		this.id = id;
		hasId = true;
		return this;
	}

	public RecordEntryBuilder setInfo(SecurityInfo info) {

		this.info = info;
		hasInfo = true;
		return this;
	}

	public RecordEntryBuilder setExts(Vector exts) {
		if (!hasExts) {
			hasExts = true;
		}
		this.exts = exts;
		return this;
	}

	public RecordEntry build() {
		return new RecordEntry(this);
	}
}

/*
 * Collects the type, count and a single StringPair extension for TypedCountItem through chained
 * setters, each setting its has-flag; exts starts null.
 */
package alnezo;

public class TypedCountItemBuilder {
	String type;

	boolean hasType = false;

	int count;

	boolean hasCount = false;

	StringPair exts;

	boolean hasExts = false;

	TypedCountItemBuilder() {
	}

	public TypedCountItemBuilder setType(String type) {

		this.type = type;
		hasType = true;
		return this;
	}

	public TypedCountItemBuilder setCount(int count) {

		this.count = count;
		hasCount = true;
		return this;
	}

	public TypedCountItemBuilder setExts(StringPair exts) {

		this.exts = exts;
		hasExts = true;
		return this;
	}

	public TypedCountItem build() {
		return new TypedCountItem(this);
	}
}

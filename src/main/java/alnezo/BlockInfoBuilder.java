/*
 * Collects BlockInfo values through chained setters that return this. build passes the builder
 * itself to the BlockInfo constructor, which reads the package-private fields directly. Scalar
 * setters also raise a flag that BlockInfo keeps. List setters replace the Vector reference, and
 * their private flags are not copied.
 */
package alnezo;

import java.util.Vector;

public class BlockInfoBuilder {
	String name;

	boolean nameSet = false;

	Vector images = new Vector();

	private boolean imagesSet = false;

	Vector slogans = new Vector();

	private boolean slogansSet = false;

	int themeId;

	boolean themeIdSet = false;

	boolean disable;

	boolean disableSet = false;

	long timestamp;

	boolean timestampSet = false;

	Vector exts = new Vector();

	private boolean extsSet = false;

	BlockInfoBuilder() {

	}

	public BlockInfoBuilder setName(String val) {
		name = val;
		nameSet = true;
		return this;
	}

	public BlockInfoBuilder setImages(Vector val) {
		if (!imagesSet) {
			imagesSet = true;
		}
		// The given Vector is stored by reference and BlockInfo keeps that same instance, so
		// passing null here leaves images null in the built object.
		images = val;
		return this;
	}

	public BlockInfoBuilder setSlogans(Vector val) {
		if (!slogansSet) {
			slogansSet = true;
		}
		slogans = val;
		return this;
	}

	public BlockInfoBuilder setThemeId(int val) {
		themeId = val;
		themeIdSet = true;
		return this;
	}

	public BlockInfoBuilder setDisable(boolean val) {
		disable = val;
		disableSet = true;
		return this;
	}

	public BlockInfoBuilder setTimestamp(long val) {
		timestamp = val;
		timestampSet = true;
		return this;
	}

	public BlockInfoBuilder setExts(Vector val) {
		if (!extsSet) {
			extsSet = true;
		}
		exts = val;
		return this;
	}

	public BlockInfo build() {
		return new BlockInfo(this);
	}
}

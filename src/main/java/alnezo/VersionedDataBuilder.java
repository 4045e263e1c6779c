/*
 * Collects data and version for VersionedData through chained setters that raise each field's
 * flag. build passes the builder to the VersionedData constructor, which copies all four fields.
 */
package alnezo;

public class VersionedDataBuilder {
	String data;

	boolean dataSet = false;

	int version;

	boolean versionSet = false;

	VersionedDataBuilder() {

	}

	public VersionedDataBuilder setData(String val) {
		data = val;
		dataSet = true;
		return this;
	}

	public VersionedDataBuilder setVersion(int val) {
		version = val;
		versionSet = true;
		return this;
	}

	public VersionedData build() {
		return new VersionedData(this);
	}
}

/*
 * Parses a JSONObject with data and version keys through VersionedDataBuilder, reading each key in
 * its own try block. A missing key leaves its field at null or 0 and its flag false, so callers
 * should check dataSet and versionSet before using the values.
 */
package alnezo;

import org.json.JSONObject;

public class VersionedData {

	public final String data;

	public final boolean dataSet;

	public final int version;

	public final boolean versionSet;

	public static VersionedDataBuilder newBuilder() {
		return new VersionedDataBuilder();
	}

	VersionedData(VersionedDataBuilder builder) {
		this.data = builder.data;
		this.dataSet = builder.dataSet;
		this.version = builder.version;
		this.versionSet = builder.versionSet;
	}

	private static final String TAG = "bw";

	public static VersionedData fromJson(JSONObject obj) {
		VersionedDataBuilder builder = newBuilder();
		try {
			builder.setData(obj.getString("data"));
		} catch (Exception e) {

		}
		try {
			builder.setVersion(obj.getInt("version"));
		} catch (Exception e) {

		}
		return builder.build();
	}

}

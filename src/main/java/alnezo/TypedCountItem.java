/*
 * Immutable count entry parsed from JSON: a type string, a count and a single StringPair
 * extension, each with a has-flag.
 */
package alnezo;

import org.json.JSONObject;

public class TypedCountItem {
	private static final String TAG = "ee";
	public final String type;

	public final boolean hasType;

	public final int count;

	public final boolean hasCount;

	public final StringPair exts;

	public final boolean hasExts;

	public static TypedCountItemBuilder newBuilder() {
		return new TypedCountItemBuilder();
	}

	TypedCountItem(TypedCountItemBuilder builder) {
		type = builder.type;
		hasType = builder.hasType;
		count = builder.count;
		hasCount = builder.hasCount;
		exts = builder.exts;
		hasExts = builder.hasExts;
	}

	/**
	 * Each key is read on its own, and a missing key keeps its flag false. Here exts is one
	 * object, not an array, so an array under exts fails and is left unset.
	 */
	public static TypedCountItem fromJson(JSONObject json) {
		TypedCountItemBuilder builder = newBuilder();
		try {
			builder.setType(json.getString("type"));
		} catch (Exception ex) {

		}

		try {
			builder.setCount(json.getInt("count"));
		} catch (Exception ex) {

		}

		try {
			builder.setExts(StringPair.fromJson(json.getJSONObject("exts")));
		} catch (Exception ex) {

		}

		return builder.build();
	}
}

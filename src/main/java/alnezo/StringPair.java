/*
 * Immutable key/value string pair used as an extension entry across the request and response
 * types. toJson writes the key under "key" and the value under "val" only when flagged, and
 * fromJson reads the same two keys back through a StringPairBuilder.
 */
package alnezo;

import org.json.JSONObject;

public class StringPair {
	private static final String TAG = "dn";
	public final String key;

	public final boolean hasKey;

	public final String value;

	public final boolean hasValue;

	public static StringPairBuilder newBuilder() {
		return new StringPairBuilder();
	}

	StringPair(StringPairBuilder builder) {
		key = builder.key;
		hasKey = builder.hasKey;
		value = builder.value;
		hasValue = builder.hasValue;
	}

	public static JSONObject toJson(StringPair pair) {
		JSONObject json = new JSONObject();
		try {
			if (pair.hasKey) {
				json.put("key", pair.key);
			}
		} catch (Exception ex) {

		}

		try {
			if (pair.hasValue) {
				json.put("val", pair.value);
			}
		} catch (Exception ex) {

		}

		return json;
	}

	/**
	 * A missing key leaves that half null with its flag false, so fromJson does not throw for an
	 * incomplete object; a null json gives a pair with both flags false.
	 */
	public static StringPair fromJson(JSONObject json) {
		StringPairBuilder builder = newBuilder();
		try {
			builder.setKey(json.getString("key"));
		} catch (Exception ex) {

		}

		try {
			builder.setValue(json.getString("val"));
		} catch (Exception ex) {

		}

		return builder.build();
	}
	@Override
    public String toString() {
		return "StringPair[key: " + key + ", val: " + value +"]";
	}
}

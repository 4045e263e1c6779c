/*
 * Immutable text fragment with a type, raw text and an MD5 string, each with a has-flag, written
 * by toJson under the type, raw_text and md5 keys.
 */
package alnezo;

import org.json.JSONObject;

public class TextContent {
	private static final String TAG = "eb";
	public final int type;

	public final boolean hasType;

	public final String rawText;

	public final boolean hasRawText;

	public final String md5;

	public final boolean hasMd5;

	public static TextContentBuilder newBuilder() {
		return new TextContentBuilder();
	}

	TextContent(TextContentBuilder builder) {
		type = builder.type;
		hasType = builder.hasType;
		rawText = builder.rawText;
		hasRawText = builder.hasRawText;
		md5 = builder.md5;
		hasMd5 = builder.hasMd5;
	}

	/**
	 * Only flagged fields are written, so a fragment with only raw text set yields an object
	 * holding raw_text and no type.
	 */
	public static JSONObject toJson(TextContent value) {
		JSONObject json = new JSONObject();
		try {
			if (value.hasType) {
				json.put("type", value.type);
			}
		} catch (Exception ex) {

		}

		try {
			if (value.hasRawText) {
				json.put("raw_text", value.rawText);
			}
		} catch (Exception ex) {

		}

		try {
			if (value.hasMd5) {
				json.put("md5", value.md5);
			}
		} catch (Exception ex) {

		}

		return json;
	}
}

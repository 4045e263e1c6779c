/*
 * Immutable batch parsed from JSON: a vector of RecordEntry objects under "text_msg" and a vector
 * of StringPair extensions under "exts". fromJson parses each array into a TextMessageBatchBuilder
 * and builds the batch.
 */
package alnezo;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class TextMessageBatch {
	private static final String TAG = "dy";
	public final Vector textMsgs;

	public final Vector exts;

	public static TextMessageBatchBuilder newBuilder() {
		return new TextMessageBatchBuilder();
	}

	TextMessageBatch(TextMessageBatchBuilder builder) {
		textMsgs = builder.textMsgs;
		exts = builder.exts;
	}

	/**
	 * Each array is parsed in its own try; if a key is missing or any element is not an object,
	 * that vector stays as the builder's empty default instead of a partial list.
	 */
	public static TextMessageBatch fromJson(JSONObject json) {
		TextMessageBatchBuilder builder = newBuilder();
		try {

			Vector textMsgList = new Vector();
			JSONArray array = json.getJSONArray("text_msg");
			for (int i = 0; i < array.length(); i++) {
				textMsgList.add(RecordEntry.fromJson((JSONObject) array.get(i)));
			}
			builder.setTextMsgs(textMsgList);
		} catch (Exception ex) {

		}

		try {

			Vector extList = new Vector();
			JSONArray array = json.getJSONArray("exts");
			for (int i = 0; i < array.length(); i++) {
				extList.add(StringPair.fromJson((JSONObject) array.get(i)));
			}
			builder.setExts(extList);
		} catch (Exception ex) {

		}

		return builder.build();
	}
}

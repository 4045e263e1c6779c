/*
 * Mutable upload body holding MessageItem messages, StringPair extensions and an is_upload flag,
 * serialized by toJson.
 */
package alnezo;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class TextMessageUpload {
	private static final String TAG = "dx";
	public Vector textMsgs;

	public Vector exts;

	public boolean isUpload;

	public boolean hasIsUpload;

	/**
	 * The text_msg and exts arrays are written whenever their vectors are non-null, even when
	 * empty; a null vector or a wrongly typed element leaves that key out. is_upload appears only
	 * when hasIsUpload is true.
	 */
	public static JSONObject toJson(TextMessageUpload value) {
		JSONObject json = new JSONObject();
		try {
			JSONArray jsons = new JSONArray();
			for (MessageItem item : (Vector<MessageItem>) value.textMsgs) {
				jsons.put(MessageItem.toJson(item));
			}
			json.put("text_msg", jsons);
		} catch (Exception ex) {

		}

		try {
			JSONArray jsons = new JSONArray();
			for (StringPair pair : (Vector<StringPair>) value.exts) {
				jsons.put(StringPair.toJson(pair));
			}
			json.put("exts", jsons);
		} catch (Exception ex) {

		}

		try {
			if (value.hasIsUpload) {
				json.put("is_upload", value.isUpload);
			}
		} catch (Exception ex) {

		}

		return json;
	}
}

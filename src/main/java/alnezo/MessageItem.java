/*
 * Holds one text message's data as mutable public fields with has-flags, and toJson writes them
 * into a JSONObject. Scalar and nested fields appear only when their flag is true, with nested
 * ones converted through TextContent.toJson and GrayscaleInfo.toJson. The texts and exts vectors
 * have no flag and are written as arrays whenever present. Callers fill the fields directly, since
 * there is no builder.
 */
package alnezo;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageItem {
	private static final String TAG = "dt";
	public int id;

	public boolean hasId;

	public boolean inContactBook;

	public boolean hasInContactBook;

	public TextContent peerPhoneNum;

	public boolean hasPeerPhoneNum;

	public Vector texts;

	public GrayscaleInfo messageRank;

	public boolean hasMessageRank;

	public int actionType;

	public boolean hasActionType;

	public String ruleGroupId;

	public boolean hasRuleGroupId;

	public String simhash;

	public boolean hasSimhash;

	public boolean isUpload;

	public boolean hasIsUpload;

	public Vector exts;

	/**
	 * If value is null, every block throws inside its own try and an empty object is returned.
	 */
	public static JSONObject toJson(MessageItem value) {
		JSONObject json = new JSONObject();
		try {
			if (value.hasId) {
				json.put("id", value.id);
			}
		} catch (Exception ex) {

		}

		try {
			if (value.hasInContactBook) {
				json.put("in_contact_book", value.inContactBook);
			}
		} catch (Exception ex) {

		}

		try {
			if (value.hasPeerPhoneNum) {
				json.put("peer_phone_num", TextContent
						.toJson(value.peerPhoneNum));
			}
		} catch (Exception ex) {

		}

		// The array is written even when texts is empty, but a null texts makes the loop throw and
		// the key is left out. One element that is not a TextContent throws ClassCastException and
		// drops the whole array.
		try {
			JSONArray jsons = new JSONArray();
			for (TextContent text : (Vector<TextContent>) value.texts) {
				jsons.put(TextContent.toJson(text));
			}
			json.put("texts", jsons);
		} catch (Exception ex) {

		}

		try {
			if (value.hasMessageRank) {
				json.put("message_rank", GrayscaleInfo.toJson(value.messageRank));
			}
		} catch (Exception ex) {

		}

		try {
			if (value.hasActionType) {
				json.put("action_type", value.actionType);
			}
		} catch (Exception ex) {

		}

		try {
			if (value.hasRuleGroupId) {
				json.put("rule_group_id", value.ruleGroupId);
			}
		} catch (Exception ex) {

		}

		try {
			if (value.hasSimhash) {
				json.put("simhash", value.simhash);
			}
		} catch (Exception ex) {

		}

		try {
			if (value.hasIsUpload) {
				json.put("is_upload", value.isUpload);
			}
		} catch (Exception ex) {

		}

		// Same rule as texts: exts is written whenever it is a non-null vector holding only
		// StringPair objects.
		try {
			JSONArray jsons = new JSONArray();
			for (StringPair pair : (Vector<StringPair>) value.exts) {
				jsons.put(StringPair.toJson(pair));
			}
			json.put("exts", jsons);
		} catch (Exception ex) {

		}

		return json;
	}
}

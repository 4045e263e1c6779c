/*
 * Parses one entry of a call query response: an id, a nested CallerProfile under info, and
 * extension pairs. fromJson fills a CallRecordBuilder, reading each key in its own try block, and
 * build copies the values here. id has no flag, so a missing id reads as 0.
 */
package alnezo;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class CallRecord {
	/*
	 * 通话记录ID
	 */
	public final int id;

	/*
	 * 对应的号码资料
	 */
	public final CallerProfile info;

	public final boolean infoSet;

	/*
	 * 扩展字段
	 */
	public final Vector exts;

	public static CallRecordBuilder newBuilder() {
		return new CallRecordBuilder();
	}

	CallRecord(CallRecordBuilder builder) {
		this.id = builder.id;
		this.info = builder.info;
		this.infoSet = builder.infoSet;
		this.exts = builder.exts;
	}

	private static final String TAG = "bz";

	public static CallRecord fromJson(JSONObject obj) {
		CallRecordBuilder builder = newBuilder();
		try {
			builder.setId(obj.getInt("id"));
		} catch (Exception e) {

		}
		// infoSet becomes true only after CallerProfile.fromJson returns. A missing or non-object
		// info key throws in getJSONObject first, which leaves info null and infoSet false.
		try {
			builder.setInfo(CallerProfile
					.fromJson(obj.getJSONObject("info")));
		} catch (Exception e) {

		}
		try {
			Vector exts = new Vector();
			{
				JSONArray arr = obj.getJSONArray("exts");
				int len = arr.length();
				for (int i = 0; i < len; i++) {
					JSONObject item = (JSONObject) arr.get(i);
					exts.add(StringPair.fromJson(item));
				}
			}
			builder.setExts(exts);
		} catch (Exception e) {

		}
		return builder.build();
	}

}

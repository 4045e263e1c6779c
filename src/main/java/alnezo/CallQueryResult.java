/*
 * Parses a call query response JSONObject into a list of CallRecord entries, extension pairs, an
 * area code, colored mark icons and an icon version. fromJson fills a CallQueryResultBuilder and
 * build copies its fields here. Only phoneAreaCode and markIconVersion carry set flags. The three
 * lists stay empty Vectors when their key is missing or any of their elements fails to parse.
 */
package alnezo;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class CallQueryResult {
	/*
	 * 通话记录对应的资料集合
	 */
	public final Vector call;

	/*
	 * 扩展性key-value信息
	 */
	public final Vector exts;

	/*
	 * 号码区号
	 */
	public final String phoneAreaCode;

	public final boolean phoneAreaCodeSet;

	/*
	 * 标记icon
	 */
	public final Vector markIcons;

	/*
	 * 标记icon版本
	 */
	public final int markIconVersion;

	public final boolean markIconVersionSet;

	public static CallQueryResultBuilder newBuilder() {
		return new CallQueryResultBuilder();
	}

	CallQueryResult(CallQueryResultBuilder builder) {
		this.call = builder.call;
		this.exts = builder.exts;
		this.phoneAreaCode = builder.phoneAreaCode;
		this.phoneAreaCodeSet = builder.phoneAreaCodeSet;
		this.markIcons = builder.markIcons;
		this.markIconVersion = builder.markIconVersion;
		this.markIconVersionSet = builder.markIconVersionSet;
	}

	private static final String TAG = "ci";

	/**
	 * Never throws, because every key is read inside its own try block. A null obj yields a result
	 * with empty lists and both flags false.
	 */
	public static CallQueryResult fromJson(JSONObject obj) {
		CallQueryResultBuilder builder = newBuilder();
		try {
			// Records are collected locally and set only after every item parses, so a non-object
			// at any index leaves call empty rather than partly filled.
			Vector records = new Vector();
			{
				JSONArray arr = obj.getJSONArray("call");
				int len = arr.length();
				for (int i = 0; i < len; i++) {
					JSONObject item = (JSONObject) arr.get(i);
					records.add(CallRecord.fromJson(item));
				}
			}
			builder.setCall(records);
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
		try {
			builder.setPhoneAreaCode(obj.getString("phone_area_code"));
		} catch (Exception e) {

		}
		try {
			Vector markIcons = new Vector();
			{
				JSONArray arr = obj.getJSONArray("mark_icons");
				int len = arr.length();
				for (int i = 0; i < len; i++) {
					JSONObject item = (JSONObject) arr.get(i);
					markIcons.add(ColoredLink.fromJson(item));
				}
			}
			builder.setMarkIcons(markIcons);
		} catch (Exception e) {

		}
		try {
			builder.setMarkIconVersion(obj.getInt("mark_icon_version"));
		} catch (Exception e) {

		}
		return builder.build();
	}

}

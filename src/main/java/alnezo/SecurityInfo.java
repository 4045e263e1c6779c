/*
 * Immutable security verdict parsed from JSON: level, sublevel, upload, query count, a
 * LanguageDesc description, a need-upload flag and StringPair extensions. Each scalar and nested
 * field has a has-flag, so callers can tell an absent key from a zero or false value. fromJson
 * feeds a SecurityInfoBuilder, and RecordEntry.fromJson uses it for its info key.
 */
package alnezo;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class SecurityInfo {
	private static final String TAG = "du";
	public final int securityLevel;

	public final boolean hasSecurityLevel;

	public final int securitySublevel;

	public final boolean hasSecuritySublevel;

	public final int upload;

	public final boolean hasUpload;

	public final int queryCount;

	public final boolean hasQueryCount;

	public final LanguageDesc desc;

	public final boolean hasDesc;

	public final boolean needUpload;

	public final boolean hasNeedUpload;

	public final Vector exts;

	public static SecurityInfoBuilder newBuilder() {
		return new SecurityInfoBuilder();
	}

	SecurityInfo(SecurityInfoBuilder builder) {
		securityLevel = builder.securityLevel;
		hasSecurityLevel = builder.hasSecurityLevel;
		securitySublevel = builder.securitySublevel;
		hasSecuritySublevel = builder.hasSecuritySublevel;
		upload = builder.upload;
		hasUpload = builder.hasUpload;
		queryCount = builder.queryCount;
		hasQueryCount = builder.hasQueryCount;
		desc = builder.desc;
		hasDesc = builder.hasDesc;
		needUpload = builder.needUpload;
		hasNeedUpload = builder.hasNeedUpload;
		exts = builder.exts;
	}

	/**
	 * Keys are read independently, so a missing or wrongly typed key leaves its flag false and its
	 * value 0, false or null. For example, {"security_level":2} yields securityLevel 2 with
	 * hasSecurityLevel true and every other flag false. exts becomes an empty vector when absent,
	 * and the whole list is dropped if any element is not an object.
	 */
	public static SecurityInfo fromJson(JSONObject json) {
		SecurityInfoBuilder builder = newBuilder();
		try {
			builder.setSecurityLevel(json.getInt("security_level"));
		} catch (Exception ex) {

		}

		try {
			builder.setSecuritySublevel(json.getInt("security_sublevel"));
		} catch (Exception ex) {

		}

		try {
			builder.setUpload(json.getInt("upload"));
		} catch (Exception ex) {

		}

		try {
			builder.setQueryCount(json.getInt("query_count"));
		} catch (Exception ex) {

		}

		try {
			builder.setDesc(LanguageDesc.fromJson(json.getJSONObject("desc")));
		} catch (Exception ex) {

		}

		try {
			builder.setNeedUpload(json.getBoolean("need_upload"));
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

/*
 * Serializes a mutable version number to JSON. The version key is written only when versionSet is
 * true; otherwise an empty object is returned.
 */
package alnezo;

import org.json.JSONObject;

public class VersionInfo {

	public int version;

	public boolean versionSet;

	private static final String TAG = "bv";

	public static JSONObject toJson(VersionInfo obj) {
		JSONObject jobj = new JSONObject();
		try {
			if (obj.versionSet) {
				jobj.put("version", obj.version);
			}
		} catch (Exception e) {

		}
		return jobj;
	}

}

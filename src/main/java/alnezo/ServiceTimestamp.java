/*
 * toJson ignores its argument, even null, and always returns a new empty JSONObject.
 */
package alnezo;

import org.json.JSONObject;

/**
 * An entry of CallLog's service_timestamps; nothing fills one yet, so it writes no values.
 */
public class ServiceTimestamp {

	public static JSONObject toJson(ServiceTimestamp obj) {
		return new JSONObject();
	}
}

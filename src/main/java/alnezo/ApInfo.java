/*
 * Holds one Wi-Fi access point description as immutable fields, each paired with a has-flag that
 * records whether the builder set it. Instances come only from ApInfoBuilder through the
 * package-private constructor. toJson turns one into a JSONObject that carries just the flagged
 * fields.
 */
package alnezo;

import org.json.JSONObject;

public class ApInfo {
	private static final String TAG = "eh";
	public final String apMacAddress;

	public final boolean hasApMacAddress;

	public final String phoneMacAddress;

	public final boolean hasPhoneMacAddress;

	public final String apSsid;

	public final boolean hasApSsid;

	public final int apType;

	public final boolean hasApType;

	public final String auth;

	public final boolean hasAuth;

	public final String ip;

	public final boolean hasIp;

	public static ApInfoBuilder newBuilder() {
		return new ApInfoBuilder();
	}

	ApInfo(ApInfoBuilder builder) {
		apMacAddress = builder.apMacAddress;
		hasApMacAddress = builder.hasApMacAddress;
		phoneMacAddress = builder.phoneMacAddress;
		hasPhoneMacAddress = builder.hasPhoneMacAddress;
		apSsid = builder.apSsid;
		hasApSsid = builder.hasApSsid;
		apType = builder.apType;
		hasApType = builder.hasApType;
		auth = builder.auth;
		hasAuth = builder.hasAuth;
		ip = builder.ip;
		hasIp = builder.hasIp;
	}

	/**
	 * Each field is written only when its flag is true, so an unset field is absent from the JSON
	 * rather than null or zero. Each put sits in its own try, so one failure does not drop the
	 * others. If value is null, every block throws inside its try and an empty object comes back.
	 */
	public static JSONObject toJson(ApInfo value) {
		JSONObject json = new JSONObject();
		try {
			if (value.hasApMacAddress) {
				json.put("ap_mac_address", value.apMacAddress);
			}
		} catch (Exception ex) {

		}

		try {
			if (value.hasPhoneMacAddress) {
				json.put("phone_mac_address", value.phoneMacAddress);
			}
		} catch (Exception ex) {

		}

		try {
			if (value.hasApSsid) {
				json.put("ap_ssid", value.apSsid);
			}
		} catch (Exception ex) {

		}

		try {
			if (value.hasApType) {
				json.put("ap_type", value.apType);
			}
		} catch (Exception ex) {

		}

		try {
			if (value.hasAuth) {
				json.put("auth", value.auth);
			}
		} catch (Exception ex) {

		}

		try {
			if (value.hasIp) {
				json.put("ip", value.ip);
			}
		} catch (Exception ex) {

		}

		return json;
	}
}

/*
 * Collects access point fields for ApInfo through chained setters; each setter stores its value
 * and raises the matching has-flag so the field later appears in ApInfo.toJson.
 */
package alnezo;

public class ApInfoBuilder {
	String apMacAddress;

	boolean hasApMacAddress = false;

	String phoneMacAddress;

	boolean hasPhoneMacAddress = false;

	String apSsid;

	boolean hasApSsid = false;

	int apType;

	boolean hasApType = false;

	String auth;

	boolean hasAuth = false;

	String ip;

	boolean hasIp = false;

	ApInfoBuilder() {
	}

	public ApInfoBuilder setApMacAddress(String apMacAddress) {

		this.apMacAddress = apMacAddress;
		hasApMacAddress = true;
		return this;
	}

	public ApInfoBuilder setPhoneMacAddress(String phoneMacAddress) {

		this.phoneMacAddress = phoneMacAddress;
		hasPhoneMacAddress = true;
		return this;
	}

	public ApInfoBuilder setApSsid(String apSsid) {

		this.apSsid = apSsid;
		hasApSsid = true;
		return this;
	}

	/**
	 * The constructor copies the builder's current fields into final fields, so later setter calls
	 * do not alter ApInfo objects already built.
	 */
	public ApInfo build() {
		return new ApInfo(this);
	}
}

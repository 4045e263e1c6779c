/*
 * Mutable collector behind CallQueryRequest.newBuilder; the package-private constructor keeps
 * other packages from creating one directly. Setters return this for chaining, the last call for a
 * field wins, and setting null still raises the flag. build hands this builder to the request
 * constructor, which reads its fields through package access.
 */
package alnezo;

import java.util.Vector;

/**
 * Collects CallQueryRequest values. Each setter raises its *Set flag.
 */
public class CallQueryRequestBuilder {
	CallLogUploadRequest uploadRequest;

	boolean uploadRequestSet = false;

	String imei;

	boolean imeiSet = false;

	String uid;

	boolean uidSet = false;

	String imsi;

	boolean imsiSet = false;

	/**
	 * Starts empty and only grows through addExt; no setter replaces it.
	 */
	Vector exts = new Vector();

	boolean extsSet = false;

	int requestId;

	boolean requestIdSet = false;

	int type;

	boolean typeSet = false;

	boolean needResponse;

	boolean needResponseSet = false;

	String appName;

	boolean appNameSet = false;

	String source;

	boolean sourceSet = false;

	String callAppType;

	boolean callAppTypeSet = false;

	String sessionId;

	boolean sessionIdSet = false;

	int networkType;

	boolean networkTypeSet = false;

	LocationInfo locationInfo;

	boolean locationInfoSet = false;

	CallQueryRequestBuilder() {

	}

	public CallQueryRequestBuilder setUploadRequest(CallLogUploadRequest val) {
		uploadRequest = val;
		uploadRequestSet = true;
		return this;
	}

	public CallQueryRequestBuilder setImei(String val) {
		imei = val;
		imeiSet = true;
		return this;
	}

	public CallQueryRequestBuilder setUid(String val) {
		uid = val;
		uidSet = true;
		return this;
	}

	public CallQueryRequestBuilder setImsi(String val) {
		imsi = val;
		imsiSet = true;
		return this;
	}

	/**
	 * Appends rather than replaces, so repeated calls build up the list in call order; extsSet
	 * stays false until the first call, so an untouched builder sends no exts key.
	 */
	public CallQueryRequestBuilder addExt(StringPair obj) {
		if (!extsSet) {
			extsSet = true;
		}
		exts.addElement(obj);
		return this;
	}

	public CallQueryRequestBuilder setRequestId(int val) {
		requestId = val;
		requestIdSet = true;
		return this;
	}

	public CallQueryRequestBuilder setType(int val) {
		type = val;
		typeSet = true;
		return this;
	}

	public CallQueryRequestBuilder setNeedResponse(boolean val) {
		needResponse = val;
		needResponseSet = true;
		return this;
	}

	public CallQueryRequestBuilder setAppName(String val) {
		appName = val;
		appNameSet = true;
		return this;
	}

	public CallQueryRequestBuilder setSource(String val) {
		source = val;
		sourceSet = true;
		return this;
	}

	public CallQueryRequestBuilder setCallAppType(String val) {
		callAppType = val;
		callAppTypeSet = true;
		return this;
	}

	public CallQueryRequestBuilder setSessionId(String val) {
		sessionId = val;
		sessionIdSet = true;
		return this;
	}

	public CallQueryRequestBuilder setNetworkType(int val) {
		networkType = val;
		networkTypeSet = true;
		return this;
	}

	public CallQueryRequestBuilder setLocationInfo(LocationInfo val) {
		locationInfo = val;
		locationInfoSet = true;
		return this;
	}

	/**
	 * Each call makes a new request, but all of them share this builder's exts Vector.
	 */
	public CallQueryRequest build() {
		return new CallQueryRequest(this);
	}
}

/*
 * Immutable request, built only through CallQueryRequestBuilder, whose values and flags the
 * constructor copies one to one. Each value has a companion flag, so an unset int or boolean is
 * told apart from one set to 0 or false. toJson turns only the set values into the wire object,
 * and nests the upload request, each ext pair and the location through their own toJson.
 */
package alnezo;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A query or upload sent to the cloud's HarassingCallQueryJson. toJson writes each key only when
 * its *Set flag is true.
 */
public class CallQueryRequest {
	public final CallLogUploadRequest uploadRequest;

	public final boolean uploadRequestSet;

	public final String imei;

	public final boolean imeiSet;

	public final String uid;

	public final boolean uidSet;

	public final String imsi;

	public final boolean imsiSet;

	/*
	 * 扩展性key-value信息
	 */
	public final Vector exts;

	public final boolean extsSet;

	public final int requestId;

	public final boolean requestIdSet;

	public final int type;

	public final boolean typeSet;

	public final boolean needResponse;

	public final boolean needResponseSet;

	public final String appName;

	public final boolean appNameSet;

	public final String source;

	public final boolean sourceSet;

	public final String callAppType;

	public final boolean callAppTypeSet;

	public final String sessionId;

	public final boolean sessionIdSet;

	public final int networkType;

	public final boolean networkTypeSet;

	public final LocationInfo locationInfo;

	public final boolean locationInfoSet;

	public static CallQueryRequestBuilder newBuilder() {
		return new CallQueryRequestBuilder();
	}

	CallQueryRequest(CallQueryRequestBuilder builder) {
		this.uploadRequest = builder.uploadRequest;
		this.uploadRequestSet = builder.uploadRequestSet;
		this.imei = builder.imei;
		this.imeiSet = builder.imeiSet;
		this.uid = builder.uid;
		this.uidSet = builder.uidSet;
		this.imsi = builder.imsi;
		this.imsiSet = builder.imsiSet;
		// exts is the builder's own Vector, not a copy, so an addExt on the builder after build
		// also changes this request.
		this.exts = builder.exts;
		this.extsSet = builder.extsSet;
		this.requestId = builder.requestId;
		this.requestIdSet = builder.requestIdSet;
		this.type = builder.type;
		this.typeSet = builder.typeSet;
		this.needResponse = builder.needResponse;
		this.needResponseSet = builder.needResponseSet;
		this.appName = builder.appName;
		this.appNameSet = builder.appNameSet;
		this.source = builder.source;
		this.sourceSet = builder.sourceSet;
		this.callAppType = builder.callAppType;
		this.callAppTypeSet = builder.callAppTypeSet;
		this.sessionId = builder.sessionId;
		this.sessionIdSet = builder.sessionIdSet;
		this.networkType = builder.networkType;
		this.networkTypeSet = builder.networkTypeSet;
		this.locationInfo = builder.locationInfo;
		this.locationInfoSet = builder.locationInfoSet;
	}

	private static final String TAG = "cg";

	/**
	 * Every key sits in its own try, so one failing value drops just that key; even a null obj
	 * only trips each try and yields an empty object.
	 */
	public static JSONObject toJson(CallQueryRequest obj) {
		JSONObject jobj = new JSONObject();
		try {
			if (obj.uploadRequestSet) {
				jobj.put("upload_request", CallLogUploadRequest.toJson(obj.uploadRequest));
			}
		} catch (Exception e) {

		}
		try {
			// A String that was set to null is put as null, which org.json treats as removing the
			// key, so the key does not appear.
			if (obj.imeiSet) {
				jobj.put("imei", obj.imei);
			}
		} catch (Exception e) {

		}
		try {
			if (obj.uidSet) {
				jobj.put("uid", obj.uid);
			}
		} catch (Exception e) {

		}
		try {
			if (obj.imsiSet) {
				jobj.put("imsi", obj.imsi);
			}
		} catch (Exception e) {

		}
		try {
			// A non-StringPair element fails the cast inside the loop, and the whole exts key is
			// dropped, not only that element.
			if (obj.extsSet) {
				JSONArray arr = new JSONArray();
				for (Object item : obj.exts) {
					arr.put(StringPair.toJson((StringPair) item));
				}
				jobj.put("exts", arr);
			}
		} catch (Exception e) {

		}
		try {
			if (obj.requestIdSet) {
				jobj.put("request_id", obj.requestId);
			}
		} catch (Exception e) {

		}
		try {
			if (obj.typeSet) {
				jobj.put("type", obj.type);
			}
		} catch (Exception e) {

		}
		try {
			if (obj.needResponseSet) {
				jobj.put("need_response", obj.needResponse);
			}
		} catch (Exception e) {

		}
		try {
			if (obj.appNameSet) {
				jobj.put("app_name", obj.appName);
			}
		} catch (Exception e) {

		}
		try {
			if (obj.sourceSet) {
				jobj.put("source", obj.source);
			}
		} catch (Exception e) {

		}
		try {
			if (obj.callAppTypeSet) {
				jobj.put("call_app_type", obj.callAppType);
			}
		} catch (Exception e) {

		}
		try {
			if (obj.sessionIdSet) {
				jobj.put("session_id", obj.sessionId);
			}
		} catch (Exception e) {

		}
		try {
			if (obj.networkTypeSet) {
				jobj.put("network_type", obj.networkType);
			}
		} catch (Exception e) {

		}
		try {
			if (obj.locationInfoSet) {
				// A failing LocationInfo.toJson leaves location_info out, while the keys written
				// before it stay.
				jobj.put("location_info", LocationInfo.toJson(obj.locationInfo));
			}
		} catch (Exception e) {

		}
		return jobj;
	}
}

/*
 * Wraps a batch of CallLog objects with upload options and serializes them into one JSONObject.
 * Instances are created by CallLogUploadRequestBuilder.build. toJson always writes the calls
 * array, nesting each CallLog through CallLog.toJson; exts, is_upload, mark_icon_version and
 * query_type are written only when their flags are set.
 */
package alnezo;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class CallLogUploadRequest {
	/*
	 * 通话记录对象集合
	 */
	public final Vector calls;

	/*
	 * 扩展性key-value信息
	 */
	public final Vector exts;

	public final boolean extsSet;

	/*
	 * 是否上报
	 */
	public final boolean isUpload;

	public final boolean isUploadSet;

	/*
	 * 查询类型
	 */
	public final int queryType;

	public final boolean queryTypeSet;

	/*
	 * 标记icon版本
	 */
	public final int markIconVersion;

	public final boolean markIconVersionSet;

	public static CallLogUploadRequestBuilder newBuilder() {
		return new CallLogUploadRequestBuilder();
	}

	/**
	 * Copies the builder fields and keeps the builder's calls and exts Vectors by reference.
	 */
	CallLogUploadRequest(CallLogUploadRequestBuilder builder) {
		this.calls = builder.calls;
		this.exts = builder.exts;
		this.extsSet = builder.extsSet;
		this.isUpload = builder.isUpload;
		this.isUploadSet = builder.isUploadSet;
		this.markIconVersion = builder.markIconVersion;
		this.markIconVersionSet = builder.markIconVersionSet;
		this.queryType = builder.queryType;
		this.queryTypeSet = builder.queryTypeSet;
	}

	private static final String TAG = "cf";

	public static JSONObject toJson(CallLogUploadRequest obj) {
		JSONObject jobj = new JSONObject();
		try {
			{
				// A null calls Vector, or any element that is not a CallLog, throws inside this
				// try. The calls key is then left out, but the other keys are still written.
				JSONArray arr = new JSONArray();
				for (Object item : obj.calls) {
					arr.put(CallLog.toJson((CallLog) item));
				}
				jobj.put("calls", arr);
			}
		} catch (Exception e) {

		}
		try {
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
			if (obj.isUploadSet) {
				jobj.put("is_upload", obj.isUpload);
			}
		} catch (Exception e) {

		}
		try {
			if (obj.markIconVersionSet) {
				jobj.put("mark_icon_version", obj.markIconVersion);
			}
		} catch (Exception e) {

		}
		try {
			if (obj.queryTypeSet) {
				jobj.put("query_type", obj.queryType);
			}
		} catch (Exception e) {

		}
		return jobj;
	}

}

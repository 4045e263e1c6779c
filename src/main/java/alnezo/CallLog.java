/*
 * Holds one call record for upload and turns it into a JSONObject with snake_case keys. Instances
 * come from CallLogBuilder.build, which passes the builder to the constructor so every field and
 * flag is copied across, and the list fields keep the builder's Vector instances. toJson always
 * writes id and service_timestamps. Every other key is written only when its ...Set flag is true,
 * and TextContent, StringPair and ServiceTimestamp values are nested through their own toJson
 * methods.
 */
package alnezo;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class CallLog {
	/*
	 * 通话记录ID
	 */
	public final int id;

	/*
	 * 对方号码已存于通讯录标志
	 */
	public final boolean inContactBook;

	/**
	 * True only when the builder's setter was called. toJson writes in_contact_book only in that
	 * case, so a false flag leaves the key out instead of sending false.
	 */
	public final boolean inContactBookSet;

	public final boolean phoneCallDirect;

	public final boolean phoneCallDirectSet;

	/*
	 * 对方号码的MD5值
	 */
	public final TextContent peerPhoneNumMd5;

	public final boolean peerPhoneNumMd5Set;

	/*
	 * 头像的版本号
	 */
	public final long imageShowVer;

	public final boolean imageShowVerSet;

	/*
	 * 签名的版本号
	 */
	public final long signatureShowVer;

	public final boolean signatureShowVerSet;

	/*
	 * 头像大小
	 */
	public final int imageSize;

	public final boolean imageSizeSet;

	/*
	 * 规则组ID
	 */
	public final String ruleGroupId;

	public final boolean ruleGroupIdSet;

	/*
	 * 扩展性key-value信息
	 */
	public final Vector exts;

	public final boolean extsSet;

	/*
	 * 接打电话的时间戳
	 */
	public final long callTimestamp;

	public final boolean callTimestampSet;

	/*
	 * 通话的秒数
	 */
	public final int callDurationSec;

	public final boolean callDurationSecSet;

	/*
	 * 接电话标志
	 */
	public final int callAction;

	public final boolean callActionSet;

	/*
	 * 新的标记类型
	 */
	public final String newMarkedType;

	public final boolean newMarkedTypeSet;

	/*
	 * 旧的标记类型
	 */
	public final String oldMarkedType;

	public final boolean oldMarkedTypeSet;

	/*
	 * 通话记录时间
	 */
	public final long timestamp;

	public final boolean timestampSet;

	/*
	 * 各服务的时间戳
	 */
	public final Vector serviceTimestamps;

	/*
	 * 额外参数
	 */
	public final Vector extraParams;

	public final boolean extraParamsSet;

	/*
	 * 额外上报信息
	 */
	public final Vector extraUploadedInfo;

	public final boolean extraUploadedInfoSet;

	/*
	 * 通话记录类型
	 */
	public final int calllogType;

	public final boolean calllogTypeSet;

	/*
	 * 是否在本地找到
	 */
	public final boolean findInLocal;

	public final boolean findInLocalSet;

	public static CallLogBuilder newBuilder() {
		return new CallLogBuilder();
	}

	/**
	 * Copies every builder field, including the flags. The Vector fields and peerPhoneNumMd5 share
	 * references with the builder, so items appended later through the builder's add methods also
	 * show up in this object.
	 */
	CallLog(CallLogBuilder builder) {
		this.id = builder.id;
		this.inContactBook = builder.inContactBook;
		this.inContactBookSet = builder.inContactBookSet;
		this.phoneCallDirect = builder.phoneCallDirect;
		this.phoneCallDirectSet = builder.phoneCallDirectSet;
		this.peerPhoneNumMd5 = builder.peerPhoneNumMd5;
		this.peerPhoneNumMd5Set = builder.peerPhoneNumMd5Set;
		this.imageShowVer = builder.imageShowVer;
		this.imageShowVerSet = builder.imageShowVerSet;
		this.signatureShowVer = builder.signatureShowVer;
		this.signatureShowVerSet = builder.signatureShowVerSet;
		this.imageSize = builder.imageSize;
		this.imageSizeSet = builder.imageSizeSet;
		this.ruleGroupId = builder.ruleGroupId;
		this.ruleGroupIdSet = builder.ruleGroupIdSet;
		this.exts = builder.exts;
		this.extsSet = builder.extsSet;
		this.callTimestamp = builder.callTimestamp;
		this.callTimestampSet = builder.callTimestampSet;
		this.callDurationSec = builder.callDurationSec;
		this.callDurationSecSet = builder.callDurationSecSet;
		this.callAction = builder.callAction;
		this.callActionSet = builder.callActionSet;
		this.newMarkedType = builder.newMarkedType;
		this.newMarkedTypeSet = builder.newMarkedTypeSet;
		this.oldMarkedType = builder.oldMarkedType;
		this.oldMarkedTypeSet = builder.oldMarkedTypeSet;
		this.timestamp = builder.timestamp;
		this.timestampSet = builder.timestampSet;
		this.serviceTimestamps = builder.serviceTimestamps;
		this.extraParams = builder.extraParams;
		this.extraParamsSet = builder.extraParamsSet;
		this.extraUploadedInfo = builder.extraUploadedInfo;
		this.extraUploadedInfoSet = builder.extraUploadedInfoSet;
		this.calllogType = builder.calllogType;
		this.calllogTypeSet = builder.calllogTypeSet;
		this.findInLocal = builder.findInLocal;
		this.findInLocalSet = builder.findInLocalSet;
	}

	private static final String TAG = "cc";

	/**
	 * Each key has its own try block, so a failure in one key only leaves that key out and the
	 * method still returns what was built so far. A null obj fails every block and yields an empty
	 * JSONObject.
	 */
	public static JSONObject toJson(CallLog obj) {
		JSONObject jobj = new JSONObject();
		try {
			// id has no flag check here and is always written, so a CallLog whose id was never set
			// goes out as "id": 0.
			jobj.put("id", obj.id);
		} catch (Exception e) {

		}
		try {
			if (obj.inContactBookSet) {
				jobj.put("in_contact_book", obj.inContactBook);
			}
		} catch (Exception e) {

		}
		try {
			if (obj.phoneCallDirectSet) {
				jobj.put("phone_call_direct", obj.phoneCallDirect);
			}
		} catch (Exception e) {

		}
		try {
			// The MD5 is nested as whatever JSON TextContent.toJson returns, not as a plain string
			// value.
			if (obj.peerPhoneNumMd5Set) {
				jobj.put("peer_phone_num_md5", TextContent
						.toJson(obj.peerPhoneNumMd5));
			}
		} catch (Exception e) {

		}
		try {
			if (obj.imageShowVerSet) {
				jobj.put("image_show_ver", obj.imageShowVer);
			}
		} catch (Exception e) {

		}
		try {
			if (obj.signatureShowVerSet) {
				jobj.put("signature_show_ver", obj.signatureShowVer);
			}
		} catch (Exception e) {

		}
		try {
			if (obj.imageSizeSet) {
				jobj.put("image_size", obj.imageSize);
			}
		} catch (Exception e) {

		}
		try {
			if (obj.ruleGroupIdSet) {
				jobj.put("rule_group_id", obj.ruleGroupId);
			}
		} catch (Exception e) {

		}
		try {
			if (obj.extsSet) {
				// The array is put into jobj only after every element converts. If exts holds [a,
				// b] and b is not a StringPair, the cast on b throws and no exts key is written at
				// all.
				JSONArray arr = new JSONArray();
				for (Object item : obj.exts) {
					arr.put(StringPair.toJson((StringPair) item));
				}
				jobj.put("exts", arr);
			}
		} catch (Exception e) {

		}
		try {
			if (obj.callTimestampSet) {
				jobj.put("call_timestamp", obj.callTimestamp);
			}
		} catch (Exception e) {

		}
		try {
			if (obj.callDurationSecSet) {
				jobj.put("call_duration_sec", obj.callDurationSec);
			}
		} catch (Exception e) {

		}
		try {
			if (obj.callActionSet) {
				jobj.put("call_action", obj.callAction);
			}
		} catch (Exception e) {

		}
		try {
			if (obj.newMarkedTypeSet) {
				jobj.put("new_marked_type", obj.newMarkedType);
			}
		} catch (Exception e) {

		}
		try {
			if (obj.oldMarkedTypeSet) {
				jobj.put("old_marked_type", obj.oldMarkedType);
			}
		} catch (Exception e) {

		}
		try {
			if (obj.timestampSet) {
				jobj.put("timestamp", obj.timestamp);
			}
		} catch (Exception e) {

		}
		try {
			{
				// service_timestamps has no flag and is always written. It comes out as [] when
				// nothing was set, because the builder starts with an empty Vector. Each element
				// must be a ServiceTimestamp or the key is dropped.
				JSONArray arr = new JSONArray();
				for (Object item : obj.serviceTimestamps) {
					arr.put(ServiceTimestamp.toJson((ServiceTimestamp) item));
				}
				jobj.put("service_timestamps", arr);
			}
		} catch (Exception e) {

		}
		try {
			// extra_params depends on extraParamsSet, which only the builder's setExtraParams
			// raises. A list that was set but is empty is still written as [].
			if (obj.extraParamsSet) {
				JSONArray arr = new JSONArray();
				for (Object item : obj.extraParams) {
					arr.put(StringPair.toJson((StringPair) item));
				}
				jobj.put("extra_params", arr);
			}
		} catch (Exception e) {

		}
		try {
			// extra_uploaded_info is written once either setExtraUploadedInfo or
			// addExtraUploadedInfo has run on the builder. Its elements are cast to StringPair
			// like exts.
			if (obj.extraUploadedInfoSet) {
				JSONArray arr = new JSONArray();
				for (Object item : obj.extraUploadedInfo) {
					arr.put(StringPair.toJson((StringPair) item));
				}
				jobj.put("extra_uploaded_info", arr);
			}
		} catch (Exception e) {

		}
		try {
			if (obj.calllogTypeSet) {
				jobj.put("calllog_type", obj.calllogType);
			}
		} catch (Exception e) {

		}
		try {
			if (obj.findInLocalSet) {
				jobj.put("find_in_local", obj.findInLocal);
			}
		} catch (Exception e) {

		}
		// Keys are put in a fixed order, but JSONObject does not keep insertion order when
		// serialized, so consumers must look fields up by key.
		return jobj;
	}

}

/*
 * Gathers CallLog values through chained setters that return this. build passes the builder to the
 * CallLog constructor, which reads its package-private and public fields directly. Each scalar
 * setter stores the value and raises its flag, and the flag decides whether CallLog.toJson writes
 * the key. List fields start as empty Vectors: setX swaps in the caller's Vector, while addExt and
 * addExtraUploadedInfo append to whichever Vector is current.
 */
package alnezo;

import java.util.Vector;

public class CallLogBuilder {
	/*
	 * 通话记录ID
	 */
	int id;

	/**
	 * Private and not copied by CallLog, so toJson writes id whether or not setId ran.
	 */
	private boolean idSet = false;

	/*
	 * 对方号码已存于通讯录标志
	 */
	boolean inContactBook;

	boolean inContactBookSet = false;

	boolean phoneCallDirect;

	boolean phoneCallDirectSet = false;

	/*
	 * 对方号码的MD5值
	 */
	TextContent peerPhoneNumMd5;

	boolean peerPhoneNumMd5Set = false;

	/*
	 * 头像的版本号
	 */
	long imageShowVer;

	boolean imageShowVerSet = false;

	/*
	 * 签名的版本号
	 */
	long signatureShowVer;

	boolean signatureShowVerSet = false;

	/*
	 * 头像大小
	 */
	int imageSize;

	boolean imageSizeSet = false;

	/*
	 * 规则组ID
	 */
	String ruleGroupId;

	boolean ruleGroupIdSet = false;

	/*
	 * 扩展性key-value信息
	 */
	Vector exts = new Vector();

	boolean extsSet = false;

	/*
	 * 接打电话的时间戳
	 */
	long callTimestamp;

	boolean callTimestampSet = false;

	/*
	 * 通话的秒数
	 */
	int callDurationSec;

	boolean callDurationSecSet = false;

	/*
	 * 接电话标志
	 */
	int callAction;

	boolean callActionSet = false;

	/*
	 * 新的标记类型
	 */
	String newMarkedType;

	boolean newMarkedTypeSet = false;

	/*
	 * 旧的标记类型
	 */
	String oldMarkedType;

	boolean oldMarkedTypeSet = false;

	/*
	 * 通话记录时间
	 */
	long timestamp;

	boolean timestampSet = false;

	/*
	 * 各服务的时间戳
	 */
	Vector serviceTimestamps = new Vector();

	/**
	 * Private and not read by CallLog; service_timestamps is serialized whether or not this is
	 * set.
	 */
	private boolean serviceTimestampsSet = false;

	/*
	 * 额外参数
	 */
	Vector extraParams = new Vector();

	boolean extraParamsSet = false;

	/*
	 * 额外上报信息
	 */
	Vector extraUploadedInfo = new Vector();

	boolean extraUploadedInfoSet = false;

	/*
	 * 通话记录类型
	 */
	public int calllogType;

	public boolean calllogTypeSet = false;

	/*
	 * 是否在本地找到
	 */
	public boolean findInLocal;

	public boolean findInLocalSet = false;

	CallLogBuilder() {

	}

	public CallLogBuilder setId(int val) {
		id = val;
		idSet = true;
		return this;
	}

	public CallLogBuilder setInContactBook(boolean val) {
		inContactBook = val;
		inContactBookSet = true;
		return this;
	}

	public CallLogBuilder setPhoneCallDirect(boolean val) {
		phoneCallDirect = val;
		phoneCallDirectSet = true;
		return this;
	}

	public CallLogBuilder setPeerPhoneNumMd5(TextContent val) {
		peerPhoneNumMd5 = val;
		peerPhoneNumMd5Set = true;
		return this;
	}

	public CallLogBuilder setImageShowVer(long val) {
		imageShowVer = val;
		imageShowVerSet = true;
		return this;
	}

	public CallLogBuilder setSignatureShowVer(long val) {
		signatureShowVer = val;
		signatureShowVerSet = true;
		return this;
	}

	/**
	 * Stores the caller's Vector itself, so later addExt calls append into that caller-owned list.
	 * After setExts(null), a following addExt throws NullPointerException.
	 */
	public CallLogBuilder setExts(Vector val) {
		if (!extsSet) {
			extsSet = true;
		}
		exts = val;
		return this;
	}

	/**
	 * Raises extsSet even when setExts never ran, appending to the initial empty Vector. For
	 * example, two addExt calls give an exts key with two entries.
	 */
	public CallLogBuilder addExt(StringPair obj) {
		if (!extsSet) {
			extsSet = true;
		}
		exts.addElement(obj);
		return this;
	}

	public CallLogBuilder setCallTimestamp(long val) {
		callTimestamp = val;
		callTimestampSet = true;
		return this;
	}

	public CallLogBuilder setCallDurationSec(int val) {
		callDurationSec = val;
		callDurationSecSet = true;
		return this;
	}

	public CallLogBuilder setCallAction(int val) {
		callAction = val;
		callActionSet = true;
		return this;
	}

	public CallLogBuilder setNewMarkedType(String val) {
		newMarkedType = val;
		newMarkedTypeSet = true;
		return this;
	}

	public CallLogBuilder setOldMarkedType(String val) {
		oldMarkedType = val;
		oldMarkedTypeSet = true;
		return this;
	}

	public CallLogBuilder setTimestamp(long val) {
		timestamp = val;
		timestampSet = true;
		return this;
	}

	/**
	 * The Vector must hold ServiceTimestamp items, because CallLog.toJson casts each element to
	 * that type.
	 */
	public CallLogBuilder setServiceTimestamps(Vector val) {
		if (!serviceTimestampsSet) {
			serviceTimestampsSet = true;
		}
		serviceTimestamps = val;
		return this;
	}

	public CallLogBuilder setExtraParams(Vector val) {
		if (!extraParamsSet) {
			extraParamsSet = true;
		}
		extraParams = val;
		return this;
	}

	/**
	 * Items must be StringPair; CallLog.toJson casts each one and drops the whole
	 * extra_uploaded_info key if any cast fails.
	 */
	public CallLogBuilder setExtraUploadedInfo(Vector val) {
		if (!extraUploadedInfoSet) {
			extraUploadedInfoSet = true;
		}
		extraUploadedInfo = val;
		return this;
	}

	public CallLogBuilder addExtraUploadedInfo(StringPair obj) {
		if (!extraUploadedInfoSet) {
			extraUploadedInfoSet = true;
		}
		extraUploadedInfo.addElement(obj);
		return this;
	}

	/**
	 * The flag is raised before the value is stored; the order has no effect because there is no
	 * check in between.
	 */
	public CallLogBuilder setCalllogType(int val) {
		calllogTypeSet = true;
		calllogType = val;
		return this;
	}

	/**
	 * build neither resets nor copies the builder, so calling it twice gives two CallLog objects
	 * that share the same Vector instances.
	 */
	public CallLog build() {
		return new CallLog(this);
	}
}

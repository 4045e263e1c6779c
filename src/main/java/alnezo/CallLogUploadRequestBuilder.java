/*
 * Collects the calls list and upload options for CallLogUploadRequest through chained setters, and
 * build hands the builder to the request constructor, which reads its fields directly. This class
 * has no setter for exts or markIconVersion. Those keep their defaults, an empty Vector and a
 * false flag, unless package code assigns them.
 */
package alnezo;

import java.util.Vector;

public class CallLogUploadRequestBuilder {
	/*
	 * 通话记录对象集合
	 */
	Vector calls = new Vector();

	private boolean callsSet = false;

	/*
	 * 扩展性key-value信息
	 */
	Vector exts = new Vector();

	boolean extsSet = false;

	/*
	 * 是否上报
	 */
	boolean isUpload;

	boolean isUploadSet = false;

	/*
	 * 查询类型
	 */
	public int queryType;

	public boolean queryTypeSet = false;

	/*
	 * 标记icon版本
	 */
	int markIconVersion;

	boolean markIconVersionSet = false;

	CallLogUploadRequestBuilder() {

	}

	public CallLogUploadRequestBuilder setCalls(Vector val) {
		if (!callsSet) {
			callsSet = true;
		}
		calls = val;
		return this;
	}

	public CallLogUploadRequestBuilder setIsUpload(boolean val) {
		isUpload = val;
		isUploadSet = true;
		return this;
	}

	public CallLogUploadRequestBuilder setQueryType(int val) {
		queryType = val;
		queryTypeSet = true;
		return this;
	}

	public CallLogUploadRequest build() {
		return new CallLogUploadRequest(this);
	}
}

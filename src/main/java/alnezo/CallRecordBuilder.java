/*
 * Collects CallRecord values through chained setters, and build passes the builder to the
 * CallRecord constructor. That constructor copies id, info, infoSet and exts, while the private
 * idSet and extsSet flags stay in the builder.
 */
package alnezo;

import java.util.Vector;

public class CallRecordBuilder {
	/*
	 * 通话记录ID
	 */
	int id;

	private boolean idSet = false;

	CallerProfile info;

	boolean infoSet = false;

	/*
	 * 扩展字段
	 */
	Vector exts = new Vector();

	private boolean extsSet = false;

	CallRecordBuilder() {

	}

	public CallRecordBuilder setId(int val) {
		id = val;
		idSet = true;
		return this;
	}

	public CallRecordBuilder setInfo(CallerProfile val) {
		info = val;
		infoSet = true;
		return this;
	}

	public CallRecordBuilder setExts(Vector val) {
		if (!extsSet) {
			extsSet = true;
		}
		exts = val;
		return this;
	}

	public CallRecord build() {
		return new CallRecord(this);
	}
}

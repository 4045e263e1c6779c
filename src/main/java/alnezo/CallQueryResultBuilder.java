/*
 * Accumulates CallQueryResult values through chained setters that return this. build passes the
 * builder to the CallQueryResult constructor, which reads the package-private fields. The list
 * setters store the given Vector by reference and set a private flag that the result does not
 * keep. setPhoneAreaCode and setMarkIconVersion raise flags that the result copies.
 */
package alnezo;

import java.util.Vector;

public class CallQueryResultBuilder {
	/*
	 * 通话记录对应的资料集合
	 */
	Vector call = new Vector();

	private boolean callSet = false;

	/*
	 * 扩展性key-value信息
	 */
	Vector exts = new Vector();

	private boolean extsSet = false;

	/*
	 * 号码区号
	 */
	String phoneAreaCode;

	boolean phoneAreaCodeSet = false;

	/*
	 * 标记icon
	 */
	Vector markIcons = new Vector();

	private boolean markIconsSet = false;

	/*
	 * 标记icon版本
	 */
	int markIconVersion;

	boolean markIconVersionSet = false;

	CallQueryResultBuilder() {

	}

	public CallQueryResultBuilder setCall(Vector val) {
		if (!callSet) {
			callSet = true;
		}
		call = val;
		return this;
	}

	public CallQueryResultBuilder setExts(Vector val) {
		if (!extsSet) {
			extsSet = true;
		}
		exts = val;
		return this;
	}

	public CallQueryResultBuilder setPhoneAreaCode(String val) {
		phoneAreaCode = val;
		phoneAreaCodeSet = true;
		return this;
	}

	public CallQueryResultBuilder setMarkIcons(Vector val) {
		if (!markIconsSet) {
			markIconsSet = true;
		}
		markIcons = val;
		return this;
	}

	public CallQueryResultBuilder setMarkIconVersion(int val) {
		markIconVersion = val;
		markIconVersionSet = true;
		return this;
	}

	public CallQueryResult build() {
		return new CallQueryResult(this);
	}
}

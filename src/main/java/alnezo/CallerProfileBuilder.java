/*
 * Collects CallerProfile parts through chained setters that each store the value, raise its flag
 * and return this. build passes the builder to the CallerProfile constructor, which reads these
 * package-private fields. Setting a part to null still raises its flag, so a flag means the setter
 * ran, not that a value is present. setExts stores the given Vector by reference, and the built
 * profile shares it.
 */
package alnezo;

import java.util.Vector;

public class CallerProfileBuilder {
	SecurityMarks phoneAttr;

	boolean phoneAttrSet = false;

	BlockInfo personalShow;

	boolean personalShowSet = false;

	ShopShow shopShow;

	boolean shopShowSet = false;

	/*
	 * 时间戳
	 */
	long timestamp;

	boolean timestampSet = false;

	TemplateInfo personalNum;

	boolean personalNumSet = false;

	/*
	 * 商家号码的评论信息
	 */
	CommentSummary shopShowComments;

	boolean shopShowCommentsSet = false;

	/*
	 * 商家号码的扩展数据
	 */
	ExtConfig shopShowExts;

	boolean shopShowExtsSet = false;

	/*
	 * 扩展性key-value信息
	 */
	Vector exts = new Vector();

	/**
	 * Private and never read by CallerProfile, which has no exts flag.
	 */
	private boolean extsSet = false;

	CallerProfileBuilder() {

	}

	public CallerProfileBuilder setPhoneAttr(SecurityMarks val) {
		phoneAttr = val;
		phoneAttrSet = true;
		return this;
	}

	public CallerProfileBuilder setPersonalShow(BlockInfo val) {
		personalShow = val;
		personalShowSet = true;
		return this;
	}

	public CallerProfileBuilder setShopShow(ShopShow val) {
		shopShow = val;
		shopShowSet = true;
		return this;
	}

	public CallerProfileBuilder setTimestamp(long val) {
		timestamp = val;
		timestampSet = true;
		return this;
	}

	public CallerProfileBuilder setPersonalNum(TemplateInfo val) {
		personalNum = val;
		personalNumSet = true;
		return this;
	}

	public CallerProfileBuilder setShopShowComments(CommentSummary val) {
		shopShowComments = val;
		shopShowCommentsSet = true;
		return this;
	}

	public CallerProfileBuilder setShopShowExts(ExtConfig val) {
		shopShowExts = val;
		shopShowExtsSet = true;
		return this;
	}

	public CallerProfileBuilder setExts(Vector val) {
		if (!extsSet) {
			extsSet = true;
		}
		exts = val;
		return this;
	}

	public CallerProfile build() {
		return new CallerProfile(this);
	}
}

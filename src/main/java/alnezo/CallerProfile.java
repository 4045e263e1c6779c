/*
 * Parses a caller profile JSONObject into nested parts: SecurityMarks, a BlockInfo, a ShopShow, a
 * TemplateInfo, a CommentSummary, an ExtConfig, a timestamp and extension pairs. fromJson reads
 * each key in its own try block, passes each nested JSONObject to that type's fromJson, and build
 * copies the CallerProfileBuilder fields here. A part's flag is true only when its key held an
 * object and its parser returned. exts has no flag and stays an empty Vector on failure.
 */
package alnezo;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class CallerProfile {
	public final SecurityMarks phoneAttr;

	public final boolean phoneAttrSet;

	public final BlockInfo personalShow;

	public final boolean personalShowSet;

	public final ShopShow shopShow;

	public final boolean shopShowSet;

	/*
	 * 时间戳
	 */
	public final long timestamp;

	public final boolean timestampSet;

	public final TemplateInfo personalNum;

	public final boolean personalNumSet;

	/*
	 * 商家号码的评论信息
	 */
	public final CommentSummary shopShowComments;

	public final boolean shopShowCommentsSet;

	/*
	 * 商家号码的扩展数据
	 */
	public final ExtConfig shopShowExts;

	public final boolean shopShowExtsSet;

	/*
	 * 扩展性key-value信息
	 */
	public final Vector exts;

	public static CallerProfileBuilder newBuilder() {
		return new CallerProfileBuilder();
	}

	CallerProfile(CallerProfileBuilder builder) {
		this.phoneAttr = builder.phoneAttr;
		this.phoneAttrSet = builder.phoneAttrSet;
		this.personalShow = builder.personalShow;
		this.personalShowSet = builder.personalShowSet;
		this.shopShow = builder.shopShow;
		this.shopShowSet = builder.shopShowSet;
		this.timestamp = builder.timestamp;
		this.timestampSet = builder.timestampSet;
		this.personalNum = builder.personalNum;
		this.personalNumSet = builder.personalNumSet;
		this.shopShowComments = builder.shopShowComments;
		this.shopShowCommentsSet = builder.shopShowCommentsSet;
		this.shopShowExts = builder.shopShowExts;
		this.shopShowExtsSet = builder.shopShowExtsSet;
		this.exts = builder.exts;
	}

	private static final String TAG = "cl";

	/**
	 * A null obj or an empty object produces a profile with every nested part null and every flag
	 * false.
	 */
	public static CallerProfile fromJson(JSONObject obj) {
		CallerProfileBuilder builder = newBuilder();
		try {
			builder
					.setPhoneAttr(SecurityMarks
							.fromJson(obj.getJSONObject("phone_attr")));
		} catch (Exception e) {

		}
		try {
			builder
					.setPersonalShow(BlockInfo.fromJson(obj
							.getJSONObject("personal_show")));
		} catch (Exception e) {

		}
		try {
			builder.setShopShow(ShopShow.fromJson(obj
					.getJSONObject("shop_show")));
		} catch (Exception e) {

		}
		try {
			// The value is read through getInt and widened to long by setTimestamp. A non-numeric
			// timestamp throws here and leaves timestampSet false.
			builder.setTimestamp(obj.getInt("timestamp"));
		} catch (Exception e) {

		}
		try {
			builder
					.setPersonalNum(TemplateInfo.fromJson(obj
							.getJSONObject("personal_num")));
		} catch (Exception e) {

		}
		try {
			builder
					.setShopShowComments(CommentSummary
							.fromJson(obj.getJSONObject("shop_show_comments")));
		} catch (Exception e) {

		}
		try {
			builder
					.setShopShowExts(ExtConfig
							.fromJson(obj.getJSONObject("shop_show_exts")));
		} catch (Exception e) {

		}
		try {
			// As with the other lists, exts is replaced only after every element parses, so one
			// bad item leaves the default empty Vector in place.
			Vector exts = new Vector();
			{
				JSONArray arr = obj.getJSONArray("exts");
				int len = arr.length();
				for (int i = 0; i < len; i++) {
					JSONObject item = (JSONObject) arr.get(i);
					exts.add(StringPair.fromJson(item));
				}
			}
			builder.setExts(exts);
		} catch (Exception e) {

		}
		return builder.build();
	}

}

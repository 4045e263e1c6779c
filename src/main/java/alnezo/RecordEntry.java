/*
 * Immutable record parsed from JSON: an id, an optional SecurityInfo and a vector of StringPair
 * extensions. fromJson fills a RecordEntryBuilder field by field and builds the record through the
 * package-private constructor.
 */
package alnezo;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecordEntry {
	private static final String TAG = "dq";
	public final int id;

	public final SecurityInfo info;

	public final boolean hasInfo;

	public final Vector exts;

	public static RecordEntryBuilder newBuilder() {
		return new RecordEntryBuilder();
	}

	RecordEntry(RecordEntryBuilder builder) {
		id = builder.id;
		info = builder.info;
		hasInfo = builder.hasInfo;
		exts = builder.exts;
	}

	/**
	 * Each key is read in its own try, so a missing or mistyped key leaves that field at its
	 * default: id 0, info null with hasInfo false, exts an empty vector. If any exts element is
	 * not an object, the whole list is dropped.
	 */
	public static RecordEntry fromJson(JSONObject json) {
		RecordEntryBuilder builder = newBuilder();
		try {
			builder.setId(json.getInt("id"));
		} catch (Exception ex) {

		}

		try {
			builder.setInfo(SecurityInfo.fromJson(json.getJSONObject("info")));
		} catch (Exception ex) {

		}

		try {

			Vector extList = new Vector();
			JSONArray array = json.getJSONArray("exts");
			for (int i = 0; i < array.length(); i++) {
				extList.add(StringPair.fromJson((JSONObject) array.get(i)));
			}
			builder.setExts(extList);
		} catch (Exception ex) {

		}

		return builder.build();
	}
}

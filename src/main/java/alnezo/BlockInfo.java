/*
 * Holds one parsed JSON block: a name, image and slogan lists, a theme id, a disable flag, a
 * timestamp and extension pairs. fromJson fills a BlockInfoBuilder key by key and calls build,
 * which copies the builder's fields into the final fields here. Each scalar has a matching ...Set
 * flag that is true only when its key was read. The three lists have no flag and stay the
 * builder's empty Vectors when their key is absent or fails to parse.
 */
package alnezo;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class BlockInfo {

	public final String name;

	public final boolean nameSet;

	public final Vector images;

	public final Vector slogans;

	public final int themeId;

	public final boolean themeIdSet;

	public final boolean disable;

	public final boolean disableSet;

	public final long timestamp;

	public final boolean timestampSet;

	public final Vector exts;

	public static BlockInfoBuilder newBuilder() {
		return new BlockInfoBuilder();
	}

	BlockInfo(BlockInfoBuilder builder) {
		this.name = builder.name;
		this.nameSet = builder.nameSet;
		this.images = builder.images;
		this.slogans = builder.slogans;
		this.themeId = builder.themeId;
		this.themeIdSet = builder.themeIdSet;
		this.disable = builder.disable;
		this.disableSet = builder.disableSet;
		this.timestamp = builder.timestamp;
		this.timestampSet = builder.timestampSet;
		this.exts = builder.exts;
	}

	private static final String TAG = "bs";

	public static BlockInfo fromJson(JSONObject obj) {
		BlockInfoBuilder builder = newBuilder();
		// Each key is read in its own try block, so a missing key or a wrong type only skips that
		// setter and leaves the builder default. A null obj gives a BlockInfo with every flag
		// false.
		try {
			builder.setName(obj.getString("name"));
		} catch (Exception e) {

		}
		try {
			// The list is built in a local Vector and handed to the builder only after every
			// element parses. If the element at index 2 is not a JSONObject, the cast fails and
			// the whole list is dropped; items 0 and 1 are not kept.
			Vector images = new Vector();
			{
				JSONArray arr = obj.getJSONArray("image");
				int len = arr.length();
				for (int i = 0; i < len; i++) {
					JSONObject item = (JSONObject) arr.get(i);
					images.add(UpdatePackage.fromJson(item));
				}
			}
			builder.setImages(images);
		} catch (Exception e) {

		}
		try {
			Vector slogans = new Vector();
			{
				JSONArray arr = obj.getJSONArray("slogan");
				int len = arr.length();
				for (int i = 0; i < len; i++) {
					JSONObject item = (JSONObject) arr.get(i);
					slogans.add(Slogan.fromJson(item));
				}
			}
			builder.setSlogans(slogans);
		} catch (Exception e) {

		}
		try {
			builder.setThemeId(obj.getInt("theme_id"));
		} catch (Exception e) {

		}
		try {
			builder.setDisable(obj.getBoolean("disable"));
		} catch (Exception e) {

		}
		try {
			builder.setTimestamp(obj.getLong("timestamp"));
		} catch (Exception e) {

		}
		try {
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

/*
 * Parses a security-marks JSON object into a SecurityMarks through SecurityMarksBuilder: fromJson
 * reads each key in its own try and hands the value to a setter, then build passes the builder to
 * the constructor, which copies its fields into final fields. Four lists hold objects made by
 * StandardMark, MarkEntry, TypedCountItem and StringPair fromJson, while popup_mark holds plain
 * strings. Scalars carry has-flags; of the list fields only popupMarks does.
 */
package alnezo;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The class <code>alnezo.SecurityMarks</code> represents the model class SecurityMarks.
 *
 */
public class SecurityMarks {

    private static final String tag = "bm";

    /**
     * The four object-list fields below start as empty Vectors in the builder, so without a setter
     * call they are empty rather than null; their builder flags are private and not copied here.
     */
    public final Vector stdMarks;
    public final Vector cusMarks;
    public final int securityLevel;
    public final boolean hasSecurityLevel;
    public final int blockThreshold;
    public final boolean hasBlockThreshold;
    public final int secLevelShort;
    public final boolean hasSecLevelShort;
    public final int minBlockNum;
    public final boolean hasMinBlockNum;
    public final long timestamp;
    public final boolean hasTimestamp;
    public final Vector tucaoTags;
    public final Vector exts;
    public final int popupType;
    public final boolean hasPopupType;
    public final Vector popupMarks;
    public final boolean hasPopupMarks;

    /**
     * Gets an instance of <code>SecurityMarksBuilder</code>
     * without initialising any of its fields.
     *
     * @return   non <code>null</code> instance of <code>SecurityMarksBuilder</code>
     */
    public static  SecurityMarksBuilder newBuilder() {
        return new  SecurityMarksBuilder();
    }

    /**
     * Constructs and initialises an instance of <code>alnezo.SecurityMarks</code>.
     *
     * @param builder   pointer to <code>SecurityMarksBuilder</code> instance
     *                  holding the field values to use in initialisation.
     */
    SecurityMarks(SecurityMarksBuilder builder) {
        this.stdMarks = builder.stdMarks;
        this.cusMarks = builder.cusMarks;
        this.securityLevel = builder.securityLevel;
        this.hasSecurityLevel = builder.hasSecurityLevel;
        this.blockThreshold = builder.blockThreshold;
        this.hasBlockThreshold = builder.hasBlockThreshold;
        this.secLevelShort = builder.secLevelShort;
        this.hasSecLevelShort = builder.hasSecLevelShort;
        this.minBlockNum = builder.minBlockNum;
        this.hasMinBlockNum = builder.hasMinBlockNum;
        this.timestamp = builder.timestamp;
        this.hasTimestamp = builder.hasTimestamp;
        this.tucaoTags = builder.tucaoTags;
        this.exts = builder.exts;
        this.popupType = builder.popupType;
        this.hasPopupType = builder.hasPopupType;
        this.popupMarks = builder.popupMarks;
        this.hasPopupMarks = builder.hasPopupMarks;
    }

    /**
     * Builds an instance of <code>alnezo.SecurityMarks</code> from a JSONObject instance.
     *
     * @return    non <code>null</code> instance of <code>alnezo.SecurityMarks</code>
     */
    static public SecurityMarks fromJson(JSONObject json) {

         // Scalar keys are read independently, so a missing or mistyped key leaves only its flag
         // false. A null json gives all defaults.
         SecurityMarksBuilder builder =  SecurityMarks.newBuilder();
        // A list is kept only if every element converts; one non-object element throws
        // ClassCastException, aborting the loop before the setter, so the builder keeps its empty
        // default.
        try {
            Vector objs = new Vector();
            JSONArray jarr = json.getJSONArray("stdmarks");
        	int len = jarr.length();
    		for (int i = 0; i < len; ++i) {
    			objs.add(StandardMark.fromJson((JSONObject)jarr.get(i)));
    		}
            builder.setStdMarks(objs);

        } catch (Exception e) {
        }

        try {
            Vector objs = new Vector();
            JSONArray jarr = json.getJSONArray("cusmarks");
        	int len = jarr.length();
    		for (int i = 0; i < len; ++i) {
    			objs.add(MarkEntry.fromJson((JSONObject)jarr.get(i)));
    		}
            builder.setCusMarks(objs);

        } catch (Exception e) {
        }

        try {
            builder.setSecurityLevel(json.getInt("security_level"));

        } catch (Exception e) {
        }

        try {
            builder.setBlockThreshold(json.getInt("block_threshold"));

        } catch (Exception e) {
        }

        try {
            // The short JSON key sec_lv fills the secLevelShort field and its flag.
            builder.setSecLevelShort(json.getInt("sec_lv"));

        } catch (Exception e) {
        }

        try {
            builder.setMinBlockNum(json.getInt("min_block_num"));

        } catch (Exception e) {
        }

        try {
            builder.setTimestamp(json.getInt("timestamp"));

        } catch (Exception e) {
        }

        // Same all-or-nothing rule as stdmarks: elements go through TypedCountItem.fromJson, and a
        // failure anywhere leaves tucaoTags empty.
        try {
            Vector objs = new Vector();
            JSONArray jarr = json.getJSONArray("tucao_tags");
        	int len = jarr.length();
    		for (int i = 0; i < len; ++i) {
    			objs.add(TypedCountItem.fromJson((JSONObject)jarr.get(i)));
    		}
            builder.setTucaoTags(objs);

        } catch (Exception e) {
        }

        try {
            Vector objs = new Vector();
            JSONArray jarr = json.getJSONArray("exts");
        	int len = jarr.length();
    		for (int i = 0; i < len; ++i) {
    			objs.add(StringPair.fromJson((JSONObject)jarr.get(i)));
    		}
            builder.setExts(objs);

        } catch (Exception e) {
        }

        try {
            // Without popup_type the builder's explicit default of 0 stays and hasPopupType stays
            // false.
            builder.setPopupType(json.getInt("popup_type"));

        } catch (Exception e) {
        }

        try {
            Vector items = new Vector();
            JSONArray jarr = json.getJSONArray("popup_mark");

        	int len = jarr.length();
    		for (int i = 0; i < len; ++i) {
                // Each element must already be a JSON string; a number such as 5 fails the String
                // cast, so popupMarks stays empty and hasPopupMarks stays false.
                items.add((String)jarr.get(i));
            }

            // An empty popup_mark array still reaches this setter, so hasPopupMarks tells that the
            // key was present, not that it had entries.
            builder.setPopupMarks(items);

        } catch (Exception e) {
        }

        // The constructor assigns the builder's Vector references directly, so the built object
        // and the builder share the same list instances.
        return builder.build();
    }

}

package alnezo;

import org.json.JSONObject;

/**
 * The class <code>alnezo.MarkEntry</code> represents the model class MarkEntry.
 *
 */
public class MarkEntry {

    private static final String tag = "aq";

    public final String type;
    /**
     * Each has flag is true only if fromJson or a setter supplied that field; check it before
     * trusting a null or 0.
     */
    public final boolean hasType;
    public final int count;
    public final boolean hasCount;
    public final int src;
    public final boolean hasSrc;
    public final String srcName;
    public final boolean hasSrcName;

    /**
     * Gets an instance of <code>MarkEntryBuilder</code>
     * without initialising any of its fields.
     *
     * @return   non <code>null</code> instance of <code>MarkEntryBuilder</code>
     */
    public static  MarkEntryBuilder newBuilder() {
        return new  MarkEntryBuilder();
    }

    /**
     * Constructs and initialises an instance of <code>alnezo.MarkEntry</code>.
     *
     * @param builder   pointer to <code>MarkEntryBuilder</code> instance
     *                  holding the field values to use in initialisation.
     */
    MarkEntry(MarkEntryBuilder builder) {
        this.type = builder.type;
        this.hasType = builder.hasType;
        this.count = builder.count;
        this.hasCount = builder.hasCount;
        this.src = builder.src;
        this.hasSrc = builder.hasSrc;
        this.srcName = builder.srcName;
        this.hasSrcName = builder.hasSrcName;
    }

    /**
     * Builds an instance of <code>alnezo.MarkEntry</code> from a JSONObject instance.
     *
     * @return    non <code>null</code> instance of <code>alnezo.MarkEntry</code>
     */
    static public MarkEntry fromJson(JSONObject json) {

         MarkEntryBuilder builder =  MarkEntry.newBuilder();
        // Fields are parsed independently; a missing or unconvertible key leaves just that field
        // unset. The JSON key "src_name" fills srcName.
        try {
            builder.setType(json.getString("type"));

        } catch (Exception e) {
        }

        try {
            builder.setCount(json.getInt("count"));

        } catch (Exception e) {
        }

        try {
            // src is read with getInt, so a non-numeric value leaves hasSrc false.
            builder.setSrc(json.getInt("src"));

        } catch (Exception e) {
        }

        try {
            builder.setSrcName(json.getString("src_name"));

        } catch (Exception e) {
        }

        return builder.build();
    }

}

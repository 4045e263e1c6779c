package alnezo;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The class <code>alnezo.TemplateInfo</code> represents the model class TemplateInfo.
 *
 */
public class TemplateInfo {

    private static final String tag = "bp";

    public final int type;
    public final boolean hasType;
    public final String name;
    public final boolean hasName;
    public final String description;
    public final boolean hasDescription;
    public final int displayStrategy;
    public final boolean hasDisplayStrategy;
    public final long timestamp;
    public final boolean hasTimestamp;
    /**
     * This field has no has flag, so it is empty both when "exts" was absent and when it was an
     * empty array.
     */
    public final Vector exts;

    /**
     * Gets an instance of <code>TemplateInfoBuilder</code>
     * without initialising any of its fields.
     *
     * @return   non <code>null</code> instance of <code>TemplateInfoBuilder</code>
     */
    public static  TemplateInfoBuilder newBuilder() {
        return new  TemplateInfoBuilder();
    }

    /**
     * Constructs and initialises an instance of <code>alnezo.TemplateInfo</code>.
     *
     * @param builder   pointer to <code>TemplateInfoBuilder</code> instance
     *                  holding the field values to use in initialisation.
     */
    TemplateInfo(TemplateInfoBuilder builder) {
        this.type = builder.type;
        this.hasType = builder.hasType;
        this.name = builder.name;
        this.hasName = builder.hasName;
        this.description = builder.description;
        this.hasDescription = builder.hasDescription;
        this.displayStrategy = builder.displayStrategy;
        this.hasDisplayStrategy = builder.hasDisplayStrategy;
        this.timestamp = builder.timestamp;
        this.hasTimestamp = builder.hasTimestamp;
        // Shares the builder's vector; it is not copied.
        this.exts = builder.exts;
    }

    /**
     * Builds an instance of <code>alnezo.TemplateInfo</code> from a JSONObject instance.
     *
     * @return    non <code>null</code> instance of <code>alnezo.TemplateInfo</code>
     */
    static public TemplateInfo fromJson(JSONObject json) {

         TemplateInfoBuilder builder =  TemplateInfo.newBuilder();
        // Scalar keys are read independently, so a missing or mistyped key leaves only that field
        // unset. A null json yields all flags false.
        try {
            builder.setType(json.getInt("type"));

        } catch (Exception e) {
        }

        try {
            builder.setName(json.getString("name"));

        } catch (Exception e) {
        }

        try {
            builder.setDescription(json.getString("description"));

        } catch (Exception e) {
        }

        try {
            builder.setDisplayStrategy(json.getInt("display_strategy"));

        } catch (Exception e) {
        }

        try {
            // timestamp is read with getLong, matching the long field.
            builder.setTimestamp(json.getLong("timestamp"));

        } catch (Exception e) {
        }

        try {
            // The list is passed to the builder only after every element parses. A non-object
            // element, or an exception from StringPair.fromJson, discards it and leaves the empty
            // default.
            Vector objs = new Vector();
            JSONArray jarr = json.getJSONArray("exts");
        	int len = jarr.length();
    		for (int i = 0; i < len; ++i) {
    			objs.add(StringPair.fromJson((JSONObject)jarr.get(i)));
    		}
            builder.setExts(objs);

        } catch (Exception e) {
        }

        return builder.build();
    }

}

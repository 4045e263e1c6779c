package alnezo;

import java.util.Vector;

/**
 * The class <code>alnezo.TemplateInfoBuilder</code> used for building instances
 * of <code>alnezo.TemplateInfo</code>.
 *
 */
public class  TemplateInfoBuilder {

    int type;
    boolean hasType;

    String name;
    boolean hasName;

    String description;
    boolean hasDescription;

    int displayStrategy;
    boolean hasDisplayStrategy;

    long timestamp;
    boolean hasTimestamp;

    Vector exts;
    /**
     * This flag is private and TemplateInfo does not copy it, so it affects nothing outside this
     * builder.
     */
    private boolean hasExts;

    /**
     * Constructs and initialises an instance of <code>TemplateInfoBuilder</code>
     * without initialising any of its fields.
     * Marks internal state as unchanged, constructed instance
     * will be built with default field values.
     */
     TemplateInfoBuilder() {
        // Scalar flags start false with their values at 0 or null; check the flag before trusting
        // a default.
        hasType = false;

        hasName = false;

        hasDescription = false;

        hasDisplayStrategy = false;

        hasTimestamp = false;

        // Starts as an empty Vector, so a built TemplateInfo has a non-null exts unless setExts
        // receives null.
        exts = new Vector();
        hasExts = false;

    }

    /**
     * Sets field type with the specified object.
     *
     * @return    point to <code>TemplateInfoBuilder</code> instance
     *            for individual setters chaining.
     */
    public  TemplateInfoBuilder setType(int value) {
        type = value;
        hasType = true;
        return this;
    }

    /**
     * Sets field name with the specified object.
     *
     * @return    point to <code>TemplateInfoBuilder</code> instance
     *            for individual setters chaining.
     */
    public  TemplateInfoBuilder setName(String value) {
        // A null name or description still marks the field as set.
        name = value;
        hasName = true;
        return this;
    }

    /**
     * Sets field description with the specified object.
     *
     * @return    point to <code>TemplateInfoBuilder</code> instance
     *            for individual setters chaining.
     */
    public  TemplateInfoBuilder setDescription(String value) {
        description = value;
        hasDescription = true;
        return this;
    }

    /**
     * Sets field displayStrategy with the specified object.
     *
     * @return    point to <code>TemplateInfoBuilder</code> instance
     *            for individual setters chaining.
     */
    public  TemplateInfoBuilder setDisplayStrategy(int value) {
        displayStrategy = value;
        hasDisplayStrategy = true;
        return this;
    }

    /**
     * Sets field timestamp with the specified object.
     *
     * @return    point to <code>TemplateInfoBuilder</code> instance
     *            for individual setters chaining.
     */
    public  TemplateInfoBuilder setTimestamp(long value) {
        timestamp = value;
        hasTimestamp = true;
        return this;
    }

    /**
     * Sets field exts with the specified object.
     *
     * @return    point to <code>TemplateInfoBuilder</code> instance
     *            for individual setters chaining.
     */
    public  TemplateInfoBuilder setExts(Vector value) {
        if (!hasExts) {
            hasExts = true;
        }
        // Stores the caller's vector itself, so changes made to it later show in TemplateInfo
        // objects built from this builder.
        exts = value;
        return this;
    }


    /**
     * Builds an instance of <code>alnezo.TemplateInfo</code>.
     * According to internal state, the constructed object
     * will contain new values, or default values.
     *
     * @return    non <code>null</code> instance of <code>alnezo.TemplateInfo</code>
     */
    public  TemplateInfo build() {
        // Scalars are copied at build time, while the exts list is shared with every object built.
        return new  TemplateInfo(this);
    }

}

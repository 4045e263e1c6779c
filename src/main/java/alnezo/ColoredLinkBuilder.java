package alnezo;

/**
 * The class <code>alnezo.ColoredLinkBuilder</code> used for building instances
 * of <code>alnezo.ColoredLink</code>.
 *
 */
public class  ColoredLinkBuilder {

    String type;
    /**
     * These flags are private and ColoredLink copies none of them, so they record state only
     * inside this builder.
     */
    private boolean hasType;

    String url;
    private boolean hasUrl;

    int color;
    private boolean hasColor;

    /**
     * Constructs and initialises an instance of <code>ColoredLinkBuilder</code>
     * without initialising any of its fields.
     * Marks internal state as unchanged, constructed instance
     * will be built with default field values.
     */
     ColoredLinkBuilder() {
        // Only the flags are reset; type and url start null and color starts at 0.
        hasType = false;

        hasUrl = false;

        hasColor = false;

    }

    /**
     * Sets field type with the specified object.
     *
     * @return    point to <code>ColoredLinkBuilder</code> instance
     *            for individual setters chaining.
     */
    public  ColoredLinkBuilder setType(String value) {
        type = value;
        hasType = true;
        return this;
    }

    /**
     * Sets field url with the specified object.
     *
     * @return    point to <code>ColoredLinkBuilder</code> instance
     *            for individual setters chaining.
     */
    public  ColoredLinkBuilder setUrl(String value) {
        url = value;
        hasUrl = true;
        return this;
    }

    /**
     * Sets field color with the specified object.
     *
     * @return    point to <code>ColoredLinkBuilder</code> instance
     *            for individual setters chaining.
     */
    public  ColoredLinkBuilder setColor(int value) {
        // Any int is stored unchanged; color is not validated here.
        color = value;
        hasColor = true;
        return this;
    }

    /**
     * Builds an instance of <code>alnezo.ColoredLink</code>.
     * According to internal state, the constructed object
     * will contain new values, or default values.
     *
     * @return    non <code>null</code> instance of <code>alnezo.ColoredLink</code>
     */
    public  ColoredLink build() {
        // Copies the current values; the builder may be reused for further builds.
        return new  ColoredLink(this);
    }

}

package alnezo;

/**
 * The class <code>alnezo.MarkEntryBuilder</code> used for building instances
 * of <code>alnezo.MarkEntry</code>.
 *
 */
public class  MarkEntryBuilder {

    String type;
    boolean hasType;

    int count;
    boolean hasCount;

    int src;
    boolean hasSrc;

    String srcName;
    boolean hasSrcName;


    /**
     * Constructs and initialises an instance of <code>MarkEntryBuilder</code>
     * without initialising any of its fields.
     * Marks internal state as unchanged, constructed instance
     * will be built with default field values.
     */
     MarkEntryBuilder() {
        // Only the flags are set here; type and srcName start null, and count and src start at 0.
        hasType = false;

        hasCount = false;

        hasSrc = false;

        hasSrcName = false;

    }

    /**
     * Sets field type with the specified object.
     *
     * @return    point to <code>MarkEntryBuilder</code> instance
     *            for individual setters chaining.
     */
    public  MarkEntryBuilder setType(String value) {
        // Setting null still marks type as present; setSrcName behaves the same way.
        type = value;
        hasType = true;
        return this;
    }

    /**
     * Sets field count with the specified object.
     *
     * @return    point to <code>MarkEntryBuilder</code> instance
     *            for individual setters chaining.
     */
    public  MarkEntryBuilder setCount(int value) {
        count = value;
        hasCount = true;
        return this;
    }

    /**
     * Sets field src with the specified object.
     *
     * @return    point to <code>MarkEntryBuilder</code> instance
     *            for individual setters chaining.
     */
    public  MarkEntryBuilder setSrc(int value) {
        // Any int is accepted; no range check applies.
        src = value;
        hasSrc = true;
        return this;
    }

    /**
     * Sets field srcName with the specified object.
     *
     * @return    point to <code>MarkEntryBuilder</code> instance
     *            for individual setters chaining.
     */
    public  MarkEntryBuilder setSrcName(String value) {
        srcName = value;
        hasSrcName = true;
        return this;
    }


    /**
     * Builds an instance of <code>alnezo.MarkEntry</code>.
     * According to internal state, the constructed object
     * will contain new values, or default values.
     *
     * @return    non <code>null</code> instance of <code>alnezo.MarkEntry</code>
     */
    public  MarkEntry build() {
        // Copies the current values into a new MarkEntry. The builder stays usable, and later
        // setter calls do not change objects already built.
        return new  MarkEntry(this);
    }

}

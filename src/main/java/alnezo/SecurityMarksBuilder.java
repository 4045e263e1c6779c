package alnezo;

import java.util.Vector;

/**
 * The class <code>alnezo.SecurityMarksBuilder</code> used for building instances
 * of <code>alnezo.SecurityMarks</code>.
 *
 */
public class  SecurityMarksBuilder {

    Vector stdMarks;
    /**
     * Flags for the list fields are private and SecurityMarks does not copy them, so they affect
     * nothing outside this builder.
     */
    private boolean hasStdMarks;

    Vector cusMarks;
    private boolean hasCusMarks;

    int securityLevel;
    boolean hasSecurityLevel;

    int blockThreshold;
    boolean hasBlockThreshold;

    int secLevelShort;
    boolean hasSecLevelShort;

    int minBlockNum;
    boolean hasMinBlockNum;

    long timestamp;
    boolean hasTimestamp;

    Vector tucaoTags;
    private boolean hasTucaoTags;

    Vector exts;
    private boolean hasExts;

    int popupType;
    boolean hasPopupType;

    Vector popupMarks;
    boolean hasPopupMarks;


    /**
     * Constructs and initialises an instance of <code>SecurityMarksBuilder</code>
     * without initialising any of its fields.
     * Marks internal state as unchanged, constructed instance
     * will be built with default field values.
     */
     SecurityMarksBuilder() {
        // Every list starts as an empty Vector, so a built SecurityMarks has non-null lists unless
        // a setter is given null.
        stdMarks = new Vector();
        hasStdMarks = false;

        cusMarks = new Vector();
        hasCusMarks = false;

        // Scalar flags start false and their values stay 0 until a setter runs; check the flag
        // before using a 0.
        hasSecurityLevel = false;

        hasBlockThreshold = false;

        hasSecLevelShort = false;

        hasMinBlockNum = false;

        hasTimestamp = false;

        tucaoTags = new Vector();
        hasTucaoTags = false;

        exts = new Vector();
        hasExts = false;

        // This explicit 0 equals the Java default; hasPopupType, not this value, tells whether a
        // popup type was supplied.
        popupType = 0;
        hasPopupType = false;

        popupMarks = new Vector();
        hasPopupMarks = false;

    }

    /**
     * Sets field stdMarks with the specified object.
     *
     * @return    point to <code>SecurityMarksBuilder</code> instance
     *            for individual setters chaining.
     */
    public  SecurityMarksBuilder setStdMarks(Vector value) {
        if (!hasStdMarks) {
            hasStdMarks = true;
        }
        // Keeps the caller's vector, not a copy, so later changes to it show in every
        // SecurityMarks built from it. The other list setters behave the same way.
        stdMarks = value;
        return this;
    }

    /**
     * Sets field cusMarks with the specified object.
     *
     * @return    point to <code>SecurityMarksBuilder</code> instance
     *            for individual setters chaining.
     */
    public  SecurityMarksBuilder setCusMarks(Vector value) {
        if (!hasCusMarks) {
            hasCusMarks = true;
        }
        cusMarks = value;
        return this;
    }

    /**
     * Sets field securityLevel with the specified object.
     *
     * @return    point to <code>SecurityMarksBuilder</code> instance
     *            for individual setters chaining.
     */
    public  SecurityMarksBuilder setSecurityLevel(int value) {
        securityLevel = value;
        hasSecurityLevel = true;
        return this;
    }

    /**
     * Sets field blockThreshold with the specified object.
     *
     * @return    point to <code>SecurityMarksBuilder</code> instance
     *            for individual setters chaining.
     */
    public  SecurityMarksBuilder setBlockThreshold(int value) {
        blockThreshold = value;
        hasBlockThreshold = true;
        return this;
    }

    /**
     * Sets field secLevelShort with the specified object.
     *
     * @return    point to <code>SecurityMarksBuilder</code> instance
     *            for individual setters chaining.
     */
    public  SecurityMarksBuilder setSecLevelShort(int value) {
        secLevelShort = value;
        hasSecLevelShort = true;
        return this;
    }

    /**
     * Sets field minBlockNum with the specified object.
     *
     * @return    point to <code>SecurityMarksBuilder</code> instance
     *            for individual setters chaining.
     */
    public  SecurityMarksBuilder setMinBlockNum(int value) {
        minBlockNum = value;
        hasMinBlockNum = true;
        return this;
    }

    /**
     * Sets field timestamp with the specified object.
     *
     * @return    point to <code>SecurityMarksBuilder</code> instance
     *            for individual setters chaining.
     */
    public  SecurityMarksBuilder setTimestamp(long value) {
        // Takes a long, though fromJson supplies its values through getInt.
        timestamp = value;
        hasTimestamp = true;
        return this;
    }

    /**
     * Sets field tucaoTags with the specified object.
     *
     * @return    point to <code>SecurityMarksBuilder</code> instance
     *            for individual setters chaining.
     */
    public  SecurityMarksBuilder setTucaoTags(Vector value) {
        if (!hasTucaoTags) {
            hasTucaoTags = true;
        }
        tucaoTags = value;
        return this;
    }

    /**
     * Sets field exts with the specified object.
     *
     * @return    point to <code>SecurityMarksBuilder</code> instance
     *            for individual setters chaining.
     */
    public  SecurityMarksBuilder setExts(Vector value) {
        if (!hasExts) {
            hasExts = true;
        }
        exts = value;
        return this;
    }

    /**
     * Sets field popupType with the specified object.
     *
     * @return    point to <code>SecurityMarksBuilder</code> instance
     *            for individual setters chaining.
     */
    public  SecurityMarksBuilder setPopupType(int value) {
        // Any int is accepted; it is not checked against known popup types.
        popupType = value;
        hasPopupType = true;
        return this;
    }

    /**
     * Sets field popupMarks with the specified object.
     *
     * @return    point to <code>SecurityMarksBuilder</code> instance
     *            for individual setters chaining.
     */
    public  SecurityMarksBuilder setPopupMarks(Vector value) {
        if (!hasPopupMarks) {
            hasPopupMarks = true;
        }
        // A null value still sets hasPopupMarks, leaving a built object with the flag true and a
        // null list.
        popupMarks = value;
        return this;
    }


    /**
     * Builds an instance of <code>alnezo.SecurityMarks</code>.
     * According to internal state, the constructed object
     * will contain new values, or default values.
     *
     * @return    non <code>null</code> instance of <code>alnezo.SecurityMarks</code>
     */
    public  SecurityMarks build() {
        // Scalars are copied and lists are shared; building twice gives two objects that hold the
        // same list instances.
        return new  SecurityMarks(this);
    }

}

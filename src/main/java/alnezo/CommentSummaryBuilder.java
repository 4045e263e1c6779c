package alnezo;

/**
 * The class <code>alnezo.CommentSummaryBuilder</code> used for building instances
 * of <code>alnezo.CommentSummary</code>.
 *
 */
public class  CommentSummaryBuilder {

    String comment;
    boolean hasComment;

    int attitude;
    boolean hasAttitude;

    int count;
    boolean hasCount;


    /**
     * Constructs and initialises an instance of <code>CommentSummaryBuilder</code>
     * without initialising any of its fields.
     * Marks internal state as unchanged, constructed instance
     * will be built with default field values.
     */
     CommentSummaryBuilder() {
        // Only the flags are reset; comment starts null and the ints start at 0 until a setter
        // runs.
        hasComment = false;

        hasAttitude = false;

        hasCount = false;

    }

    /**
     * Sets field comment with the specified object.
     *
     * @return    point to <code>CommentSummaryBuilder</code> instance
     *            for individual setters chaining.
     */
    public  CommentSummaryBuilder setComment(String value) {
        // A null value still marks the field as set.
        comment = value;
        hasComment = true;
        return this;
    }

    /**
     * Sets field attitude with the specified object.
     *
     * @return    point to <code>CommentSummaryBuilder</code> instance
     *            for individual setters chaining.
     */
    public  CommentSummaryBuilder setAttitude(int value) {
        attitude = value;
        hasAttitude = true;
        return this;
    }

    /**
     * Sets field count with the specified object.
     *
     * @return    point to <code>CommentSummaryBuilder</code> instance
     *            for individual setters chaining.
     */
    public  CommentSummaryBuilder setCount(int value) {
        count = value;
        hasCount = true;
        return this;
    }


    /**
     * Builds an instance of <code>alnezo.CommentSummary</code>.
     * According to internal state, the constructed object
     * will contain new values, or default values.
     *
     * @return    non <code>null</code> instance of <code>alnezo.CommentSummary</code>
     */
    public  CommentSummary build() {
        // Builds a snapshot of the current values. The builder can be changed and built again, and
        // objects already built keep their values.
        return new  CommentSummary(this);
    }

}

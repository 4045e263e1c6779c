package alnezo;

import org.json.JSONObject;

/**
 * The class <code>alnezo.CommentSummary</code> represents the model class CommentSummary.
 *
 */
public class CommentSummary {

    private static final String tag = "an";

    public final String comment;
    /**
     * Each has flag separates an explicit value, including null or 0, from one that was never
     * read.
     */
    public final boolean hasComment;
    public final int attitude;
    public final boolean hasAttitude;
    public final int count;
    public final boolean hasCount;

    /**
     * Gets an instance of <code>CommentSummaryBuilder</code>
     * without initialising any of its fields.
     *
     * @return   non <code>null</code> instance of <code>CommentSummaryBuilder</code>
     */
    public static  CommentSummaryBuilder newBuilder() {
        return new  CommentSummaryBuilder();
    }

    /**
     * Constructs and initialises an instance of <code>alnezo.CommentSummary</code>.
     *
     * @param builder   pointer to <code>CommentSummaryBuilder</code> instance
     *                  holding the field values to use in initialisation.
     */
    CommentSummary(CommentSummaryBuilder builder) {
        this.comment = builder.comment;
        this.hasComment = builder.hasComment;
        this.attitude = builder.attitude;
        this.hasAttitude = builder.hasAttitude;
        this.count = builder.count;
        this.hasCount = builder.hasCount;
    }

    /**
     * Builds an instance of <code>alnezo.CommentSummary</code> from a JSONObject instance.
     *
     * @return    non <code>null</code> instance of <code>alnezo.CommentSummary</code>
     */
    static public CommentSummary fromJson(JSONObject json) {

         CommentSummaryBuilder builder =  CommentSummary.newBuilder();
        // Each key is read in its own try, so a missing key or a value of the wrong kind leaves
        // only that field unset. A null json gives every flag false.
        try {
            builder.setComment(json.getString("comment"));

        } catch (Exception e) {
        }

        try {
            builder.setAttitude(json.getInt("attitude"));

        } catch (Exception e) {
        }

        try {
            builder.setCount(json.getInt("count"));

        } catch (Exception e) {
        }

        return builder.build();
    }

}

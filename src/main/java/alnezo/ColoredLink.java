package alnezo;

import org.json.JSONObject;

/**
 * The class <code>alnezo.ColoredLink</code> represents the model class ColoredLink.
 *
 */
public class ColoredLink {

    private static final String tag = "bi";

    /**
     * There are no has flags. A missing key leaves type and url null and color 0, which cannot be
     * told from those values sent explicitly.
     */
    public final String type;
    public final String url;
    public final int color;

    /**
     * Gets an instance of <code>ColoredLinkBuilder</code>
     * without initialising any of its fields.
     *
     * @return   non <code>null</code> instance of <code>ColoredLinkBuilder</code>
     */
    public static  ColoredLinkBuilder newBuilder() {
        return new  ColoredLinkBuilder();
    }

    /**
     * Constructs and initialises an instance of <code>alnezo.ColoredLink</code>.
     *
     * @param builder   pointer to <code>ColoredLinkBuilder</code> instance
     *                  holding the field values to use in initialisation.
     */
    ColoredLink(ColoredLinkBuilder builder) {
        this.type = builder.type;
        this.url = builder.url;
        this.color = builder.color;
    }

    /**
     * Builds an instance of <code>alnezo.ColoredLink</code> from a JSONObject instance.
     *
     * @return    non <code>null</code> instance of <code>alnezo.ColoredLink</code>
     */
    static public ColoredLink fromJson(JSONObject json) {

         // A null json returns a ColoredLink with all defaults.
         ColoredLinkBuilder builder =  ColoredLink.newBuilder();
        // Keys are read independently, so one failed read does not block the rest.
        try {
            builder.setType(json.getString("type"));

        } catch (Exception e) {
        }

        try {
            builder.setUrl(json.getString("url"));

        } catch (Exception e) {
        }

        try {
            builder.setColor(json.getInt("color"));

        } catch (Exception e) {
        }

        return builder.build();
    }

}

package alnezo;

import org.json.JSONObject;

/**
 * The class <code>alnezo.LanguageDesc</code> represents the model class LanguageDesc.
 *
 */
public class LanguageDesc {

    private static final String tag = "aw";

    public final int languageCode;
    /**
     * False when the code was absent; languageCode 0 then carries no meaning.
     */
    public final boolean hasLanguageCode;
    public final String desc;
    public final boolean hasDesc;

    /**
     * Gets an instance of <code>LanguageDescBuilder</code>
     * without initialising any of its fields.
     *
     * @return   non <code>null</code> instance of <code>LanguageDescBuilder</code>
     */
    public static  LanguageDescBuilder newBuilder() {
        return new  LanguageDescBuilder();
    }

    /**
     * Constructs and initialises an instance of <code>alnezo.LanguageDesc</code>.
     *
     * @param builder   pointer to <code>LanguageDescBuilder</code> instance
     *                  holding the field values to use in initialisation.
     */
    LanguageDesc(LanguageDescBuilder builder) {
        this.languageCode = builder.languageCode;
        this.hasLanguageCode = builder.hasLanguageCode;
        this.desc = builder.desc;
        this.hasDesc = builder.hasDesc;
    }

    /**
     * Builds an instance of <code>alnezo.LanguageDesc</code> from a JSONObject instance.
     *
     * @return    non <code>null</code> instance of <code>alnezo.LanguageDesc</code>
     */
    static public LanguageDesc fromJson(JSONObject json) {

         // A null json yields an instance with both flags false.
         LanguageDescBuilder builder =  LanguageDesc.newBuilder();
        // "language_code" and "desc" are parsed independently; a missing or mistyped key leaves
        // only that field unset.
        try {
            builder.setLanguageCode(json.getInt("language_code"));

        } catch (Exception e) {
        }

        try {
            builder.setDesc(json.getString("desc"));

        } catch (Exception e) {
        }

        return builder.build();
    }

}

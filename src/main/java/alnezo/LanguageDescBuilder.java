package alnezo;

/**
 * The class <code>alnezo.LanguageDescBuilder</code> used for building instances
 * of <code>alnezo.LanguageDesc</code>.
 *
 */
public class  LanguageDescBuilder {

    int languageCode;
    boolean hasLanguageCode;

    String desc;
    boolean hasDesc;


    /**
     * Constructs and initialises an instance of <code>LanguageDescBuilder</code>
     * without initialising any of its fields.
     * Marks internal state as unchanged, constructed instance
     * will be built with default field values.
     */
     LanguageDescBuilder() {
        // Only the flags are reset; languageCode starts at 0 and desc at null.
        hasLanguageCode = false;

        hasDesc = false;

    }

    /**
     * Sets field languageCode with the specified object.
     *
     * @return    point to <code>LanguageDescBuilder</code> instance
     *            for individual setters chaining.
     */
    public  LanguageDescBuilder setLanguageCode(int value) {
        // Any int is stored; the code is not validated here.
        languageCode = value;
        hasLanguageCode = true;
        return this;
    }

    /**
     * Sets field desc with the specified object.
     *
     * @return    point to <code>LanguageDescBuilder</code> instance
     *            for individual setters chaining.
     */
    public  LanguageDescBuilder setDesc(String value) {
        // A null desc still sets hasDesc.
        desc = value;
        hasDesc = true;
        return this;
    }


    /**
     * Builds an instance of <code>alnezo.LanguageDesc</code>.
     * According to internal state, the constructed object
     * will contain new values, or default values.
     *
     * @return    non <code>null</code> instance of <code>alnezo.LanguageDesc</code>
     */
    public  LanguageDesc build() {
        // Values are copied at build time, so later setter calls affect only later builds.
        return new  LanguageDesc(this);
    }

}

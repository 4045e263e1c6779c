package alnezo;

/**
 * The class <code>alnezo.UpdatePackageBuilder</code> used for building instances
 * of <code>alnezo.UpdatePackage</code>.
 *
 */
public class  UpdatePackageBuilder {

    int size;
    boolean hasSize;

    long version;
    boolean hasVersion;

    String url;
    boolean hasUrl;

    String note;
    boolean hasNote;


    /**
     * Constructs and initialises an instance of <code>UpdatePackageBuilder</code>
     * without initialising any of its fields.
     * Marks internal state as unchanged, constructed instance
     * will be built with default field values.
     */
     UpdatePackageBuilder() {
        // Only the flags are reset; size and version start at 0, and url and note at null.
        hasSize = false;

        hasVersion = false;

        hasUrl = false;

        hasNote = false;

    }

    /**
     * Sets field size with the specified object.
     *
     * @return    point to <code>UpdatePackageBuilder</code> instance
     *            for individual setters chaining.
     */
    public  UpdatePackageBuilder setSize(int value) {
        // No range checks are made; a negative size or version is stored as given.
        size = value;
        hasSize = true;
        return this;
    }

    /**
     * Sets field version with the specified object.
     *
     * @return    point to <code>UpdatePackageBuilder</code> instance
     *            for individual setters chaining.
     */
    public  UpdatePackageBuilder setVersion(long value) {
        // Takes a long, matching the getLong read in fromJson.
        version = value;
        hasVersion = true;
        return this;
    }

    /**
     * Sets field url with the specified object.
     *
     * @return    point to <code>UpdatePackageBuilder</code> instance
     *            for individual setters chaining.
     */
    public  UpdatePackageBuilder setUrl(String value) {
        // A null url or note still marks the field as set.
        url = value;
        hasUrl = true;
        return this;
    }

    /**
     * Sets field note with the specified object.
     *
     * @return    point to <code>UpdatePackageBuilder</code> instance
     *            for individual setters chaining.
     */
    public  UpdatePackageBuilder setNote(String value) {
        note = value;
        hasNote = true;
        return this;
    }


    /**
     * Builds an instance of <code>alnezo.UpdatePackage</code>.
     * According to internal state, the constructed object
     * will contain new values, or default values.
     *
     * @return    non <code>null</code> instance of <code>alnezo.UpdatePackage</code>
     */
    public  UpdatePackage build() {
        // build copies the values, so reusing the builder afterwards leaves earlier UpdatePackage
        // objects unchanged.
        return new  UpdatePackage(this);
    }

}

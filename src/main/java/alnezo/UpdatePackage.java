package alnezo;

import org.json.JSONObject;

/**
 * The class <code>alnezo.UpdatePackage</code> represents the model class UpdatePackage.
 *
 */
public class UpdatePackage {

    private static final String tag = "az";

    public final int size;
    /**
     * size is 0 when hasSize is false; check the flag before treating 0 as a real size. The same
     * applies to version.
     */
    public final boolean hasSize;
    public final long version;
    public final boolean hasVersion;
    public final String url;
    public final boolean hasUrl;
    public final String note;
    public final boolean hasNote;

    /**
     * Gets an instance of <code>UpdatePackageBuilder</code>
     * without initialising any of its fields.
     *
     * @return   non <code>null</code> instance of <code>UpdatePackageBuilder</code>
     */
    public static  UpdatePackageBuilder newBuilder() {
        return new  UpdatePackageBuilder();
    }

    /**
     * Constructs and initialises an instance of <code>alnezo.UpdatePackage</code>.
     *
     * @param builder   pointer to <code>UpdatePackageBuilder</code> instance
     *                  holding the field values to use in initialisation.
     */
    UpdatePackage(UpdatePackageBuilder builder) {
        this.size = builder.size;
        this.hasSize = builder.hasSize;
        this.version = builder.version;
        this.hasVersion = builder.hasVersion;
        this.url = builder.url;
        this.hasUrl = builder.hasUrl;
        this.note = builder.note;
        this.hasNote = builder.hasNote;
    }

    /**
     * Builds an instance of <code>alnezo.UpdatePackage</code> from a JSONObject instance.
     *
     * @return    non <code>null</code> instance of <code>alnezo.UpdatePackage</code>
     */
    static public UpdatePackage fromJson(JSONObject json) {

         UpdatePackageBuilder builder =  UpdatePackage.newBuilder();
        // Each key has its own try, so one bad field does not block the others. A null json
        // yields all flags false.
        try {
            builder.setSize(json.getInt("size"));

        } catch (Exception e) {
        }

        try {
            // version is read with getLong, while size uses getInt and holds only int values.
            builder.setVersion(json.getLong("version"));

        } catch (Exception e) {
        }

        try {
            builder.setUrl(json.getString("url"));

        } catch (Exception e) {
        }

        try {
            builder.setNote(json.getString("note"));

        } catch (Exception e) {
        }

        return builder.build();
    }

}

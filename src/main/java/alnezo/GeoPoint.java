package alnezo;

import org.json.JSONObject;

/**
 * The class <code>alnezo.GeoPoint</code> represents the model class GeoPoint.
 *
 */
public class GeoPoint {

    private static final String tag = "at";

    public final float longitude;
    public final boolean hasLongitude;
    public final float latitude;
    public final boolean hasLatitude;

    /**
     * Gets an instance of <code>GeoPointBuilder</code>
     * without initialising any of its fields.
     *
     * @return   non <code>null</code> instance of <code>GeoPointBuilder</code>
     */
    public static  GeoPointBuilder newBuilder() {
        return new  GeoPointBuilder();
    }

    /**
     * Constructs and initialises an instance of <code>alnezo.GeoPoint</code>.
     *
     * @param builder   pointer to <code>GeoPointBuilder</code> instance
     *                  holding the field values to use in initialisation.
     */
    GeoPoint(GeoPointBuilder builder) {
        this.longitude = builder.longitude;
        this.hasLongitude = builder.hasLongitude;
        this.latitude = builder.latitude;
        this.hasLatitude = builder.hasLatitude;
    }

    /**
     * Builds an instance of <code>alnezo.GeoPoint</code> from a JSONObject instance.
     *
     * @return    non <code>null</code> instance of <code>alnezo.GeoPoint</code>
     */
    static public GeoPoint fromJson(JSONObject json) {

         GeoPointBuilder builder =  GeoPoint.newBuilder();
        // Coordinates are fetched with getString and converted by Float.parseFloat. Failure at
        // either step, such as a missing key or text like "abc", leaves that coordinate unset.
        try {
            builder.setLongitude(Float.parseFloat(json.getString("longitude")));

        } catch (Exception e) {
        }

        try {
            builder.setLatitude(Float.parseFloat(json.getString("latitude")));

        } catch (Exception e) {
        }

        return builder.build();
    }

    /**
     * Return the javascript representation of a <code>GeoPoint</code>
     *
     * @return   JSONObject instance
     */
    static public JSONObject toJson(GeoPoint obj) {
        // With a null obj, each try fails and the result is an empty object.
        JSONObject json = new JSONObject();

        // Unset coordinates are left out of the JSON rather than written as 0.0, so a reader can
        // tell absent from zero.
        try {
            if (obj.hasLongitude){
                json.put("longitude", obj.longitude);
            }
        } catch (Exception e) {
        }

        try {
            if (obj.hasLatitude) {
                json.put("latitude", obj.latitude);
            }
        } catch (Exception e) {
        }

        return json;
    }

}

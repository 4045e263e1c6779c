package alnezo;

/**
 * The class <code>alnezo.GeoPointBuilder</code> used for building instances
 * of <code>alnezo.GeoPoint</code>.
 *
 */
public class  GeoPointBuilder {

    float longitude;
    boolean hasLongitude;

    float latitude;
    boolean hasLatitude;


    /**
     * Constructs and initialises an instance of <code>GeoPointBuilder</code>
     * without initialising any of its fields.
     * Marks internal state as unchanged, constructed instance
     * will be built with default field values.
     */
     GeoPointBuilder() {
        // Coordinates default to 0.0f with the flags false, so an unset point serializes as an
        // empty object.
        hasLongitude = false;

        hasLatitude = false;

    }

    /**
     * Sets field longitude with the specified object.
     *
     * @return    point to <code>GeoPointBuilder</code> instance
     *            for individual setters chaining.
     */
    public  GeoPointBuilder setLongitude(float value) {
        // No range check is made; values outside -180..180 or -90..90 are stored as given.
        longitude = value;
        hasLongitude = true;
        return this;
    }

    /**
     * Sets field latitude with the specified object.
     *
     * @return    point to <code>GeoPointBuilder</code> instance
     *            for individual setters chaining.
     */
    public  GeoPointBuilder setLatitude(float value) {
        latitude = value;
        hasLatitude = true;
        return this;
    }


    /**
     * Builds an instance of <code>alnezo.GeoPoint</code>.
     * According to internal state, the constructed object
     * will contain new values, or default values.
     *
     * @return    non <code>null</code> instance of <code>alnezo.GeoPoint</code>
     */
    public  GeoPoint build() {
        // Each build returns a new GeoPoint holding the current values.
        return new  GeoPoint(this);
    }

}

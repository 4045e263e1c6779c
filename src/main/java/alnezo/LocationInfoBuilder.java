package alnezo;

import java.util.Vector;

/**
 * The class <code>alnezo.LocationInfoBuilder</code> used for building instances
 * of <code>alnezo.LocationInfo</code>.
 *
 */
public class  LocationInfoBuilder {

    GeoPoint gps;
    boolean hasGps;

    Vector wifiApInfos;

    boolean hasWifiApInfos;

    BsidList baseStation;
    boolean hasBaseStation;


    /**
     * Constructs and initialises an instance of <code>LocationInfoBuilder</code>
     * without initialising any of its fields.
     * Marks internal state as unchanged, constructed instance
     * will be built with default field values.
     */
     LocationInfoBuilder() {
        hasGps = false;

        // Defaults to an empty Vector, so toJson meets a null list only if setWifiApInfos passes
        // one.
        wifiApInfos = new Vector();
        hasWifiApInfos = false;

        hasBaseStation = false;

    }

    /**
     * Sets field gps with the specified object.
     *
     * @return    point to <code>LocationInfoBuilder</code> instance
     *            for individual setters chaining.
     */
    public  LocationInfoBuilder setGps(GeoPoint value) {
        gps = value;
        hasGps = true;
        return this;
    }

        /**
     * Sets field wifiApInfos with the specified object.
     *
     * @return    point to <code>LocationInfoBuilder</code> instance
     *            for individual setters chaining.
     */
    public  LocationInfoBuilder setWifiApInfos(Vector value) {
        if (!hasWifiApInfos) {
            hasWifiApInfos = true;
        }
        // Stores the caller's vector itself, so later changes to it show in built objects.
        wifiApInfos = value;
        return this;
    }

    /**
     * Sets field baseStation with the specified object.
     *
     * @return    point to <code>LocationInfoBuilder</code> instance
     *            for individual setters chaining.
     */
    public  LocationInfoBuilder setBaseStation(BsidList value) {
        // A null value still sets hasBaseStation.
        baseStation = value;
        hasBaseStation = true;
        return this;
    }


    /**
     * Builds an instance of <code>alnezo.LocationInfo</code>.
     * According to internal state, the constructed object
     * will contain new values, or default values.
     *
     * @return    non <code>null</code> instance of <code>alnezo.LocationInfo</code>
     */
    public  LocationInfo build() {
        // Built objects share the vector and BsidList references held here.
        return new  LocationInfo(this);
    }

}

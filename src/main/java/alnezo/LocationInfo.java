package alnezo;

import java.util.Iterator;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The class <code>alnezo.LocationInfo</code> represents the model class LocationInfo.
 *
 */
public class LocationInfo {

    private static final String tag = "bf";

    public final GeoPoint gps;
    public final boolean hasGps;
    /**
     * Elements go through ApInfo.toJson; hasWifiApInfos records that a list was set, even an empty
     * one.
     */
    public final Vector wifiApInfos;
    public final boolean hasWifiApInfos;
    public final BsidList baseStation;
    public final boolean hasBaseStation;

    /**
     * Gets an instance of <code>LocationInfoBuilder</code>
     * without initialising any of its fields.
     *
     * @return   non <code>null</code> instance of <code>LocationInfoBuilder</code>
     */
    public static  LocationInfoBuilder newBuilder() {
        return new  LocationInfoBuilder();
    }

    /**
     * Constructs and initialises an instance of <code>alnezo.LocationInfo</code>.
     *
     * @param builder   pointer to <code>LocationInfoBuilder</code> instance
     *                  holding the field values to use in initialisation.
     */
    LocationInfo(LocationInfoBuilder builder) {
        this.gps = builder.gps;
        this.hasGps = builder.hasGps;
        this.wifiApInfos = builder.wifiApInfos;
        this.hasWifiApInfos = builder.hasWifiApInfos;
        this.baseStation = builder.baseStation;
        this.hasBaseStation = builder.hasBaseStation;
    }


    /**
     * Return the javascript representation of a <code>LocationInfo</code>
     *
     * @return   JSONObject instance
     */
    static public JSONObject toJson(LocationInfo obj) {
        // Nested objects are written through their own toJson; a null obj leaves the result empty.
        JSONObject json = new JSONObject();

        try {
            if (obj.hasGps){
                json.put("gps",GeoPoint.toJson(obj.gps));
            }
        } catch (Exception e) {
        }

        // With the flag set, a null list or a non-ApInfo element drops the whole wifi_ap_info key;
        // gps and base_station are unaffected.
        try {
            if (obj.hasWifiApInfos){
                JSONArray jWifiApInfos = new JSONArray();
                for (Iterator i = obj.wifiApInfos.iterator(); i.hasNext();) {
                    jWifiApInfos.put(ApInfo.toJson((ApInfo)i.next()));
                }
                json.put("wifi_ap_info", jWifiApInfos);
            }
        } catch (Exception e) {
        }

        try {
            // A null baseStation with the flag set still writes base_station, as an empty object.
            if (obj.hasBaseStation){
                json.put("base_station",BsidList.toJson(obj.baseStation));
            }
        } catch (Exception e){
        }

        return json;
    }

}

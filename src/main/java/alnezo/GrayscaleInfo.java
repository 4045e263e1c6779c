package alnezo;

import org.json.JSONObject;

/**
 * The class <code>alnezo.GrayscaleInfo</code> represents the model class GrayscaleInfo.
 *
 */
public class GrayscaleInfo {

    private static final String tag = "bl";

    /**
     * Fields are public and mutable. Set each has flag with its value, or toJson omits that key.
     */
    public  int type;
    public  boolean hasType;

    public  int grayValue;
    public  boolean hasGrayValue;


    /**
     * Return the javascript representation of a <code>GrayscaleInfo</code>
     *
     * @return   JSONObject instance
     */
    static public JSONObject toJson(GrayscaleInfo obj) {
        // A null obj yields an empty object.
        JSONObject json = new JSONObject();

        try {
            if (obj.hasType){
                json.put("type", obj.type);
            }
        } catch (Exception e) {
        }

        try {
            if (obj.hasGrayValue){
                json.put("gray_value", obj.grayValue);
            }
        } catch (Exception e) {
        }

        return json;
    }

}

/*
 * Holds one image download's net type, cost and from-CDN value as public mutable fields and writes
 * them to a JSONObject under down_img_* keys.
 */
package alnezo;

import org.json.JSONObject;

/**
 * The class <code>alnezo.ImageDownloadInfo</code> represents the model class ImageDownloadInfo.
 *
 */
public class ImageDownloadInfo {

    private static final String tag = "bc";

    /**
     * Each value pairs with a has-flag that callers set themselves; toJson skips the key while the
     * flag is false.
     */
    public  int netType;
    public  boolean hasNetType;

    public  int costMs;
    public  boolean hasCostMs;

    public  int fromCdn;
    public  boolean hasFromCdn;


    /**
     * Return the javascript representation of a <code>ImageDownloadInfo</code>
     *
     * @return   JSONObject instance
     */
    static public JSONObject toJson(ImageDownloadInfo obj) {
        JSONObject json = new JSONObject();

        // With a null obj every try fails and is caught, giving an empty object.
        try {
            if (obj.hasNetType){
                json.put("down_img_net_type", obj.netType);
            }
        } catch (Exception e) {
        }

        try {
            if (obj.hasCostMs){
                json.put("down_img_cost_ms", obj.costMs);
            }
        } catch (Exception e) {
        }

        try {
            if (obj.hasFromCdn){
                json.put("down_img_from_cdn", obj.fromCdn);
            }
        } catch (Exception e) {
        }

        return json;
    }

}

/*
 * Holds one image load report as public mutable fields and writes it to a JSONObject, with scalar
 * fields gated by their has-flags and each download entry converted through
 * ImageDownloadInfo.toJson into the img_down_info array.
 */
package alnezo;

import java.util.Iterator;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The class <code>alnezo.ImageLoadReport</code> represents the model class ImageLoadReport.
 *
 */
public class ImageLoadReport {

    private static final String tag = "bd";

    public  int reqId;
    public  boolean hasReqId;

    public  int resSize;
    public  boolean hasResSize;

    public  int delayMs;
    public  boolean hasDelayMs;

    public  int errorCode;
    public  boolean hasErrorCode;

    /**
     * Has no has-flag and no default; it must be set, to a Vector of ImageDownloadInfo, for
     * img_down_info to appear.
     */
    public  Vector imgDownInfos;

    public  int scenario;
    public  boolean hasScenario;


    /**
     * Return the javascript representation of a <code>ImageLoadReport</code>
     *
     * @return   JSONObject instance
     */
    static public JSONObject toJson(ImageLoadReport obj) {
        JSONObject json = new JSONObject();

        try {
            if (obj.hasReqId){
                json.put("req_id", obj.reqId);
            }
        } catch (Exception e) {
        }

        try {
            if (obj.hasResSize){
                json.put("res_size", obj.resSize);
            }
        } catch (Exception e) {
        }

        try {
            if (obj.hasDelayMs){
                json.put("delay_ms", obj.delayMs);
            }
        } catch (Exception e) {
        }

        try {
            if (obj.hasErrorCode){
                json.put("error_code", obj.errorCode);
            }
        } catch (Exception e) {
        }

        // The array is put only after the loop ends, so a null list or any non-ImageDownloadInfo
        // element drops the whole key; an empty list still writes an empty array.
        try {
            JSONArray jImgDownInfos = new JSONArray();
            for (Iterator i = obj.imgDownInfos.iterator(); i.hasNext();) {
                jImgDownInfos.put(ImageDownloadInfo.toJson((ImageDownloadInfo)i.next()));
            }
            json.put("img_down_info", jImgDownInfos);
        } catch (Exception e) {
        }

        try {
            if (obj.hasScenario){
                json.put("scenario", obj.scenario);
            }
        } catch (Exception e) {
        }

        return json;
    }

}

package alnezo;

import java.util.Iterator;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The class <code>alnezo.BsidList</code> represents the model class BSIDList.
 *
 */
public class BsidList {

    private static final String tag = "ak";
    /**
     * Holds Integer elements and shares the builder's vector, so later addBsid calls on that
     * builder change this list.
     */
    public final Vector bsids;

    /**
     * Gets an instance of <code>BsidListBuilder</code>
     * without initialising any of its fields.
     *
     * @return   non <code>null</code> instance of <code>BsidListBuilder</code>
     */
    public static BsidListBuilder newBuilder() {
        return new BsidListBuilder();
    }

    /**
     * Constructs and initialises an instance of <code>bsidList</code>.
     *
     * @param builder   pointer to <code>BsidListBuilder</code> instance
     *                  holding the field values to use in initialisation.
     */
    BsidList(BsidListBuilder builder) {
        this.bsids = builder.bsids;
    }

    /**
     * Return the javascript representation of a <code>BsidList</code>
     *
     * @return   JSONObject instance
     */
    static public JSONObject toJson(BsidList obj) {
        JSONObject json = new JSONObject();

        // Any failure, such as a null obj or a non-Integer element, is swallowed and yields an
        // object without the "bsid" key.
        try {
            JSONArray jBsids = new JSONArray();
            for (Iterator<Integer> i = obj.bsids.iterator(); i.hasNext();) {
                jBsids.put(i.next());
            }
            json.put("bsid", jBsids);
        } catch (Exception e) {
        }

        return json;
    }
    
}

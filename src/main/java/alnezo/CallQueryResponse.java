/*
 * Parses the cloud's JSON reply; CallQuery treats anything other than code 0 with a result as
 * failure.
 */
package alnezo;

import org.json.JSONObject;

/**
 * The cloud's reply: a code, 0 for success, and the query result it carries.
 */
public class CallQueryResponse {
    private static final String TAG = "ch";

    public final int code;

    public final CallQueryResult result;

    CallQueryResponse(int code, CallQueryResult result) {
        this.code = code;
        this.result = result;
    }

    /**
     * Throws when the bytes are not JSON or carry no code; result is null when absent.
     */
    public static CallQueryResponse fromBytes(byte[] data) throws Exception {
        // The bytes are decoded as UTF-8 in one go; text that is not a JSON object throws here.
        JSONObject obj = new JSONObject(new String(data, "UTF-8"));
        JSONObject result = obj.optJSONObject("result");
        // getInt also accepts a numeric string such as "0"; optJSONObject gives null for a missing
        // or non-object result.
        return new CallQueryResponse(obj.getInt("code"), result == null ? null : CallQueryResult.fromJson(result));
    }
}

/*
 * fromJson ignores the JSON it is given, null included, and returns a fresh instance.
 */
package alnezo;

import org.json.JSONObject;

/**
 * Parsed for its place in the reply; none of its values is read.
 */
public class ShopShow {

    static public ShopShow fromJson(JSONObject json) {
        return new ShopShow();
    }
}

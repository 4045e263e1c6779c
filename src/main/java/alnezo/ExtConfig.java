package alnezo;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The class <code>alnezo.ExtConfig</code> holds the extension values read from a list of key/value pairs.
 *
 */
public class ExtConfig {

    /**
     * Shares the builder's vector rather than a copy; both the constructor and hasLmCert read it
     * as given.
     */
    public final Vector<StringPair> exts;
    public final long timestamp;

    public String txlExt = null;
    public String candidate = null;
    public String weibo = null;
    public String weixin = null;
    public String website = null;
    public final boolean lmCert;

    /**
     * Constructs the instance of <code>ExtConfig</code>.
     *
     * @param builder The instance of <code>ExtConfigBuilder</code>.
     */
    public ExtConfig(ExtConfigBuilder builder) {
        this.exts = builder.exts;
        this.timestamp = builder.timestamp;

        // With null or empty exts, every extension field stays null. Keys match case-sensitively,
        // and a later pair with the same key overwrites an earlier one.
        if (exts != null && exts.size() > 0) {
            for (int i = 0; i < exts.size(); ++i) {
                StringPair pair = exts.get(i);
                // Pairs lacking a key or a value flag are skipped, so they never clear a field.
                if (pair == null
                        || !pair.hasKey
                        || !pair.hasValue)
                    continue;
                String key = pair.key;
                if (key.equals("txl_ext_v1"))
                    txlExt = pair.value;
                if (key.equals("candidate"))
                    candidate = pair.value;
                if (key.equals("weibo"))
                    weibo = pair.value;
                if (key.equals("weixin"))
                    weixin = pair.value;
                 if (key.equals("website"))
                    website = pair.value;
            }
        }
        // Must run after exts is assigned, because hasLmCert reads that field.
        lmCert = hasLmCert();
    }

    /**
     * Builds an instance of <code>alnezo.ExtConfig</code> from a JSONObject instance, such as a
     * shop-show-exts block. A missing or bad "exts" list leaves it empty, a missing "timestamp" 0.
     *
     * @return    non <code>null</code> instance of <code>alnezo.ExtConfig</code>
     */
    static public ExtConfig fromJson(JSONObject json) {
        ExtConfigBuilder builder = new ExtConfigBuilder();
        try {
            Vector<StringPair> objs = new Vector<StringPair>();
            JSONArray jarr = json.getJSONArray("exts");
            for (int i = 0; i < jarr.length(); ++i) {
                objs.add(StringPair.fromJson((JSONObject) jarr.get(i)));
            }
            builder.setExts(objs);
        } catch (Exception e) {
        }
        try {
            builder.setTimestamp(json.getLong("timestamp"));
        } catch (Exception e) {
        }
        return builder.build();
    }

    /**
     * Checks if the extension config contains lm-certification identifier.
     *
     * @return <code>true</code> for including lm-certification identifier, otherwise <code>false</code>.
     */
    private boolean hasLmCert()
    {
        // True only for a pair with key "src" and value "lm-cert"; hasValue is not checked here,
        // only a non-null value.
        if (exts == null || exts.size() == 0)
        {
            return false;
        }
        for (int i = 0; i < exts.size(); i++)
        {
            StringPair pair = exts.get(i);
            if ((pair != null) && pair.hasKey && (pair.key != null) && (pair.value != null))
            {
                String key = pair.key;
                String value = pair.value;
                if ((key != null) &&
                        (value != null) &&
                        key.equals("src") &&
                        value.equals("lm-cert"))
                {
                    return  true;
                }
            }
        }
        return false;
    }
}

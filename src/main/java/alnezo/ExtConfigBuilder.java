/*
 * Chained setters, where the last call wins, then build passes the builder to ExtConfig's
 * constructor.
 */
package alnezo;

import java.util.Vector;

/**
 * The class <code>alnezo.ExtConfigBuilder</code> used for building instances
 * of <code>alnezo.ExtConfig</code>.
 *
 */
public class ExtConfigBuilder {

    Vector<StringPair> exts = new Vector<StringPair>();

    long timestamp;

    ExtConfigBuilder() {
    }

    /**
     * Keeps the caller's Vector itself, not a copy; null replaces the default empty one.
     */
    public ExtConfigBuilder setExts(Vector<StringPair> value) {
        exts = value;
        return this;
    }

    public ExtConfigBuilder setTimestamp(long value) {
        timestamp = value;
        return this;
    }

    public ExtConfig build() {
        return new ExtConfig(this);
    }
}

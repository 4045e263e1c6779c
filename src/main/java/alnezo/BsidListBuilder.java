package alnezo;

import java.util.Vector;

/**
 * The class <code>alnezo.BsidListBuilder</code> used for building instances
 * of <code>alnezo.BsidList</code>.
 *
 */
public class  BsidListBuilder {

    Vector bsids;

    /**
     * BsidList copies no such flag, so an untouched list and an empty one look alike.
     */
    private boolean hasBsids;

    /**
     * Constructs and initialises an instance of <code>BsidListBuilder</code>
     * without initialising any of its fields.
     * Marks internal state as unchanged, constructed instance
     * will be built with default field values.
     */
    BsidListBuilder() {
        bsids = new Vector();
        hasBsids = false;

    }

    /**
     * Appends the specified value to field bsids.
     *
     * @return    point to <code>BsidListBuilder</code> instance
     *            for individual setters chaining.
     */
    public BsidListBuilder addBsid(int value) {
        if (!hasBsids) {
            hasBsids = true;
        }
        // Calls are kept in order and written to the JSON array in that order; duplicates are
        // kept.
        bsids.addElement(new Integer(value));
        return this;
    }

    /**
     * Builds an instance of <code>BsidList</code>.
     * According to internal state, the constructed object
     * will contain new values, or default values.
     *
     * @return    non <code>null</code> instance of <code>BsidList</code>
     */
    public  BsidList build() {
        return new BsidList(this);
    }

}

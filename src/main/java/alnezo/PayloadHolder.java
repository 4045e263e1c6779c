/*
 * Mutable container for CallRecord entries with a name, raw payload bytes, a header and offset,
 * limit and total counters, all starting at 0.
 */
package alnezo;

import java.util.Vector;

public class PayloadHolder {
    public Vector<CallRecord> entries;
    public String name;
    public byte[] payload;
    public ReservedSlotG header;
    public int offset;
    public int limit;
    public int total;

    public PayloadHolder()
    {
        offset = 0;
        limit = 0;
    }
}

/*
 * Gives package code one fixed PhoneInfoProvider to call while the real implementation is plugged
 * in or swapped at run time. Each override reads the current delegate afresh on every call.
 */
package alnezo;

import android.net.wifi.ScanResult;
import android.telephony.CellLocation;

import java.util.List;

/**
 * Process-wide forwarder to the provider set with setDelegate. Until one is set, every getter
 * returns null and isContact returns -1, so callers must handle those results.
 */
public class PhoneInfoDelegate implements PhoneInfoProvider {
    private static final String TAG = "fi";

    private static PhoneInfoDelegate instance = null;

    private PhoneInfoDelegate() {
    }

    public static PhoneInfoDelegate getInstance() {
        if (null == instance) {
            instance = new PhoneInfoDelegate();
        }
        return instance;
    }

    /**
     * Public and unsynchronized, so it can be replaced at any time; setting it back to null
     * restores the default results.
     */
    public PhoneInfoProvider delegate = null;

    public void setDelegate(PhoneInfoProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public String getImei() {
        if (null != delegate) {
            return delegate.getImei();
        }
        return null;
    }

    @Override
    public String getImsiForSlot(int slotId) {
        if (null != delegate) {
            return delegate.getImsiForSlot(slotId);
        }
        return null;
    }

    /**
     * -1 is also the no-delegate result; QueryNumberTask treats anything but 1 as not a contact.
     */
    @Override
    public int isContact(String phoneNumber) {
        if (null != delegate) {
            return delegate.isContact(phoneNumber);
        }
        return -1;
    }

    @Override
    public String getSimOperatorForSlot(int slotId) {
        if (null != delegate) {
            return delegate.getSimOperatorForSlot(slotId);
        }
        return null;
    }

    @Override
    public String getSimSerial() {
        if (null != delegate) {
            return delegate.getSimSerial();
        }
        return null;
    }

    @Override
    public List<ScanResult> getWifiScanResults() {
        if (null != delegate) {
            return delegate.getWifiScanResults();
        }
        return null;
    }

    /**
     * CellIdExtractor accepts the null returned here and yields an empty list.
     */
    @Override
    public CellLocation getCellLocation() {
        if (null != delegate) {
            return delegate.getCellLocation();
        }
        return null;
    }

    /**
     * A null or empty ROM name makes buildRequestParams leave out the "rom" entry.
     */
    @Override
    public String getRomName() {
        if (null != delegate) {
            return delegate.getRomName();
        }
        return null;
    }
}

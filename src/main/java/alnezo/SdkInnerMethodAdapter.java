/*
 * PhoneInfoProvider that answers getImei with the UUID stored by SystemInfo and forwards contact
 * and ROM queries to SdkInitializer.innerMethod. The SIM, Wi-Fi scan and cell-location methods
 * return null.
 */
package alnezo;

import android.net.wifi.ScanResult;
import android.telephony.CellLocation;

import java.util.List;

/**
 * Requires SdkInitializer.getInstance().init first. Before that, innerMethod is null and the
 * delegating getters throw.
 */
final class SdkInnerMethodAdapter implements PhoneInfoProvider {
    @Override
    public String getImei() {
        // Returns the persisted random UUID rather than a hardware identifier, so the value stays
        // the same until the app's preferences are cleared.
        return SystemInfo.getUuid(SdkInitializer.appContext);
    }

    @Override
    public int isContact(String number) {
        return SdkInitializer.innerMethod.isContact(number);
    }

    @Override
    public String getRomName() {
        return SdkInitializer.innerMethod.getRomVersion();
    }

    @Override
    public String getImsiForSlot(int slotId) {
        // 这里可以根据实际情况实现
        // 如果应用没有SIM卡信息，可以返回null
        return null;
    }

    @Override
    public String getSimSerial() {
        return null;
    }

    @Override
    public String getSimOperatorForSlot(int slot) {
        // 这里可以根据实际情况实现
        // 如果应用没有提供此信息，可以返回null
        return null;
    }

    @Override
    public List<ScanResult> getWifiScanResults() {
        // 这里可以根据实际情况实现
        // 如果应用没有提供此信息，可以返回null
        return null;
    }

    @Override
    public CellLocation getCellLocation() {
        // 这里可以根据实际情况实现
        // 如果应用没有提供此信息，可以返回null
        return null;
    }
}

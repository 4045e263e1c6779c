/*
 * Supplies device, SIM, contact, Wi-Fi and cell data; QueryNumberTask reads only an isContact
 * result of 1 as a contact.
 */
package alnezo;

import android.net.wifi.ScanResult;
import android.telephony.CellLocation;

import java.util.List;

public interface PhoneInfoProvider {
    String getImei();

    String getImsiForSlot(int slotId);

    String getSimOperatorForSlot(int slotId);

    String getSimSerial();

    int isContact(String number);

    List<ScanResult> getWifiScanResults();

    CellLocation getCellLocation();

    String getRomName();
}

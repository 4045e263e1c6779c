/*
 * Orders Wi-Fi scan results by signal level, strongest first, for the access point choice in
 * HarassCallQueryClient.
 */
package alnezo;

import android.net.wifi.ScanResult;

import java.util.Comparator;

class ScanResultLevelComparator implements Comparator {
    final HarassCallQueryClient client;

    ScanResultLevelComparator(HarassCallQueryClient client) {
        this.client = client;
    }

    @Override
    public int compare(Object first, Object second) {
        return compareByLevel((ScanResult) first, (ScanResult) second);
    }

    /**
     * Positive when second is stronger: first at -70 and second at -50 give 20, so second sorts
     * ahead.
     */
    public int compareByLevel(ScanResult first, ScanResult second) {
        return second.level - first.level;
    }
}

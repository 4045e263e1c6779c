package alnezo;

import android.net.wifi.ScanResult;

import java.util.Comparator;

class ScanResultLevelComparator implements Comparator {
    final HarassCallQueryClient client;

    ScanResultLevelComparator(HarassCallQueryClient client) {
        this.client = client;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return compareByLevel((ScanResult) obj, (ScanResult) obj2);
    }

    /**
     * Orders by descending signal level. For levels -40 and -70 the result is -30, so -40 sorts
     * first.
     */
    public int compareByLevel(ScanResult scanResult, ScanResult scanResult2) {
        return scanResult2.level - scanResult.level;
    }
}

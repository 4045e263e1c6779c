/*
 * Builds a call-log query request, serializes it to JSON bytes and sends it through
 * ProtocolCallbackRegistry, returning the parsed CallQueryResponse. queryHarassing and
 * queryNumbers both go through query and differ only in the is_upload flag. query takes a fresh
 * request id and asks buildRequest to assemble the calls, device identifiers, extension pairs, up
 * to three Wi-Fi access points and cell IDs, then posts the bytes. Every failure along the way
 * yields null rather than an exception, and the request counter is static, shared by all
 * instances.
 */
package alnezo;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class HarassCallQueryClient {
	
    public static final String TAG = "ek";
    final String queryHost = "query-primary.example";
    final String queryUrl = "https://call-scan.example/HarassingCallQueryJson";
    final String queryHostName = "call-scan.example";
    /**
     * Static so ids keep increasing across all instances; it starts at 0 and wraps to negative
     * past Integer.MAX_VALUE.
     */
    private static int requestCounter;
    private final Context context;

    public HarassCallQueryClient(Context context) {
        // Keeps the application context so the client does not hold on to a shorter-lived context
        // such as an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * The host is read from ServerConfig on every call, so a change there applies to the next
     * request.
     */
    private String buildQueryUrl() {
        String queryHost = ServerConfig.getQueryHost();
        return ("https://" + queryHost) + "/HarassingCallQueryJson";
    }

    /**
     * Reports success only when a reply arrived and its code is 0; the code and count in the
     * returned result are always 0 here.
     */
    public QueryResult queryHarassing(Context context, Vector<CallLog> list, Map<String, String> exts, Map<String, String> extraExts, String sessionId) {
        CallQueryResponse callQueryResponse = query(list, true, exts, extraExts, sessionId);
        boolean success = callQueryResponse != null && callQueryResponse.code == 0;
        return new QueryResult(success, 0, 0);
    }

    /**
     * Sends the calls as a lookup (is_upload false) and hands back the parsed reply, or null on
     * any failure.
     */
    public CallQueryResponse queryNumbers(Vector<CallLog> list, Map<String, String> exts, Map<String, String> extraExts, String sessionId) {
        return query(list, false, exts, extraExts, sessionId);
    }

    /**
     * Returns null when the request cannot be built, serializes to no bytes, the transport returns
     * null, or the reply fails to parse.
     */
    private CallQueryResponse query(Vector<CallLog> list, boolean isUpload, Map<String, String> exts, Map<String, String> extraExts, String sessionId) {
        CallQueryRequest callQueryRequest = buildRequest(list, nextRequestId(), isUpload, exts, extraExts, sessionId);
        if (callQueryRequest == null) {
            return null;
        }
        byte[] body = null;
        String url = buildQueryUrl();
        try {
            // getBytes with no charset argument encodes with the platform default charset.
            body = CallQueryRequest.toJson(callQueryRequest).toString().getBytes();
        } catch(Exception ex) {
            body = null;
        }

        if (body == null || body.length == 0) {
            return null;
        }
        // The URL comes from ServerConfig, while the host name passed alongside it is the fixed
        // queryHostName field.
        byte[] ret = ProtocolCallbackRegistry.invokeCallback(body, false, url, getHostName());
        
        if (ret == null) {
            return null;
        }
        try {
            return CallQueryResponse.fromBytes(ret);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Any exception while assembling, including from the identifier lookups, makes the whole
     * request null; only the Wi-Fi block catches its own errors and then just leaves access points
     * out.
     */
    private CallQueryRequest buildRequest(Vector<CallLog> list, int requestId, boolean isUpload, Map<String, String> exts, Map<String, String> extraExts, String sessionId) {
    	
        try {
            CallQueryRequestBuilder requestBuilder = CallQueryRequest.newBuilder();
            CallLogUploadRequestBuilder uploadBuilder = CallLogUploadRequest.newBuilder();
            uploadBuilder.setCalls(list);
            uploadBuilder.setIsUpload(isUpload);
            CallLogUploadRequest uploadRequest = uploadBuilder.build();
            requestBuilder.setUploadRequest(uploadRequest);
            // IMEI and IMSI are set only when non-empty, so missing identifiers are left out; only
            // the IMSI of slot 0 is read.
            String imei = PhoneInfoDelegate.getInstance().getImei();
            if (imei != null && imei.length() > 0) {
                requestBuilder.setImei(imei);
            }
            requestBuilder.setUid(ServerConfig.getUid());
            String imsi = PhoneInfoDelegate.getInstance().getImsiForSlot(0);
            if (!TextUtils.isEmpty(imsi)) {
                requestBuilder.setImsi(imsi);
            }
            // Extra pairs whose key or value is null or empty are skipped; these pairs are added
            // before the exts pairs, so they come first in the request.
            if (extraExts != null) {
                Set<Map.Entry<String, String>> entrySet = extraExts.entrySet();
                if (entrySet != null) {
                    Iterator<Map.Entry<String, String>> it = entrySet.iterator();
                    if (it != null) {
                        Map.Entry<String, String> extEntry;
                        while (it.hasNext()) {
                            extEntry = it.next();
                            if (!(TextUtils.isEmpty(extEntry.getKey()) || TextUtils.isEmpty(extEntry.getValue()))) {
                                StringPairBuilder pairBuilder = StringPair.newBuilder();
                                pairBuilder.setKey(extEntry.getKey());
                                pairBuilder.setValue(extEntry.getValue());
                                requestBuilder.addExt(pairBuilder.build());
                            }
                        }
                    }
                }
            }
            // Unlike extraExts, these entries are not filtered: a null key or value throws
            // NullPointerException, which the outer catch turns into a null request.
            if (exts != null && exts.size() > 0) {
                for (Map.Entry<String, String> entry : exts.entrySet()) {
                    StringPairBuilder pairBuilder = StringPair.newBuilder();
                    // The key is encoded with the platform default charset and the value with
                    // UTF-8, each decoded back with the default charset; with a UTF-8 default both
                    // come through unchanged.
                    pairBuilder.setKey(new String(entry.getKey().getBytes()));
                    pairBuilder.setValue(new String(entry.getValue().getBytes("UTF-8")));
                    requestBuilder.addExt(pairBuilder.build());
                }
            }
            // The type, need-response flag and source are fixed values; the session id is passed
            // on as given.
            requestBuilder.setRequestId(requestId);
            requestBuilder.setType(1);
            requestBuilder.setNeedResponse(false);
            requestBuilder.setAppName(ServerConfig.getAppName());
            requestBuilder.setSource("callsafe");
            requestBuilder.setCallAppType(ServerConfig.getCallAppType());
            requestBuilder.setSessionId(sessionId);
            requestBuilder.setNetworkType(NetworkStateUtils.getNetworkTypeCode(this.context));
            LocationInfoBuilder locationBuilder = LocationInfo.newBuilder();
            // A null SIM serial becomes an empty string; this value is what each access point gets
            // as its phone MAC address.
            String simSerial = PhoneInfoDelegate.getInstance().getSimSerial();
            if (simSerial == null) {
                simSerial = "";
            }
            try {
                Vector apInfos = new Vector();
                List wifiScanResults = PhoneInfoDelegate.getInstance().getWifiScanResults();
                if (wifiScanResults != null && !wifiScanResults.isEmpty()) {
                    int apCount = 0;
                    // at most three access points, strongest signal first
                    Collections.sort(wifiScanResults, new ScanResultLevelComparator(this));
                    // Entries that are null or not ScanResult are skipped and do not count toward
                    // the limit of three.
                    for (Object scanItem : wifiScanResults) {
                        if (scanItem != null && (scanItem instanceof ScanResult)) {
                            ScanResult scanResult = (ScanResult) scanItem;
                            ApInfoBuilder apBuilder = ApInfo.newBuilder();
                            apBuilder.setApMacAddress(scanResult.BSSID);
                            apBuilder.setApSsid(scanResult.SSID);
                            apBuilder.setPhoneMacAddress(simSerial);
                            apInfos.add(apBuilder.build());
                            apCount++;
                            if (apCount >= 3) {
                                break;
                            }
                        }
                    }
                }
                // The Wi-Fi list is set only when at least one access point was collected, so
                // otherwise that field stays unset.
                if (apInfos.size() > 0) {
                    locationBuilder.setWifiApInfos(apInfos);
                }
            }
            catch (Exception ex) {
            }
            BsidListBuilder bsidBuilder = BsidList.newBuilder();
            // Each cell id becomes one bsid; when there are none, the base station field stays
            // unset.
            Vector<Integer> cellIds = CellIdExtractor.getCellIds(PhoneInfoDelegate.getInstance().getCellLocation());
            if (cellIds != null && cellIds.size() > 0) {
                for (Integer cellId : cellIds) {
                    bsidBuilder.addBsid(cellId.intValue());
                }
                locationBuilder.setBaseStation(bsidBuilder.build());
            }
            // The location info is always attached, even when it holds neither Wi-Fi nor base
            // station data.
            requestBuilder.setLocationInfo(locationBuilder.build());
            return requestBuilder.build();
        }
        catch (Exception ex) {
            return null;
        }
    }

    /**
     * Returns the current counter and then increments it, so ids run 0, 1, 2 and so on; the lock
     * keeps concurrent callers from getting the same id.
     */
    private static synchronized int nextRequestId() {
        int id;
        synchronized (HarassCallQueryClient.class) {
            id = requestCounter;
            requestCounter = id + 1;
        }
        return id;
    }
    
    private String getHostName() {
        return this.queryHostName;
    }
}

/*
 * Turns a list of numbers into one cloud request and maps the reply back by position. queryNumbers
 * wraps each number as a call log tagged with its list index and sends them all in one call
 * through HarassCallQueryClient. For each index it then finds the record with that id and converts
 * that record's custom marks into mark infos.
 */
package alnezo;

import android.content.Context;

import com.qihoo360.mobilesafe.identify.number.data.CloudMarkInfoSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Looks numbers up in the cloud. Each number goes as a call log whose id is its index, and the
 * record with that id answers it.
 */
public class CallQuery {
    private static final String TAG = "cq";

    /**
     * One NumberInfo a number, in order, or null when the cloud gave no good answer. A number
     * without a record, or a record without phone attributes, has null markInfos.
     */
    public static List<NumberInfo> queryNumbers(Context context, List<CallNumber> numbers, int simId,
                                                boolean useCache, QueryScene scene, Map<String, String> extraRequestInfo) {
        Vector<CallLog> calls = new Vector<CallLog>();
        for (int i = 0; i < numbers.size(); i++) {
            TextContentBuilder text = TextContent.newBuilder();
            text.setRawText(new String(numbers.get(i).phoneNumber));
            text.setType(5);
            CallLogBuilder callLog = CallLog.newBuilder();
            // The id is the index i, the only link between a reply record and its input;
            // reordering or skipping numbers here would misassign the answers.
            callLog.setId(i);
            callLog.setPeerPhoneNumMd5(text.build());
            calls.add(callLog.build());
        }
        CallQueryResponse response = new HarassCallQueryClient(context)
                .queryNumbers(calls, null, extraRequestInfo, ServerConfig.getVersion());
        // A transport failure, a nonzero code or a missing result makes the whole batch null, not
        // a list of empty infos.
        if (response == null || response.code != 0 || response.result == null) {
            return null;
        }
        List<NumberInfo> numberInfos = new ArrayList<NumberInfo>();
        for (int i = 0; i < numbers.size(); i++) {
            // Output keeps input order and size: for numbers [a, b] and a reply holding only id 1,
            // the list is [info with null markInfos, info with b's marks].
            numberInfos.add(toNumberInfo(findRecord(response.result.call, i)));
        }
        return numberInfos;
    }

    /**
     * Linear scan where the first match wins, so a duplicated id answers with its earliest record;
     * null when no record has the id.
     */
    private static CallRecord findRecord(Vector records, int id) {
        for (Object record : records) {
            if (((CallRecord) record).id == id) {
                return (CallRecord) record;
            }
        }
        return null;
    }

    /**
     * The record's custom marks become the mark infos, in the cloud's order.
     */
    private static NumberInfo toNumberInfo(CallRecord record) {
        NumberInfo numberInfo = new NumberInfo();
        // Any missing level leaves markInfos null, while a phone attribute with no marks yields an
        // empty list, so callers can tell the two cases apart.
        if (record != null && record.info != null && record.info.phoneAttr != null) {
            numberInfo.markInfos = new ArrayList<CloudMarkInfoSdk>();
            for (Object mark : record.info.phoneAttr.cusMarks) {
                MarkEntry markEntry = (MarkEntry) mark;
                CloudMarkInfoSdk markInfo = new CloudMarkInfoSdk();
                markInfo.markType = markEntry.type;
                markInfo.markCount = markEntry.count;
                numberInfo.markInfos.add(markInfo);
            }
        }
        return numberInfo;
    }
}

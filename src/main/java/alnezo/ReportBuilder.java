/*
 * Turns marked numbers into one harassing-number report. Each non-null mark becomes a CallLog with
 * the number, call details, mark type and optional key/value extensions. The batch goes to
 * HarassCallQueryClient with a snapshot of Build fields and the caller's request parameters. Each
 * optional extension is built in its own try block, so a bad comment or encoding drops only that
 * entry. Null or empty input returns null without any network call.
 */
package alnezo;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;

public class ReportBuilder {
    private static final String TAG = "fc";

    public static QueryResult buildReport(Context ctx, String qid,
                                          List<MarkedNumber> markedNumbers, Map<String, String> extraRequestInfo) {
        QueryResult result = null;
        if (markedNumbers != null && markedNumbers.size() > 0) {
            Vector<CallLog> callLogs = new Vector<CallLog>();
            for (int i = 0; i < markedNumbers.size(); i++) {
                MarkedNumber markedNumber = markedNumbers.get(i);
                if (markedNumber != null) {
                    TextContentBuilder text = TextContent.newBuilder();
                    // A mark with a null number throws here, outside any try, and aborts the whole
                    // report; ReportTask then reports false.
                    text.setRawText(new String(markedNumber.number));
                    text.setType(5);
                    CallLogBuilder callLog = CallLog.newBuilder();
                    // The id is the mark's index in the input, so null entries leave gaps: [a,
                    // null, b] gives ids 0 and 2.
                    callLog.setId(i);
                    callLog.setCallTimestamp(markedNumber.callTimestamp);
                    callLog.setCallDurationSec(markedNumber.callDurationSec);
                    callLog.setCallAction(markedNumber.callAction);
                    callLog.setInContactBook(markedNumber.inContactBook);
                    callLog.setPeerPhoneNumMd5(text.build());
                    callLog.setNewMarkedType(markedNumber.markType);

                    // 评论附带信息
					try{
						if (markedNumber.commentJson != null && markedNumber.commentJson.length() > 0) {
	                        JSONObject comment = new JSONObject(markedNumber.commentJson);
	                        // Both keys must be present, or getString throws and no cm entry is
	                        // added; {"comment":"spam","attitude":"1"} gives "spam||1".
	                        String value = comment.getString("comment") + "||" + comment.getString("attitude");
	                        StringPairBuilder keyValue = StringPair.newBuilder();
	                        keyValue.setKey(new String("cm".getBytes()));
	                        // Encodes to UTF-8 and decodes with the platform default charset; on
	                        // Android, whose default is UTF-8, the text comes back unchanged.
	                        keyValue.setValue(new String(value.getBytes("UTF-8")));
	                        callLog.addExt(keyValue.build());
	                    }
					} catch (Exception e) { }

                    // 上报标记的操作序列
					try{
						if (markedNumber.operSeq != null && markedNumber.operSeq.length() > 0) {
	                        StringPairBuilder keyValue = StringPair.newBuilder();
	                        keyValue.setKey(new String("oper_seq".getBytes()));
	                        keyValue.setValue(new String(markedNumber.operSeq.getBytes("UTF-8")));
	                        callLog.addExt(keyValue.build());
	                    }
					} catch (Exception e) { }

                    // 上报场景，可没有
					try{
						// describeSource returns "" when neither mark is set, so no marker_scene
						// entry is added.
						String scene = describeSource(markedNumber);
	                    if (!TextUtils.isEmpty(scene)) {
	                        StringPairBuilder keyValue = StringPair.newBuilder();
	                        keyValue.setKey(new String("marker_scene".getBytes()));
	                        keyValue.setValue(new String(scene.getBytes("UTF-8")));
	                        callLog.addExt(keyValue.build());
	                    }
					} catch (Exception e) { }

                    // 上报标记的qid，可没有
					try{
						if (!TextUtils.isEmpty(qid)) {
	                        StringPairBuilder keyValue = StringPair.newBuilder();
	                        keyValue.setKey(new String("marker_qid".getBytes()));
	                        keyValue.setValue(new String(qid.getBytes("UTF-8")));
	                        callLog.addExt(keyValue.build());
	                    }
					} catch (Exception e) { }
                    

                    // Only 0 sets the direct flag, and any other value clears it; uploadMarks
                    // fills callDirection from inoutType.
                    if (markedNumber.callDirection == 0) {
                        callLog.setPhoneCallDirect(true);
                    } else {
                        callLog.setPhoneCallDirect(false);
                    }
                    // A null number has already thrown above, so this skips exts only for an empty
                    // number.
                    if (!TextUtils.isEmpty(markedNumber.number)) {
                        callLog.setExts(markedNumber.exts);
                    }
                    
                    // 吐槽心情
					try{
						if (!TextUtils.isEmpty(markedNumber.tucao)) {
	                        StringPairBuilder keyValue = StringPair.newBuilder();
	                        keyValue.setKey(new String("marker_tucao".getBytes()));
	                        keyValue.setValue(new String(markedNumber.tucao.getBytes("UTF-8")));
	                        callLog.addExt(keyValue.build());
	                    }
					} catch (Exception e) { }

                    // These go to a separate list from the addExt entries above; keys are sent
                    // exactly as spelled, so renaming one changes what the server receives.
                    addExtra(callLog,"extra_marks",markedNumber.extraMarks);
                    addExtra(callLog,"network",markedNumber.network);
                    addExtra(callLog,"query_cosuming",markedNumber.queryCosting);
                    addExtra(callLog,"photo_cosuming",markedNumber.photoCosting);
                    addExtra(callLog,"query_callback_state",markedNumber.queryCallbackState);
                    addExtra(callLog,"photo_callback_state", markedNumber.photoCallbackState);
                    addExtra(callLog, "tucao_tags", markedNumber.tucaoTags);

                    addExtra(callLog, "large_y_before", markedNumber.largeYBefore);
                    addExtra(callLog, "large_y_after", markedNumber.largeYAfter);
                    addExtra(callLog, "mini_y_before", markedNumber.miniYBefore);
                    addExtra(callLog, "mini_y_after", markedNumber.miniYAfter);
                    addExtra(callLog, "exts", markedNumber.extsText);
                    callLogs.add(callLog.build());
                }
            }
            // deviceInfo always holds seven entries here, so the query below runs whenever the input
            // list was non-empty, even if every mark was null.
            Map<String, String> deviceInfo = new HashMap<String, String>(11);
            deviceInfo.put("device_info_manufacturer", Build.MANUFACTURER);
            deviceInfo.put("device_info_brand", Build.BRAND);
            deviceInfo.put("device_info_model", Build.MODEL);
            deviceInfo.put("device_info_device", Build.DEVICE);
            deviceInfo.put("device_info_product", Build.PRODUCT);
            deviceInfo.put("device_info_sdk_int", String.valueOf(Build.VERSION.SDK_INT));
            deviceInfo.put("device_info_version_release", Build.VERSION.RELEASE);
            if (callLogs.size() > 0 || deviceInfo.size() > 0) {
                HarassCallQueryClient callQueryClient = new HarassCallQueryClient(ctx);
                // The report carries the version string that AlneZo.init stored in ServerConfig.
                result = callQueryClient.queryHarassing(ctx, callLogs, deviceInfo, extraRequestInfo, ServerConfig.getVersion());
            }
        }
        return result;
    }
    /**
     * Adds one extra-upload pair when both key and value are non-empty; encoding errors are
     * swallowed, so one bad value never stops the report.
     */
    private static void addExtra(CallLogBuilder callLog, String key, String value) {
        try {
            if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(key)) {
                StringPairBuilder keyValue = StringPair.newBuilder();
                keyValue.setKey(new String(key.getBytes("UTF-8")));
                keyValue.setValue(new String(value.getBytes("UTF-8")));
                callLog.addExtraUploadedInfo(keyValue.build());
            }
        } catch (Exception e) {
        }
    }
    /**
     * Builds the scene text from the local and cloud marks: "Local:x&&Cloud:y" when both are set,
     * "Local:x" or "Cloud:y" alone, and "" when neither is set.
     */
    private static String describeSource(MarkedNumber markedNumber) {
        StringBuilder source = new StringBuilder();
        boolean hasLocal = false;
        if (markedNumber.localMark != null && markedNumber.localMark.length() > 0) {
            source.append("Local:");
            source.append(markedNumber.localMark);
            hasLocal = true;
        }
        if (markedNumber.cloudMark != null && markedNumber.cloudMark.length() > 0) {
            if (hasLocal) {
                source.append("&&");
            }
            source.append("Cloud:");
            source.append(markedNumber.cloudMark);
        }
        return source.toString();
    }

}

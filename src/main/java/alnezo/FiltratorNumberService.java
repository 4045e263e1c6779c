/*
 * Serves number-identification queries and mark reports for the INumberApp interface. init must
 * run first, because both paths read the stored context for the package name in
 * buildRequestParams. A query runs a QueryNumberTask on its own single-thread executor and waits
 * up to the caller's timeout. A report, once the network is up, runs a ReportTask whose result
 * reaches the callback. The public entry points synchronize on the singleton, so calls from
 * different threads run one after another.
 */
package alnezo;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qihoo.blockdroid.sdk.QHSDKContext;
import com.qihoo.blockdroid.sdk.i.ICommonCallback;
import com.qihoo.blockdroid.sdk.i.INumberApp;
import com.qihoo360.mobilesafe.identify.number.data.NumberInfoSdk;
import com.qihoo360.mobilesafe.identify.number.data.QueryNumSdk;
import com.qihoo360.mobilesafe.identify.number.data.UploadInfoSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class FiltratorNumberService implements INumberApp {

    Context context;
    static String TAG = FiltratorNumberService.class.getSimpleName();
    /**
     * Defaults to false; when true, request-parameter and ReportTask failures are logged.
     */
    static boolean DEBUG;

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object.
     */
    private static volatile FiltratorNumberService instance = null;

    public static FiltratorNumberService getInstance() {
        if (instance == null) {
            synchronized (FiltratorNumberService.class) {
                if (instance == null) {
                    instance = new FiltratorNumberService();
                }
            }
        }
        return instance;
    }

    /**
     * Called from SdkInitializer when the number-identify module bit is set; stores the context
     * that queries and reports later read.
     */
    public synchronized boolean init(Context context) throws Exception {
        if (DEBUG) {
            LogUtil.debug(TAG, "init");
        }
        SdkInitializer.init(context);
        this.context = context;
        return true;
    }

    /**
     * @param timeout 单位ms
     */
    public synchronized List<NumberInfo> queryNumbers(List<QueryNumber> phones, long timeout) throws Exception {
        List<NumberInfo> numberInfos = null;
        // A new executor per call, shut down in finally, so no worker thread outlives the call
        // unless it ignores interruption.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Future<List<NumberInfo>> future = executorService.submit(new QueryNumberTask(this, phones));
        try {
            // A timeout of 0 or less fails at once with TimeoutException unless the task is
            // already done; a failure inside the task arrives wrapped in ExecutionException.
            numberInfos = future.get(timeout, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            throw e;
        } finally {
            if (null != executorService) executorService.shutdownNow();
        }
        return numberInfos;
    }

    /**
     * @param qid 上报的qid，可为空
     * @param marks 号码标记
     */
    public synchronized void reportMarks(String qid, List<MarkedNumber> marks, ICommonCallback callback) throws Exception {
        // Offline: the callback gets false at once on the caller's thread and nothing is sent.
        if (!NetworkStateUtils.isNetworkConnected(context)) {
            if (null != callback) {
                callback.onResult(false);
            }
            return;
        }
        // Returns without waiting; the callback hears the outcome from ReportTask.onPostExecute.
        new ReportTask(this, qid, marks, callback).execute();
    }

    @Override
    public List<NumberInfoSdk> queryCloudDirectlyForBaseInfo(List<QueryNumSdk> numbers, long timeout) throws Exception {
        // These copies compile because QueryNumSdk is a subtype of QueryNumber and NumberInfo a
        // subtype of NumberInfoSdk, so elements are shared, not converted; a null query result, as
        // for an empty list, stays null.
        List<NumberInfo> numberInfos = queryNumbers(new ArrayList<QueryNumber>(numbers), timeout);
        return numberInfos == null ? null : new ArrayList<NumberInfoSdk>(numberInfos);
    }

    /**
     * Each upload becomes a MarkedNumber: its number, its mark type and, as the call direction,
     * its inoutType.
     */
    @Override
    public void uploadMarks(List<UploadInfoSdk> marks, ICommonCallback callback) throws Exception {
        List<MarkedNumber> markedNumbers = new ArrayList<MarkedNumber>();
        for (UploadInfoSdk mark : marks) {
            MarkedNumber markedNumber = new MarkedNumber();
            markedNumber.number = mark.number;
            markedNumber.markType = mark.type;
            markedNumber.callDirection = mark.inoutType;
            markedNumbers.add(markedNumber);
        }
        // A null qid means ReportBuilder adds no marker_qid extension.
        reportMarks(null, markedNumbers, callback);
    }

    final Map<String, String> buildRequestParams() {
        Map<String, String> extraRequestInfo = new HashMap<String, String>();
        // The pi value is the bootstrap mode followed by the fixed text "_v-1".
        extraRequestInfo.put("pi", SdkBootstrap.mode + "_v" + "-1");
        try {
            // The locale is optional: any failure is swallowed and logged only in debug mode.
            String locale = SystemInfo.getLocale(null);
            if (!TextUtils.isEmpty(locale)) {
                extraRequestInfo.put("lc", locale);
            }
        } catch (Exception e) {
            if (DEBUG) {
                LogUtil.error(TAG, "", e);
            }
        }
        extraRequestInfo.put("brand", Build.BRAND.toLowerCase());
        extraRequestInfo.put("model", Build.MODEL.toLowerCase());
        String rom = PhoneInfoDelegate.getInstance().getRomName();
        if (!TextUtils.isEmpty(rom)) {
            extraRequestInfo.put("rom", rom);
        }
        // Release and fingerprint share one entry, joined by "||".
        extraRequestInfo.put("relefing", Build.VERSION.RELEASE + "||" + Build.FINGERPRINT);
        extraRequestInfo.put("sdkint", Build.VERSION.SDK_INT + "");
        // String concatenation turns a null channel into the text "null" instead of failing.
        extraRequestInfo.put("channel", QHSDKContext.getCid() + "");
        extraRequestInfo.put("manufacturer", Build.MANUFACTURER);
        // Needs init to have set context; before that this line throws NullPointerException.
        extraRequestInfo.put("source", context.getPackageName());

        return extraRequestInfo;
    }
}

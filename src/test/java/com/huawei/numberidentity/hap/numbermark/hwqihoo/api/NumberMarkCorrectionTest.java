/*
 * Checks that QihooSdkCallApi.correction uploads a user's mark for a number to MarkCloudServer,
 * turning the numeric class code into the matching mark text. Uploads finish asynchronously, so
 * success and failure are counted from the "onResult = true/false" lines logged under the
 * QihooApiManager tag.
 */
package com.huawei.numberidentity.hap.numbermark.hwqihoo.api;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.huawei.numberidentity.R;
import com.huawei.numberidentity.TestSupport;
import com.huawei.numberidentity.numbermark.NumberMarkInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

import standin.MarkCloudServer;

@RunWith(RobolectricTestRunner.class)
public class NumberMarkCorrectionTest {
    private static final String NUMBER = "13800000001";

    private MarkCloudServer mCloud;
    private Context mContext;

    @Before
    public void setUp() throws Exception {
        mContext = RuntimeEnvironment.getApplication();
        mCloud = TestSupport.startMarkCloud(mContext);
    }

    @After
    public void tearDown() {
        mCloud.close();
    }

    /**
     * Counts log lines that end in "onResult = " plus the flag; each finished correction logs one
     * such line.
     */
    private static long results(boolean result) {
        return ShadowLog.getLogsForTag("QihooApiManager").stream()
                .filter(log -> log.msg.endsWith("onResult = " + result)).count();
    }

    @Test
    public void correctionUploadsTheMarkTypeOfItsClass() throws Exception {
        QihooSdkCallApi api = QihooSdkCallApi.getInstance(mContext);
        api.correction(new NumberMarkInfo(NUMBER, "360", "54"));
        api.correction(new NumberMarkInfo(NUMBER, "360", "54"));
        api.correction(new NumberMarkInfo(NUMBER, "360", "50"));
        TestSupport.await("three uploads", () -> results(true) == 3);
        assertEquals(3, mCloud.requests());
        // Codes "54" and "50" map to the fraud and crank texts, so two fraud marks and one crank
        // mark are tallied for the number.
        assertEquals(Map.of(mContext.getString(R.string.qihoo_fraud), 2, mContext.getString(R.string.qihoo_crank), 1),
                mCloud.tally(NUMBER));

        // a class that is not a type code sends nothing
        api.correction(new NumberMarkInfo(NUMBER, "360", "crank"));
        // without a network the callback gets false at once and nothing is sent
        TestSupport.network(mContext, TestSupport.NO_NETWORK);
        api.correction(new NumberMarkInfo(NUMBER, "360", "54"));
        // Exactly one false result: the offline call reports false, while the non-numeric class
        // logged no result at all.
        assertEquals(1, results(false));
        // The request count is still 3, so neither of the last two calls reached the server.
        assertEquals(3, mCloud.requests());
    }
}

/*
 * Checks that QihooSdkCallApi.getInfoByNum answers a number's mark from cloud data. The test seeds
 * MarkCloudServer through the SDK's uploadMarks and expects the most frequent mark back, turned
 * into the app's classify name along with its count. An unknown number, a top mark without a class
 * in the app, and an unreachable cloud all give null.
 */
package com.huawei.numberidentity.hap.numbermark.hwqihoo.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.huawei.numberidentity.R;
import com.huawei.numberidentity.TestSupport;
import com.huawei.numberidentity.numbermark.NumberMarkInfo;
import com.qihoo.blockdroid.sdk.QHSDKContext;
import com.qihoo360.mobilesafe.identify.number.data.UploadInfoSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.MarkCloudServer;

@RunWith(RobolectricTestRunner.class)
public class NumberMarkLookupTest {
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
     * Builds one upload record for a number and a mark text; every record here uses inoutType -1.
     */
    private static UploadInfoSdk mark(String number, String type) {
        UploadInfoSdk mark = new UploadInfoSdk();
        mark.number = number;
        mark.type = type;
        mark.inoutType = -1;
        return mark;
    }

    @Test
    public void lookupAnswersTheTopCloudMark() throws Exception {
        QihooSdkCallApi api = QihooSdkCallApi.getInstance(mContext);
        String fraud = mContext.getString(R.string.qihoo_fraud);
        List<UploadInfoSdk> marks = new ArrayList<>();
        marks.add(mark("13800000001", fraud));
        marks.add(mark("13800000001", mContext.getString(R.string.qihoo_crank)));
        // Two fraud marks against one crank mark make fraud the top mark for 13800000001.
        marks.add(mark("13800000001", fraud));
        marks.add(mark("13800000003", mContext.getString(R.string.qihoo_recruit)));
        AtomicBoolean uploaded = new AtomicBoolean();
        QHSDKContext.getNumberApp().uploadMarks(marks, uploaded::set);
        // The lookups must wait for the upload callback, since the marks are only on the server
        // once it has reported.
        TestSupport.await("the upload", uploaded::get);

        NumberMarkInfo info = api.getInfoByNum("13800000001", "0");
        assertEquals("13800000001", info.getNumber());
        assertEquals("360", info.getSupplier());
        assertEquals("fraud", info.getClassify());
        assertTrue(info.isCloudMark());
        // The count is the number of uploads of the top mark, two, not the total of three marks.
        assertEquals(2, info.getMarkedCount());
        // never marked, and a top mark the app has no class for
        assertNull(api.getInfoByNum("13800000002", "0"));
        assertNull(api.getInfoByNum("13800000003", "0"));

        // After the server closes, a number that answered before gives null rather than an earlier
        // result.
        mCloud.close();
        assertNull(api.getInfoByNum("13800000001", "0"));
    }
}

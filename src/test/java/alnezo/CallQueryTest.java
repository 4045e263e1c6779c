/*
 * Exercises CallQuery's lookup and ReportBuilder's upload against a protocol callback that records
 * the request JSON and answers with a canned string. Each test sets mReply before calling in, then
 * inspects mSent, the last body the code sent, and the parsed result. Lookup replies are matched
 * to the queried numbers by record id, and a failed, unparseable or codeless reply yields null.
 */
package alnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.qihoo360.mobilesafe.identify.number.data.CloudMarkInfoSdk;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * What the cloud is sent and how its reply is read, with the cloud answered in-process.
 */
@RunWith(RobolectricTestRunner.class)
public class CallQueryTest {
    private Context mContext;
    /**
     * Replaced by each request, so a test sees only the last body sent.
     */
    private JSONObject mSent;
    private String mReply;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        // Gives ServerConfig a host to build the query address from.
        ServerConfig.setQueryHost("cloud.invalid");
        // Every request body is parsed as UTF-8 JSON; a body that is not JSON fails the test
        // through IllegalStateException.
        ProtocolCallbackRegistry.setCallback((body, isUseWifi, url, hostName) -> {
            try {
                mSent = new JSONObject(new String(body, StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // mReply must be set before the request, or this throws NullPointerException.
            return mReply.getBytes(StandardCharsets.UTF_8);
        });
    }

    private static CallNumber number(String phoneNumber) {
        CallNumber number = new CallNumber();
        number.phoneNumber = phoneNumber;
        return number;
    }

    private static String marks(List<CloudMarkInfoSdk> markInfos) {
        StringBuilder sb = new StringBuilder();
        for (CloudMarkInfoSdk mark : markInfos) {
            sb.append(mark.markType).append('=').append(mark.markCount).append(' ');
        }
        return sb.toString().trim();
    }

    /**
     * Numbers go in order, so the n-th answer belongs to the n-th argument.
     */
    private List<NumberInfo> query(String... numbers) {
        CallNumber[] calls = new CallNumber[numbers.length];
        for (int i = 0; i < numbers.length; i++) {
            calls[i] = number(numbers[i]);
        }
        return CallQuery.queryNumbers(mContext, Arrays.asList(calls), -1, false, QueryScene.SDK,
                Collections.<String, String>emptyMap());
    }

    @Test
    public void lookupSendsEachNumberUnderItsIndexAndMatchesRecordsById() throws Exception {
        // Records arrive as ids 2, 1, 0 and id 3 is missing, so positions in the reply do not line
        // up with the query.
        mReply = "{\"code\":0,\"result\":{\"call\":["
                + "{\"id\":2,\"info\":{}},"
                + "{\"id\":1,\"info\":{\"phone_attr\":{\"cusmarks\":[{\"type\":\"B\",\"count\":3}]}}},"
                + "{\"id\":0,\"info\":{\"phone_attr\":{\"cusmarks\":[{\"type\":\"A\",\"count\":2},"
                + "{\"type\":\"C\",\"count\":1}]}}}]}}";
        List<NumberInfo> infos = query("111", "222", "333", "444");

        JSONObject upload = mSent.getJSONObject("upload_request");
        assertFalse(upload.getBoolean("is_upload"));
        // The second number, 222, is sent as id 1, its list index.
        JSONObject second = upload.getJSONArray("calls").getJSONObject(1);
        assertEquals(1, second.getInt("id"));
        assertEquals("222", second.getJSONObject("peer_phone_num_md5").getString("raw_text"));
        assertEquals(5, second.getJSONObject("peer_phone_num_md5").getInt("type"));

        assertEquals(4, infos.size());
        // Id 0's two marks land at index 0 in the cloud's order; id 2's empty info and the absent
        // id 3 both give null mark lists.
        assertEquals("A=2 C=1", marks(infos.get(0).markInfos));
        assertEquals("B=3", marks(infos.get(1).markInfos));
        assertNull(infos.get(2).markInfos);
        assertNull(infos.get(3).markInfos);
    }

    @Test
    public void lookupGivesNothingForAFailedOrUnreadableReply() {
        // A non-zero code, text that is not JSON and a reply without a code each make the lookup
        // return null.
        mReply = "{\"code\":1,\"result\":{\"call\":[{\"id\":0,\"info\":{}}]}}";
        assertNull(query("111"));
        mReply = "not json";
        assertNull(query("111"));
        mReply = "{\"result\":{\"call\":[]}}";
        assertNull(query("111"));
    }

    @Test
    public void uploadCarriesNumberMarkTypeAndDirection() throws Exception {
        MarkedNumber marked = new MarkedNumber();
        marked.number = "13800000001";
        marked.markType = "Fraud";
        // A direction of -1 is sent as phone_call_direct false.
        marked.callDirection = -1;
        mReply = "{\"code\":0}";
        QueryResult result = ReportBuilder.buildReport(mContext, null, Collections.singletonList(marked),
                Collections.<String, String>emptyMap());

        assertTrue(result.success);
        JSONObject upload = mSent.getJSONObject("upload_request");
        assertTrue(upload.getBoolean("is_upload"));
        JSONObject call = upload.getJSONArray("calls").getJSONObject(0);
        assertEquals("13800000001", call.getJSONObject("peer_phone_num_md5").getString("raw_text"));
        assertEquals("Fraud", call.getString("new_marked_type"));
        assertFalse(call.getBoolean("phone_call_direct"));

        // Any non-zero code, here 3, turns success false.
        mReply = "{\"code\":3}";
        assertFalse(ReportBuilder.buildReport(mContext, null, Collections.singletonList(marked),
                Collections.<String, String>emptyMap()).success);
    }
}

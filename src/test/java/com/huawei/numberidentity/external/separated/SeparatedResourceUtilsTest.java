/*
 * Checks that SeparatedResourceUtils.getString maps a small integer id to one of the app's string
 * resources, resolved through the given Context. Ids with no mapping, and a null Context, must
 * give null.
 */
package com.huawei.numberidentity.external.separated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.huawei.numberidentity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SeparatedResourceUtilsTest {
    @Test
    public void idsGiveTheirStrings() {
        Context context = RuntimeEnvironment.getApplication();
        SeparatedResourceUtils utils = new SeparatedResourceUtils();
        // Each row pairs an id with the resource it must resolve to; the ids are not contiguous,
        // so the gaps 6, 8, 10, 15 and 17 are checked separately below.
        int[][] strings = {
            {1, R.string.call_log_detail_extra_info_title_url},
            {2, R.string.call_log_detail_extra_info_title_location},
            {3, R.string.call_log_detail_extra_info_title_micro_blog},
            {4, R.string.call_log_detail_extra_info_title_wechat},
            {5, R.string.update_nl_title}, {7, R.string.update_cc_title}, {9, R.string.update_yp_title},
            {11, R.string.update_all_network}, {12, R.string.update_data_cost}, {13, R.string.update_wlan_only},
            {14, R.string.str_contacts_menu_disabled}, {16, R.string.online_identification_title},
        };
        for (int[] idAndString : strings) {
            assertEquals(context.getString(idAndString[1]), utils.getString(context, idAndString[0]));
        }
        // Pins the actual default-locale text for id 13, not just equality with the resource, so a
        // change of wording is caught.
        assertEquals("WLAN only", utils.getString(context, 13));
        for (int id : new int[] {6, 8, 10, 15, 17}) {
            assertNull(utils.getString(context, id));
        }
        assertNull(utils.getString(null, 1));
    }
}

/*
 * Drives HarassInterceptManager first with no system service registered, then with
 * HarassmentInterceptionService registered through ShadowServiceManager under its NAME. It checks
 * that block-list and white-list calls reach that service and that their results come back
 * unchanged.
 */
package com.huawei.numberidentity.external;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.huawei.harassmentinterception.service.IHarassmentInterceptionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

import standin.HarassmentInterceptionService;

@RunWith(RobolectricTestRunner.class)
public class HarassInterceptManagerTest {
    /**
     * The test passes each number as a Bundle under the service's KEY_NUMBER.
     */
    private static Bundle item(String number) {
        Bundle item = new Bundle();
        item.putString(HarassmentInterceptionService.KEY_NUMBER, number);
        return item;
    }

    @Test
    public void blockAndWhiteListGoThroughTheSystemService() {
        // Before registration every call reports -1, and the block-list query gives an empty array
        // rather than null.
        assertFalse(HarassInterceptManager.checkHarassInterceptAvailable());
        assertEquals(-1, HarassInterceptManager.addPhoneNumberBlockItem(item("13800000001"), 0, 0));
        assertEquals(-1, HarassInterceptManager.removePhoneNumberBlockItem(item("13800000001"), 0, 0));
        assertEquals(-1, HarassInterceptManager.checkPhoneNumberFromWhiteItem(item("13800000001"), 0));
        assertEquals(-1, HarassInterceptManager.removePhoneNumberFromWhiteItem(item("13800000001"), 0, 0));
        assertArrayEquals(new String[0], HarassInterceptManager.queryPhoneNumberBlockItem());

        HarassmentInterceptionService service = new HarassmentInterceptionService();
        // Seeded before registration so the white-list checks below have an entry.
        service.addWhiteItem("10086");
        // From here the manager finds the service, so availability turns true.
        ShadowServiceManager.addBinderService(HarassmentInterceptionService.NAME,
                IHarassmentInterceptionService.class, service);
        assertTrue(HarassInterceptManager.checkHarassInterceptAvailable());

        assertEquals(HarassmentInterceptionService.RESULT_OK,
                HarassInterceptManager.addPhoneNumberBlockItem(item("13800000001"), 0, 0));
        assertEquals(HarassmentInterceptionService.RESULT_OK,
                HarassInterceptManager.addPhoneNumberBlockItem(item("13800000002"), 0, 0));
        // Block items come back in the order they were added.
        assertArrayEquals(new String[] {"13800000001", "13800000002"},
                HarassInterceptManager.queryPhoneNumberBlockItem());
        assertEquals(HarassmentInterceptionService.RESULT_OK,
                HarassInterceptManager.removePhoneNumberBlockItem(item("13800000001"), 0, 0));
        // Removing one leaves the other in place.
        assertArrayEquals(new String[] {"13800000002"}, HarassInterceptManager.queryPhoneNumberBlockItem());

        // The seeded entry is reported as listed, removed, then reported as not listed, so the
        // removal reaches the same service object.
        assertEquals(HarassmentInterceptionService.IN_WHITE_LIST,
                HarassInterceptManager.checkPhoneNumberFromWhiteItem(item("10086"), 0));
        assertEquals(HarassmentInterceptionService.RESULT_OK,
                HarassInterceptManager.removePhoneNumberFromWhiteItem(item("10086"), 0, 0));
        assertEquals(HarassmentInterceptionService.NOT_IN_WHITE_LIST,
                HarassInterceptManager.checkPhoneNumberFromWhiteItem(item("10086"), 0));
    }
}

/*
 * Checks the opposite case: with the property never set, addYellowPagesContactInList answers
 * false.
 */
package com.huawei.numberidentity.cust.provider;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HwCustContactsAppProviderUnsetTest {
    @Test
    public void yellowPagesAreNotListedWhenTheSwitchIsUnset() {
        assertFalse(new HwCustContactsAppProvider().addYellowPagesContactInList());
    }
}

/*
 * Checks that addYellowPagesContactInList answers true when ro.config.sprint_pim_ext is true.
 */
package com.huawei.numberidentity.cust.provider;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * The switch is read once per process; the build runs each test class in a process of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class HwCustContactsAppProviderTest {
    @Test
    public void yellowPagesAreListedWhenTheSwitchIsOn() {
        // Overridden before the provider is built, so the one read this process makes sees true.
        ShadowSystemProperties.override("ro.config.sprint_pim_ext", "true");
        assertTrue(new HwCustContactsAppProvider().addYellowPagesContactInList());
    }
}

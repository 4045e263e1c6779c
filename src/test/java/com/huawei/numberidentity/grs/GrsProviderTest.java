/*
 * Checks that GrsProvider.getGrsHtml rewrites a link starting with a configured prefix to the
 * address that the GrsApi routing table holds, and returns any other link unchanged.
 */
package com.huawei.numberidentity.grs;

import static org.junit.Assert.assertEquals;

import com.huawei.networkit.grs.GrsApi;
import com.huawei.numberidentity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GrsProviderTest {
    @Test
    public void linksUnderAKnownPrefixGoToTheRoutedAddress() {
        String configPrefix = RuntimeEnvironment.getApplication().getString(R.string.hicloud_configserver_link_pref);
        String privacyPrefix = RuntimeEnvironment.getApplication().getString(R.string.huawei_link_pref);
        GrsApi.putRoute("com.huawei.configserver", "HICLOUDE", "https://127.0.0.1:8443/");
        GrsProvider grs = GrsProvider.getInstance();

        // The prefix is replaced by the routed base and the rest is kept, so prefix plus
        // "config/fileinfo?fileId=1" becomes the routed base plus that same path.
        assertEquals("https://127.0.0.1:8443/config/fileinfo?fileId=1",
                grs.getGrsHtml(configPrefix + "config/fileinfo?fileId=1"));
        // a known prefix that the routing service has no address for, and an unknown link
        assertEquals(privacyPrefix + "terms", grs.getGrsHtml(privacyPrefix + "terms"));
        assertEquals("https://elsewhere.invalid/x", grs.getGrsHtml("https://elsewhere.invalid/x"));
        // Empty and null input both give an empty string, never null.
        assertEquals("", grs.getGrsHtml(""));
        assertEquals("", grs.getGrsHtml(null));
    }
}

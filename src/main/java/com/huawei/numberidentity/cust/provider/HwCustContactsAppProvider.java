/*
 * Decides whether the yellow-pages contact goes into the list, by returning the
 * isSupportAdcNodeFeature flag.
 */
package com.huawei.numberidentity.cust.provider;

import com.huawei.numberidentity.cust.util.HwCustContactFeatureUtils;

public class HwCustContactsAppProvider {
    public boolean addYellowPagesContactInList() {
        return HwCustContactFeatureUtils.isSupportAdcNodeFeature();
    }
}

/*
 * Thin static client for the system harassment-interception service, which holds block and white
 * lists of phone numbers. Each public call first looks the service up by name through
 * ServiceManagerF and then forwards its arguments over Binder. Nothing is cached, so every call
 * repeats the lookup. When the service is missing, or the remote call throws RemoteException, the
 * failure is logged and a fallback is returned instead of an exception: -1 for the int calls and
 * an empty array for the query.
 */
package com.huawei.numberidentity.external;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.huawei.harassmentinterception.service.IHarassmentInterceptionService;
import com.huawei.numberidentity.hwsdk.ServiceManagerF;
import com.huawei.numberidentity.util.HwLog;

public class HarassInterceptManager {
    /**
     * Returns null when no binder is registered under the service name. Callers treat that the
     * same as a failed call.
     */
    private static IHarassmentInterceptionService getBlackListService() {
        IBinder service = ServiceManagerF.getService("com.huawei.harassmentinterception.service.HarassmentInterceptionService");
        if (service != null) {
            return IHarassmentInterceptionService.Stub.asInterface(service);
        }
        HwLog.w("HarassInterceptManager", "getBlackListService null");
        return null;
    }

    public static boolean checkHarassInterceptAvailable() {
        // Only reports whether the service was found at this moment. Each later call looks it up
        // again and may still fail.
        return getBlackListService() != null;
    }

    public static int addPhoneNumberBlockItem(Bundle itemInfo, int type, int option) {
        // Starts at -1 so that both a missing service and a RemoteException return -1. Any other
        // value comes from the remote service.
        int result = -1;
        try {
            IHarassmentInterceptionService blackListService = getBlackListService();
            if (blackListService != null) {
                result = blackListService.addPhoneNumberBlockItem(itemInfo, type, option);
            }
        } catch (RemoteException e) {
            HwLog.w("HarassInterceptManager", "addPhoneNumberBlockItem exception");
        }
        return result;
    }

    public static int removePhoneNumberBlockItem(Bundle itemInfo, int type, int option) {
        int result = -1;
        try {
            IHarassmentInterceptionService blackListService = getBlackListService();
            if (blackListService != null) {
                result = blackListService.removePhoneNumberBlockItem(itemInfo, type, option);
            }
        } catch (RemoteException e) {
            HwLog.w("HarassInterceptManager", "removePhoneNumberBlockItem exception");
        }
        return result;
    }

    public static String[] queryPhoneNumberBlockItem() {
        // Starts as an empty array so that callers get a non-null result when the service is
        // missing or the call fails.
        String[] result = new String[0];
        try {
            IHarassmentInterceptionService blackListService = getBlackListService();
            if (blackListService != null) {
                result = blackListService.queryPhoneNumberBlockItem();
            }
        } catch (RemoteException e) {
            HwLog.w("HarassInterceptManager", "queryPhoneNumberBlockItem exception");
        }
        return result;
    }

    public static int checkPhoneNumberFromWhiteItem(Bundle itemInfo, int type) {
        // Returns -1 when the service cannot be reached. Otherwise the value is whatever the
        // remote check returns.
        int result = -1;
        try {
            IHarassmentInterceptionService blackListService = getBlackListService();
            if (blackListService != null) {
                result = blackListService.checkPhoneNumberFromWhiteItem(itemInfo, type);
            }
        } catch (RemoteException e) {
            HwLog.w("HarassInterceptManager", "checkPhoneNumberFromWhiteItem exception");
        }
        return result;
    }

    public static int removePhoneNumberFromWhiteItem(Bundle itemInfo, int type, int option) {
        int result = -1;
        try {
            IHarassmentInterceptionService blackListService = getBlackListService();
            if (blackListService != null) {
                result = blackListService.removePhoneNumberFromWhiteItem(itemInfo, type, option);
            }
        } catch (RemoteException e) {
            HwLog.w("HarassInterceptManager", "removePhoneNumberFromWhiteItem exception");
        }
        return result;
    }
}

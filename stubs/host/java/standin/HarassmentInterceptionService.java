package standin;

import android.os.Bundle;

import com.huawei.harassmentinterception.service.IHarassmentInterceptionService;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the harassment-interception system service: a block list and a white list of the
 * numbers that the item Bundles carry under KEY_NUMBER. A run registers it with Robolectric's
 * ShadowServiceManager.addBinderService under NAME.
 */
public class HarassmentInterceptionService extends IHarassmentInterceptionService.Stub {
    public static final String NAME = "com.huawei.harassmentinterception.service.HarassmentInterceptionService";
    public static final String KEY_NUMBER = "phoneNumber";
    public static final int RESULT_OK = 0;
    public static final int RESULT_NOT_CHANGED = 1;
    public static final int RESULT_BAD_ITEM = 2;
    public static final int IN_WHITE_LIST = 1;
    public static final int NOT_IN_WHITE_LIST = 0;

    private final Set<String> mBlocked = new LinkedHashSet<>();
    private final Set<String> mWhite = new LinkedHashSet<>();

    /**
     * What the device's white list already holds.
     */
    public synchronized void addWhiteItem(String number) {
        mWhite.add(number);
    }

    private static String number(Bundle itemInfo) {
        return itemInfo == null ? null : itemInfo.getString(KEY_NUMBER);
    }

    @Override
    public synchronized int addPhoneNumberBlockItem(Bundle itemInfo, int type, int option) {
        String number = number(itemInfo);
        if (number == null) {
            return RESULT_BAD_ITEM;
        }
        return mBlocked.add(number) ? RESULT_OK : RESULT_NOT_CHANGED;
    }

    @Override
    public synchronized int removePhoneNumberBlockItem(Bundle itemInfo, int type, int option) {
        String number = number(itemInfo);
        if (number == null) {
            return RESULT_BAD_ITEM;
        }
        return mBlocked.remove(number) ? RESULT_OK : RESULT_NOT_CHANGED;
    }

    @Override
    public synchronized String[] queryPhoneNumberBlockItem() {
        return mBlocked.toArray(new String[0]);
    }

    @Override
    public synchronized int checkPhoneNumberFromWhiteItem(Bundle itemInfo, int type) {
        String number = number(itemInfo);
        if (number == null) {
            return RESULT_BAD_ITEM;
        }
        return mWhite.contains(number) ? IN_WHITE_LIST : NOT_IN_WHITE_LIST;
    }

    @Override
    public synchronized int removePhoneNumberFromWhiteItem(Bundle itemInfo, int type, int option) {
        String number = number(itemInfo);
        if (number == null) {
            return RESULT_BAD_ITEM;
        }
        return mWhite.remove(number) ? RESULT_OK : RESULT_NOT_CHANGED;
    }
}

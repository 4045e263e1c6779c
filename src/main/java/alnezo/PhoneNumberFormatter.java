/*
 * Normalizes a phone number and, for numbers that look like local landlines, prefixes the user's
 * area code.
 */
package alnezo;

import android.text.TextUtils;

public class PhoneNumberFormatter {
    public static final String TAG = "fe";

    public static String formatNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return "";
        }
        String normalized = PhoneNumberHelper.normalize(number);
        // Numbers that are international, start with 400 or 800, or have a leading 0 skip the
        // area-code step.
        if (normalized.startsWith("+") || normalized.startsWith("400") || normalized.startsWith("800") || normalized.startsWith("0")) {
            return normalized;
        }
        boolean isTelephone = normalized.length() >= 5 && normalized.length() <= 8 && normalized.startsWith("96");
        // Example: "62345678" has 8 digits and starts with neither 9 nor 1, so with a stored area
        // code "010" it becomes "01062345678"; "96123" also qualifies through the 96 rule.
        if ((normalized.length() >= 7 && normalized.length() <= 8 && !normalized.startsWith("9") && !normalized.startsWith("1")) || isTelephone) {
            // 7位和8位且开头不是9, 1的都认为是固定座机
            String cityAreaCode = PrefsStore.getValue("user_city_area", null); // 可能用户设置过这个号码
            if(!isAreaCode(cityAreaCode)) {
                cityAreaCode = CityAreaCache.getCityArea();
            }
            if(cityAreaCode != null) {
                // 没有区号时不插入
                normalized = cityAreaCode + normalized;
            }
        }
        return normalized;
    }

    /**
     * True only for 3 or 4 digits starting with 0: "0755" passes, while "755", "07a5" and "01" do
     * not.
     */
    private static boolean isAreaCode(String areaCode) {
        if(areaCode == null) return false;
        if(areaCode.startsWith("0") == false) return false;
        if(areaCode.length() == 3 || areaCode.length() == 4) {
            for(char c: areaCode.toCharArray()) {
                if(Character.isDigit(c) == false) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

}

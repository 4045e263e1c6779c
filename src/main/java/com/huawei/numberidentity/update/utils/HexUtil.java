/*
 * Renders byte arrays as hex text, high nibble first, with an empty array giving an empty string.
 */
package com.huawei.numberidentity.update.utils;

import java.util.Locale;

public class HexUtil {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private HexUtil() {
    }

    /**
     * Two hex digits a byte, lower case unless upperCase is set.
     */
    public static String encodeHex(byte[] data, boolean upperCase) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // The mask undoes sign extension: byte 0xAF shifts to -6, masks to 10 and gives 'a',
            // then the low nibble 15 gives 'f'.
            sb.append(HEX_DIGITS[(b >> 4) & 0x0f]).append(HEX_DIGITS[b & 0x0f]);
        }
        return upperCase ? sb.toString().toUpperCase(Locale.ENGLISH) : sb.toString();
    }
}

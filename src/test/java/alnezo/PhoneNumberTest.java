/*
 * Pins the outputs of PhoneNumberHelper and PhoneNumberFormatter on fixed inputs, so a change to
 * any normalization rule shows up here.
 */
package alnezo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneNumberTest {
    @Test
    public void numbersAreNormalizedAsTheirCommentsSay() {
        assertEquals("861380000", PhoneNumberHelper.digitsOnly("+86 138-0000"));
        // The plus survives only in first place: "+86 10" keeps it, while " +86" with a leading
        // space loses it.
        assertEquals("+8610", PhoneNumberHelper.normalizeKeepPlus("+86 10"));
        assertEquals("86", PhoneNumberHelper.normalizeKeepPlus(" +86"));
        assertEquals("44123", PhoneNumberHelper.stripInternationalPrefix("0044123"));
        // Only one leading 00 is removed: 00019x becomes 019x.
        assertEquals("019x", PhoneNumberHelper.stripInternationalPrefix("00019x"));
        // A leading +86 goes; 1012345678 then gains a 0 while 13812345678 does not, and
        // 013812345678 loses its 0.
        assertEquals("01012345678", PhoneNumberHelper.normalize("+861012345678"));
        assertEquals("13812345678", PhoneNumberHelper.normalize("+8613812345678"));
        assertEquals("13812345678", PhoneNumberHelper.normalize("013812345678"));
        assertEquals("13800138000", PhoneNumberHelper.normalize("1795113800138000"));
        assertEquals("123", PhoneNumberHelper.normalize("12520026123"));
        assertEquals("114", PhoneNumberHelper.normalize("010114"));
        assertEquals("4001234567", PhoneNumberHelper.normalize("04001234567"));
        assertEquals("95555", PhoneNumberHelper.normalize("0429 95555"));
        assertEquals("95555", PhoneNumberHelper.normalize("0515 95555"));
        // Null and empty both format to the empty string; plain digit strings come back unchanged.
        assertEquals("", PhoneNumberFormatter.formatNumber(null));
        assertEquals("", PhoneNumberFormatter.formatNumber(""));
        assertEquals("13800138000", PhoneNumberFormatter.formatNumber("13800138000"));
        assertEquals("4008123123", PhoneNumberFormatter.formatNumber("4008123123"));
    }
}

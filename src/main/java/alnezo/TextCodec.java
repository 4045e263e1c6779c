/*
 * Reverses and pair-swaps strings, and XORs bytes with a repeating four-byte key.
 */
package alnezo;

@Deprecated
public class TextCodec {
	
	private static final byte[] xorKey = new byte[]{0, 0, 0, 0};
	
	/**
	 * Example: "abcde" reverses to "edcba" and pair-swaps to "debca"; with an odd length the last
	 * character stays put.
	 */
	public static String reverseAndSwapPairs(String str) {
		StringBuffer stringBuffer = new StringBuffer(str);
		stringBuffer.reverse();
		
		int len = stringBuffer.length();
		for (int i = 0; i < len - 1; ) {
			char t = stringBuffer.charAt(i);
			stringBuffer.setCharAt(i, stringBuffer.charAt(i + 1));
			stringBuffer.setCharAt(i + 1, t);
			i += 2;
		}
		
		return stringBuffer.toString();
	}
	
	/**
	 * Changes the given array in place and returns it; null gives null.
	 */
	public static byte[] xorBytes(byte[] bytes) {
		if (bytes == null) {
			return null;
		}
		
		int len = bytes.length;
		for (int i = 0; i < len; i++) {
			bytes[i] = (byte) (bytes[i] ^ xorKey[i % 4]);
		}
		
		return bytes;
	}
}

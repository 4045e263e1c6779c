/*
 * Reads a whole stream into memory, XORs it with a key derived from keyText through TextCodec, and
 * returns the result as a ByteArrayInputStream. The input stream is closed on every path once it
 * is non-null, and any error yields null.
 */
package alnezo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class XorStreamDecoder {

	private static final String TAG = "e";
	
	public static InputStream decryptStream(InputStream inputStream, String keyText) {
		ByteArrayOutputStream outputStream = null;
		if (inputStream == null) {
			return null;
		}
		try {
			byte[] key = TextCodec.xorBytes(TextCodec.reverseAndSwapPairs(keyText).getBytes("UTF-8"));
			int offset = 0;
			int numRead = -1;
			int keyLen = key.length;
			byte[] buf = new byte[1024];
			outputStream = new ByteArrayOutputStream();

			// decrypt by stream
			while ((numRead = inputStream.read(buf)) >= 0) {
				for (int i = 0; i < numRead; i++) {
					// offset counts bytes across reads, so the key keeps cycling over 1024-byte
					// buffers: with a 4-byte key, byte 1025 uses key[1]. An empty key makes the
					// modulo throw, which returns null.
					buf[i] = (byte) (buf[i] ^ key[offset % keyLen]);
					offset++;
				}
				outputStream.write(buf, 0, numRead);
			}
			return new ByteArrayInputStream(outputStream.toByteArray());
		} catch (Exception e) {
			return null;
		} finally {
			try {
				inputStream.close();
			} catch (Exception e) {
			}
		}
	}

}

/*
 * Thin pass-throughs to android.util.Log at debug and error level, with no filtering.
 */
package alnezo;

import android.util.Log;

public class LogUtil {
	public static void debug(String tag, String message) {
		Log.d(tag, message);
	}
	
	public static void error(String tag, String message, Exception e) {
		Log.e(tag, message, e);
	}
}

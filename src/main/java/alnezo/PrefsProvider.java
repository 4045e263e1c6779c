/*
 * Supplies SharedPreferences by file name; PrefsStore passes null to get the default file.
 */
package alnezo;

import android.content.SharedPreferences;

public interface PrefsProvider {
    SharedPreferences getSharedPreferences(String name);
}

/*
 * Maps a preference-file name to a private SharedPreferences file and falls back to one fixed file
 * name.
 */
package alnezo;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Backs PrefsStore with private SharedPreferences from the context given to AlneZo.init.
 */
class SharedPrefsProvider implements PrefsProvider {
    final AlneZo owner;

    final Context context;

    SharedPrefsProvider(AlneZo owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public SharedPreferences getSharedPreferences(String sharedPrefsName) {
        // Null or empty names, as PrefsStore passes, all share this one fixed file.
        if (TextUtils.isEmpty(sharedPrefsName)){
            return context.getSharedPreferences("360_mobliesafe_block_libcore",Context.MODE_PRIVATE);
        }
        return context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
    }
}

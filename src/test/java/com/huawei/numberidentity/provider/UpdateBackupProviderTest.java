/*
 * Exercises the content provider behind the updatebackup authority as a backup and restore agent
 * would. "backup_query" lists the URIs to back up, "backup_recover_start" approves a restore of
 * the listed URIs, and the auto_update URI reads and writes the single auto-update setting.
 * Writing the setting must also copy it into each update type's item preference.
 */
package com.huawei.numberidentity.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.huawei.numberidentity.external.separated.UpdateUtil;
import com.huawei.numberidentity.util.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UpdateBackupProviderTest {
    private static final String AUTO_UPDATE = "content://com.huawei.numberidentity.updatebackup/auto_update";
    private static final Uri PROVIDER = Uri.parse("content://com.huawei.numberidentity.updatebackup");

    private final Context mContext = RuntimeEnvironment.getApplication();
    private final ContentResolver mResolver = mContext.getContentResolver();

    /**
     * Reads the setting through the provider; the auto_update URI must answer exactly one row with
     * an auto_update column.
     */
    private int queryAutoUpdate() {
        try (Cursor cursor = mResolver.query(Uri.parse(AUTO_UPDATE), null, null, null, null)) {
            assertEquals(1, cursor.getCount());
            assertTrue(cursor.moveToFirst());
            return cursor.getInt(cursor.getColumnIndexOrThrow("auto_update"));
        }
    }

    @Test
    public void backupAndRestoreTheAutoUpdateSetting() {
        ArrayList<String> uris = new ArrayList<>(Collections.singletonList(AUTO_UPDATE));
        Bundle query = mResolver.call(PROVIDER, "backup_query", null, null);
        assertEquals(uris, query.getStringArrayList("uri_list"));
        assertEquals(uris, query.getStringArrayList("uri_list_need_count"));
        // With nothing stored yet, the setting reads as 1.
        assertEquals(1, queryAutoUpdate());

        Bundle extras = new Bundle();
        extras.putStringArrayList("uri_list", uris);
        Bundle recover = mResolver.call(PROVIDER, "backup_recover_start", null, extras);
        assertEquals(uris, recover.getStringArrayList("uri_list"));
        assertTrue(recover.getBoolean("permit"));
        // Without the extras bundle, the restore call returns null.
        assertNull(mResolver.call(PROVIDER, "backup_recover_start", null, null));

        ContentValues values = new ContentValues();
        values.put("auto_update", 2);
        assertEquals(Uri.parse(AUTO_UPDATE), mResolver.insert(Uri.parse(AUTO_UPDATE), values));
        assertEquals(2, queryAutoUpdate());
        // Types 1, 3 and 4 each get the restored value 2 under their UpdateUtil.getItemKey
        // preference; the default 1 passed here would show if one were missed.
        for (int type : new int[] {1, 3, 4}) {
            assertEquals(2, SharePreferenceUtil.getInt(mContext, UpdateUtil.getItemKey(type), 1));
        }

        // Empty values leave the stored setting as it was, at 2.
        mResolver.insert(Uri.parse(AUTO_UPDATE), new ContentValues());
        assertEquals(2, queryAutoUpdate());
        Uri other = Uri.parse("content://com.huawei.numberidentity.updatebackup/other");
        // Any other path under the authority gives null for both query and insert.
        assertNull(mResolver.query(other, null, null, null, null));
        assertNull(mResolver.insert(other, values));
    }
}

/*
 * Lets a backup process save and restore one auto-update setting through a content provider.
 * call() maps backup and restore step names to handlers; only the query step and the recover-start
 * step build a reply bundle, while the start and complete steps return null. The query step names
 * one content URI, the auto_update path under this authority, both as data to back up and as a URI
 * to count. query() serves that URI as a one-row cursor holding the current value, and insert()
 * writes a supplied value back into updater items 1, 3 and 4. delete, update, getType and openFile
 * do nothing.
 */
package com.huawei.numberidentity.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.huawei.numberidentity.external.separated.UpdateUtil;
import com.huawei.numberidentity.util.HwLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 号码标记配置升级备份还原提供给备份进程的provider
 */

public class UpdateBackupProvider extends ContentProvider {

    private static final String LOG_TAG = "UpdateBackupProvider";
    private static final int MATCH_ALL = 1;
    private static final String AUTHORITY = "com.huawei.numberidentity.updatebackup";
    private static final String AUTO_UPDATE = "auto_update";

    private static final String BACKUP_START = "backup_start";
    private static final String BACKUP_QUERY = "backup_query";
    private static final String BACKUP_COMPLETE = "backup_complete";
    private static final String RECOVER_START = "backup_recover_start";
    private static final String RECOVER_COMPLETE = "backup_recover_complete";

    private static final String KEY_URI_LIST = "uri_list";
    private static final String KEY_URI_LIST_NEED_COUNT = "uri_list_need_count";
    private static final String KEY_PERMITTED = "permit";

    private static UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        sUriMatcher.addURI(AUTHORITY, AUTO_UPDATE, MATCH_ALL);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        HwLog.i(LOG_TAG, "call start:" + method);
        // A null method name is logged and gets a null reply; an unrecognised name falls to the
        // default branch and also gets null.
        if (null == method) {
            return null;
        }
        Bundle bundle = null;
        switch (method) {
            case BACKUP_START:
                bundle = handleBackupStart();
                break;
            case BACKUP_QUERY:
                bundle = handleBackupQuery();
                break;
            case BACKUP_COMPLETE:
                bundle = handleBackupComplete();
                break;
            case RECOVER_START:
                bundle = handleBackupRecoverStart(extras);
                break;
            case RECOVER_COMPLETE:
                bundle = handleBackupRecoverComplete();
                break;
            default:
                break;
        }
        return bundle;
    }

    /**
     * 处理备份启动消息
     */
    private Bundle handleBackupStart() {
        HwLog.i(LOG_TAG, "handleBackupStart");
        // no process
        return null;
    }

    /**
     * 处理备份数据
     */
    @SuppressWarnings({"squid:S2095", "squid:S1192"})
    private Bundle handleBackupQuery() {
        HwLog.i(LOG_TAG, "handleBackupQuery start");
        // Both lists are created as ArrayList so the casts to ArrayList when putting them in the
        // bundle cannot fail.
        List<String> backupList = new ArrayList<>();
        // 备份URI列表
        backupList.add("content://" + AUTHORITY + "/" + AUTO_UPDATE);
        List<String> needCount = new ArrayList<>();
        // 备份URI统计计数列表
        needCount.add("content://" + AUTHORITY + "/" + AUTO_UPDATE);
        Bundle bundle = new Bundle();
        // The caller receives the URIs to back up under "uri_list" and the URIs to count under
        // "uri_list_need_count"; both lists hold the same single auto_update URI.
        bundle.putStringArrayList(KEY_URI_LIST, (ArrayList<String>) backupList);
        bundle.putStringArrayList(KEY_URI_LIST_NEED_COUNT, (ArrayList<String>) needCount);
        return bundle;
    }

    /**
     * 处理备份完成
     */
    private Bundle handleBackupComplete() {
        HwLog.i(LOG_TAG, "handleBackupComplete");
        // no process
        return null;
    }

    /**
     * 处理恢复开始
     */
    @SuppressWarnings({"squid:S2095", "squid:S1192"})
    private Bundle handleBackupRecoverStart(Bundle extras) {
        HwLog.i(LOG_TAG, "handleBackupRecoverStart");

        // Without extras there is no URI list to echo back, so no permission bundle is returned.
        if (extras == null) {
            HwLog.w(LOG_TAG, "Can not recover when extras is null");
            return null;
        }
        // If getStringArrayList throws, this empty list is what gets returned; if the key is
        // simply absent, getStringArrayList returns null and null is put in the reply.
        List<String> recoveryList = new ArrayList<>();
        try {
            recoveryList = extras.getStringArrayList(KEY_URI_LIST);
        } catch (ArrayIndexOutOfBoundsException e) {
            HwLog.e(LOG_TAG, "recoveryList ArrayIndexOutOfBoundsException");
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(KEY_URI_LIST, (ArrayList<String>) recoveryList);
        // Restore is permitted whenever extras is non-null, whatever URIs the list holds.
        bundle.putBoolean(KEY_PERMITTED, true);
        return bundle;
    }

    /**
     * 处理恢复结束
     */
    private Bundle handleBackupRecoverComplete() {
        HwLog.i(LOG_TAG, "handleBackupRecoverComplete");
        // no process
        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @SuppressWarnings({"squid:S2095", "squid:S1774"})
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        Context context = getContext();
        // Both checks come first because getItem needs the context and match() needs a URI.
        if (context == null || (uri == null)) {
            HwLog.i(LOG_TAG, "context or Uri is null");
            return null;
        }

        HwLog.i(LOG_TAG, "query enter with uri: " + uri);
        if (sUriMatcher.match(uri) == MATCH_ALL) {
            // The cursor has a single column named auto_update and gets exactly one row.
            MatrixCursor cursor = new MatrixCursor(new String[] {AUTO_UPDATE});

            // The stored value is read through UpdateUtil on every query; nothing is cached in the
            // provider.
            int autoUpdate = UpdateUtil.getItem(context);
            cursor.addRow(new Object[] {autoUpdate});
            return cursor;
        } else {
            HwLog.e(LOG_TAG, "query fail, invalid query uri = " + uri);
        }
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Context context = getContext();
        // A null values object is rejected here because the auto_update value is read from it.
        if (context == null || (uri == null) || (values == null)) {
            HwLog.i(LOG_TAG, "context or uri is null");
            return null;
        }
        HwLog.i(LOG_TAG, "insert enter with uri: " + uri);
        if (sUriMatcher.match(uri) == MATCH_ALL) {
            // getAsInteger yields null when the key is missing or cannot be converted; then no
            // updater item changes.
            Integer value = values.getAsInteger(AUTO_UPDATE);
            if (value != null) {
                int autoUpdate = value.intValue();
                // apply the same setting to updater items 1, 3 and 4
                UpdateUtil.setUpdaterItem(context, 1,
                        autoUpdate);
                UpdateUtil.setUpdaterItem(context, 3, autoUpdate);
                UpdateUtil.setUpdaterItem(context, 4, autoUpdate);
            }
            // The URI is returned on a matching path even when no value was written, so a non-null
            // result does not prove a write happened.
            return uri;
        } else {
            HwLog.e(LOG_TAG, "insert fail, invalid insert uri = " + uri);
        }
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletion is not supported; zero rows are reported.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Updates go through insert() instead; this always reports zero rows changed.
        return 0;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        // No file access is offered; the setting is only exposed through query() and insert().
        return null;
    }
}

/*
 * A one-shot task that asks the cloud for the newest version of one file type and, when it is
 * newer than the updater's current version, fetches and verifies it. handleDownloadRequest queues
 * instances on one shared single-thread executor, so runs happen one at a time in submission
 * order. runInternal validates the cloud response, compares versions, obtains the file by
 * downloading it or by copying a pushed file into device-protected cache, and checks it against
 * the version and digest. Its finally block reports the outcome to the updater's handleComplete,
 * then schedules the next auto update on success or a delayed retry on failure. The Future methods
 * are stubs that report not done and not cancelled and return null.
 */
package com.huawei.numberidentity.update;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.numberidentity.update.utils.FileDownloadUtil;
import com.huawei.numberidentity.util.HwLog;
import com.huawei.numberidentity.util.SharePreferenceUtil;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 协议值文件处理相关
 */
public class DownloadProcessor implements RunnableFuture<Object> {
    private static final long UNKNOWN_VALUE = -1L;
    private static final int MAX_RETRY_TIMES = 3;
    private static final String TAG = "DownloadService";
    private static final String PREFS_PUSH_FILE = "push_file";
    /**
     * Static and single-threaded, so downloads for all file types share one queue and never run
     * concurrently.
     */
    private static ExecutorService sExecutorService = Executors.newSingleThreadExecutor();
    private Context mContext;
    private IUpdate mUpdater;
    private long mVer;
    private int mFileId;

    private File mDownLoadedFile;

    public DownloadProcessor(Context context, int fileId, File downloadFile) {
        mContext = context;
        mFileId = fileId;
        mUpdater = UpdateHelper.getUpdaterInstance(fileId, context);
        // With no updater for this file id the current version is taken as -1.
        mVer = mUpdater == null ? UNKNOWN_VALUE : mUpdater.getCurVer();
        mDownLoadedFile = downloadFile;
    }

    private static ExecutorService getExecutorService() {
        return sExecutorService;
    }

    /**
     * 启动下载
     */
    public static void handleDownloadRequest(Context context, int fileId, File downloadedFile) {
        // Failures to queue or build the task are only logged, so callers such as the job service
        // never see an exception.
        try {
            getExecutorService().execute(
                    new DownloadProcessor(context, fileId, downloadedFile));
        } catch (RejectedExecutionException e) {
            HwLog.e(TAG, "Failed to excetute job. type:" + fileId);
        } catch (Throwable t) {
            HwLog.e(TAG, "Failed to run job. type:" + fileId + " exception:" + t.getClass().getName());
        }
    }

    /**
     * Overrides methods of  <code>RunnableFuture</code>.
     * <p>
     * Provided by RunnableFuture, not normally called directly.
     * Do network request to check update and download the file.
     * </p>
     */
    @Override
    public void run() {
        runInternal();
    }

    public void runInternal() {
        long newVer = UNKNOWN_VALUE;
        // Stays empty if validation fails, so handleComplete then receives an empty version with
        // isSuccess false.
        String newVerStr = "";
        DownloadResponse response = null;

        File realDownLoadFile = null;
        String strType = String.valueOf(mFileId);
        String curVerStr = String.valueOf(mVer);
        String fileName = null;

        boolean isSuccess = false;
        try {
            HwLog.i(TAG, "S1:request ver from cloud,current ver =" + curVerStr + ",type=" + strType);
            response = FileDownloadUtil.queryCloudFileInfo(mContext, strType, MAX_RETRY_TIMES);
            // A return inside the try still runs the finally block, so each early exit below
            // reports failure to the updater and schedules a retry.
            if (response == null || !strType.equals(response.getFieldId())) {
                HwLog.e(TAG, "S1.1:response is null, or response's fieldId is not equals fileID.");
                return;
            }

            if (TextUtils.isEmpty(response.getVer()) || TextUtils.isEmpty(response.getDigest())) {
                HwLog.e(TAG, "S1.1:response's ver is empty, or response's digest is empty.");
                return;
            }

            if (TextUtils.isEmpty(response.getFileName()) || TextUtils.isEmpty(response.getDownloadUrl())
                    || !FileDownloadUtil.isFileNameValid(response.getFileName())) {
                HwLog.e(TAG, "S1.1:response's file name is empty, or response's download url is empty.");
                return;
            }

            // 任何的时候都进行版本比对,需要更新才进行下载操作
            newVerStr = response.getVer();
            // A non-numeric version throws here and is caught below as a failure.
            newVer = Long.parseLong(newVerStr);
            // For example, current 5 and server 7 triggers a fetch; server 5 or 3 skips the fetch
            // and counts as success.
            if (mVer < newVer) {
                // Device-protected storage keeps the cache usable before the user unlocks the
                // device.
                File cacheDir = mContext.createDeviceProtectedStorageContext().getCacheDir();
                String fileDir = cacheDir.getPath();
                if (mDownLoadedFile == null) {
                    HwLog.i(TAG, "S2:download file from cloud,need to update,ver = " + newVerStr + ",type=" + strType);
                    realDownLoadFile = FileDownloadUtil.downloadFile(response.getDownloadUrl(), cacheDir,
                            response.getFileName(), MAX_RETRY_TIMES);
                } else {
                    if (mDownLoadedFile.exists()) {
                        HwLog.i(TAG, "S2:copy file from push dir,update,ver = " + newVerStr + ",type=" + strType);
                        if (!FileDownloadUtil.copyFileToDstDir(mDownLoadedFile, cacheDir, response.getFileName())) {
                            return;
                        }
                        // The path is rebuilt from the same directory and server file name that
                        // the copy used as its destination.
                        realDownLoadFile = new File(fileDir + File.separator + response.getFileName());
                    } else {
                        // A pushed file that has vanished ends the run as a failure.
                        return;
                    }
                }

                //验证文件数字签名是否正确
                if (FileDownloadUtil.checkDownloadFile(realDownLoadFile, response.getVer(), response.getDigest())) {
                    // Success is set only after the check passes; a failed check still hands the
                    // unverified file to handleComplete, but with isSuccess false.
                    isSuccess = true;
                    HwLog.i(TAG, "S2.1 :download file from cloud success,new version = " + newVerStr + ",type=" + strType);
                } else {
                    HwLog.e(TAG, "S2.2:download file from cloud, verify failed,type=" + strType);
                }
            } else {
                HwLog.i(TAG, "S1.2:request ver from cloud,no need to update,server version = " + newVerStr + ",type=" + strType);
                isSuccess = true;
                // The version is reset to the current one so the updater records no change even if
                // the server reported an older version.
                newVerStr = curVerStr;
            }
        } catch (Throwable e) {
            HwLog.e(TAG, "unexpected error during download!" + e.getClass().getName());
        } finally {
            fileName = null;
            // The file name is taken from the response even on failure, and stays null when no
            // response arrived.
            if (response != null && response.getFileName() != null) {
                fileName = response.getFileName();
            }
            HwLog.i(TAG, "S3:download file from cloud finished,result =" + isSuccess + " file name:" + fileName + ",type=" + strType);

            //文件写配置成功，删除该文件
            boolean result = mUpdater.handleComplete(isSuccess, newVerStr, realDownLoadFile, fileName);
            // The pushed file and its "push_file" preference entry are removed only after the
            // updater accepts the result; on failure both are kept.
            if (result && mDownLoadedFile != null && mDownLoadedFile.exists()) {
                FileDownloadUtil.deleteFile(mDownLoadedFile);
                SharePreferenceUtil.remove(mContext, PREFS_PUSH_FILE);
                HwLog.i(TAG, "S3.1 :push file from cloud success,new version = " + newVerStr + ",type=" + strType);
            }

            // Exactly one scheduling call is made per run: the regular auto update after success,
            // or a delayed retry after failure.
            if (result) {
                mUpdater.scheduleAutoUpdate();
            } else {
                mUpdater.reScheduleDelay();
            }
        }
    }

    /**
     * Overrides methods of <code>RunnableFuture</code>.
     * <p>
     * Provided by RunnableFuture, not normally called directly.
     * Empty implementation, since we do not support cancel.
     * </p>
     */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Queued tasks cannot be withdrawn; this always refuses.
        return false;
    }

    /**
     * Overrides methods of <code>RunnableFuture</code>.
     * <p>
     * Provided by RunnableFuture, not normally called directly.
     * Empty implementation, since we do not support cancel.
     * </p>
     */
    @Override
    public boolean isCancelled() {
        // Always false, because cancel() never succeeds.
        return false;
    }

    /**
     * Overrides methods of <code>RunnableFuture</code>.
     * <p>
     * Provided by RunnableFuture, not normally called directly.
     * Empty implementation, since we do not support cancel.
     * </p>
     */
    @Override
    public boolean isDone() {
        // Reports not done even after run() has finished, since completion is not tracked.
        return false;
    }

    /**
     * Overrides methods of <code>RunnableFuture</code>.
     * <p>
     * Provided by RunnableFuture, not normally called directly.
     * Empty implementation, since we do not support cancel.
     * </p>
     */
    @Override
    public Object get() throws InterruptedException, ExecutionException {
        // Returns null at once without waiting for the run to finish.
        return null;
    }

    /**
     * Overrides methods of <code>RunnableFuture</code>.
     * <p>
     * Provided by RunnableFuture, not normally called directly.
     * Empty implementation, since we do not support cancel.
     * </p>
     */
    @Override
    public Object get(long timeout, TimeUnit unit)  throws InterruptedException, ExecutionException, TimeoutException {
        // Ignores the timeout and returns null immediately.
        return null;
    }
}

/*
 * Immutable holder of one file id, which DownloadResponse URL-encodes into its file info query.
 */
package com.huawei.numberidentity.update;

/**
 * Asks the config server about one data file.
 */
public class DownloadRequest {
    private final String mFileId;

    public DownloadRequest(String fileId) {
        mFileId = fileId;
    }

    public String getFileId() {
        return mFileId;
    }
}

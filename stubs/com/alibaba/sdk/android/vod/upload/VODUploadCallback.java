// Stand-in for Aliyun VOD upload: upload events (delivered on the main thread); override the ones wanted.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

public abstract class VODUploadCallback {
    public void onUploadStarted(UploadFileInfo info) {}
    public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {}
    public void onUploadSucceed(UploadFileInfo info) {}
    public void onUploadFailed(UploadFileInfo info, String code, String message) {}
    public void onUploadRetry(String code, String message) {}
    public void onUploadRetryResume() {}
    public void onUploadTokenExpired() {}
}

// Stand-in for Aliyun VOD upload: the upload client.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

public interface VODUploadClient {
    void init(VODUploadCallback callback);

    void addFile(String filePath, String endpoint, String bucket, String object);

    void clearFiles();

    void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress);

    void start();
}

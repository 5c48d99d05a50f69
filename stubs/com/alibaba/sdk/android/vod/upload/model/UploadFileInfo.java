// Stand-in for Aliyun VOD upload: one queued file and where it goes.
package com.alibaba.sdk.android.vod.upload.model;

public class UploadFileInfo {
    private final String filePath, endpoint, bucket, object;

    public UploadFileInfo(String filePath, String endpoint, String bucket, String object) {
        this.filePath = filePath;
        this.endpoint = endpoint;
        this.bucket = bucket;
        this.object = object;
    }

    public String getFilePath() { return filePath; }
    public String getEndpoint() { return endpoint; }
    public String getBucket() { return bucket; }
    public String getObject() { return object; }
}

/*
 * Carries three strings, UploadAddress, VideoId and UploadAuth, each behind a plain getter and
 * setter with no checks, and each null until set.
 */
package com.telnebex.motorsport.bean.community;

public class CreateVodUploadBean {
    /**
     * The field names start with capitals and the parameters differ only in case, so the setters
     * can assign without a this. prefix.
     */
    private String UploadAddress;
    private String VideoId;
    private String UploadAuth;


    public String getUploadAddress() {
        return UploadAddress;
    }

    public void setUploadAddress(String uploadAddress) {
        UploadAddress = uploadAddress;
    }

    public String getVideoId() {
        return VideoId;
    }

    public void setVideoId(String videoId) {
        VideoId = videoId;
    }

    public String getUploadAuth() {
        return UploadAuth;
    }

    public void setUploadAuth(String uploadAuth) {
        UploadAuth = uploadAuth;
    }
}

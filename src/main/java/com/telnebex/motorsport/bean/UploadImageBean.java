/*
 * Upload result with an int code and a nested save_name, plus a videoImage flag that is set
 * locally.
 */
package com.telnebex.motorsport.bean;

public class UploadImageBean {
    private int code;
    private DataBean data;
    /**
     * The only field with a setter; code and data are filled only by reflection.
     */
    private boolean videoImage;
    public int getCode() { return code; }
    public DataBean getData() { return data; }
    public boolean isVideoImage() { return videoImage; }
    public void setVideoImage(boolean videoImage) { this.videoImage = videoImage; }
    public static class DataBean {
        private String save_name;
        public String getSave_name() { return save_name; }
    }
}

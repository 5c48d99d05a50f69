// Stand-in for PictureSelector 2.x: one picked file (original, compressed and app-readable paths).
package com.luck.picture.lib.entity;

/**
 * Unlike PictureSelector's LocalMedia, these fields are final and have no setters.
 */
public class LocalMedia {
    private final String path, compressPath, androidQToPath, mimeType;

    public LocalMedia(String path, String compressPath, String androidQToPath, String mimeType) {
        this.path = path;
        this.compressPath = compressPath;
        this.androidQToPath = androidQToPath;
        this.mimeType = mimeType;
    }

    public String getPath() { return path; }
    public String getCompressPath() { return compressPath; }
    public String getAndroidQToPath() { return androidQToPath; }
    public String getMimeType() { return mimeType; }
}

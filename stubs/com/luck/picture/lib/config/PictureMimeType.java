// Stand-in for PictureSelector 2.x: which kind of media to pick.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    public static int ofImage() { return TYPE_IMAGE; }

    public static int ofVideo() { return TYPE_VIDEO; }
}

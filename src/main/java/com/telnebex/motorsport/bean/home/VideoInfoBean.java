/*
 * Holds file_url, name, image and intro; it is Serializable and every field has a setter, so an
 * instance can be built by hand or passed through Java serialization.
 */
package com.telnebex.motorsport.bean.home;

import java.io.Serializable;

public class VideoInfoBean implements Serializable {
    private String file_url;
    private String name;
    private String image;
    private String intro;
    public String getFile_url() { return file_url; }
    public void setFile_url(String file_url) { this.file_url = file_url; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getIntro() { return intro; }
    public void setIntro(String intro) { this.intro = intro; }
}

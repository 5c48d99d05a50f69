/*
 * Holds one category entry of id, name and image, all Strings with getters only.
 */
package com.telnebex.motorsport.bean.home;

public class InformationCategoryBean {
    private String id;
    private String name;
    private String image;
    public String getId() { return id; }
    public String getName() { return name; }
    public String getImage() { return image; }
}

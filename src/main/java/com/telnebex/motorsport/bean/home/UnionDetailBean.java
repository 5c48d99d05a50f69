/*
 * Holds img, name and content for one entry as read-only Strings.
 */
package com.telnebex.motorsport.bean.home;

public class UnionDetailBean {
    private String img;
    private String name;
    private String content;
    public String getImg() { return img; }
    public String getName() { return name; }
    public String getContent() { return content; }
}

/*
 * Holds one shop category with a name, category_id, icon and a list of Serializable child
 * categories; the top level has setters, the children do not.
 */
package com.telnebex.motorsport.bean.home;

import java.io.Serializable;
import java.util.List;

public class SportShopTypeBean implements Serializable {
    private String name;
    private int category_id;
    /**
     * icon is an int, not a String like the image fields elsewhere, and its setter lets code
     * assign it locally.
     */
    private int icon;
    private List<ChildrenBean> children;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getCategory_id() { return category_id; }
    public void setCategory_id(int category_id) { this.category_id = category_id; }
    public int getIcon() { return icon; }
    public void setIcon(int icon) { this.icon = icon; }
    public List<ChildrenBean> getChildren() { return children; }
    public static class ChildrenBean implements Serializable {
        private int category_id;
        private String name;
        public int getCategory_id() { return category_id; }
        public String getName() { return name; }
    }
}

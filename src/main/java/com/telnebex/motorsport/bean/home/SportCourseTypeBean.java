/*
 * Models a three-level tree: each type holds children of ChildrenBeanX, and each of those holds
 * children of ChildrenBean. Every level is Serializable, so a whole tree can go through Java
 * serialization.
 */
package com.telnebex.motorsport.bean.home;

import java.io.Serializable;
import java.util.List;

public class SportCourseTypeBean implements Serializable {
    private int id;
    private String name;
    private List<ChildrenBeanX> children;
    public int getId() { return id; }
    public String getName() { return name; }
    public List<ChildrenBeanX> getChildren() { return children; }
    public static class ChildrenBeanX implements Serializable {
        private String name;
        private List<ChildrenBean> children;
        public String getName() { return name; }
        public List<ChildrenBean> getChildren() { return children; }
        /**
         * Only the top and leaf levels carry an int id; the middle level has a name and children
         * but no id.
         */
        public static class ChildrenBean implements Serializable {
            private String name;
            private int id;
            public String getName() { return name; }
            public int getId() { return id; }
        }
    }
}

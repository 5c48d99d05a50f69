/*
 * Three-level tree of id and name pairs, each level holding a list of the next; the top level also
 * serves as a picker row labelled by its name.
 */
package com.telnebex.motorsport.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Province of assets region.json; keys id, name, children at each of the three levels. */
public class JsonAddressBean implements IPickerViewData {
    private String id;
    private String name;
    private List<ChildrenBean> children;
    @Override
    public String getPickerViewText() { return name; }
    public String getId() { return id; }
    public List<ChildrenBean> getChildren() { return children; }
    public static class ChildrenBean {
        /**
         * SerializedName maps the JSON key id onto idX, and likewise name onto nameX, at both
         * lower levels.
         */
        @SerializedName("id")
        private String idX;
        @SerializedName("name")
        private String nameX;
        /**
         * Null if the key is missing; AreaBean has no such list, so it is the last level.
         */
        private List<AreaBean> children;
        public String getIdX() { return idX; }
        public String getNameX() { return nameX; }
        public List<AreaBean> getChildren() { return children; }
        public static class AreaBean {
            @SerializedName("id")
            private String idX;
            @SerializedName("name")
            private String nameX;
            public String getIdX() { return idX; }
            public String getNameX() { return nameX; }
        }
    }
}

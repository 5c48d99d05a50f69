package com.telnebex.motorsport.bean.community;

/** One flag: Kotlin writes it as select (the field) and isSelect (the accessors). */
public class TownTalkBean {
    private String id;
    private String name;
    public boolean select;
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}

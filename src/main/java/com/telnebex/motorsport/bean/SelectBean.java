package com.telnebex.motorsport.bean;

/** One flag: Kotlin reads it as select (the field) and isSelect (the accessors). */
public class SelectBean {
    private String content;
    private String id;
    private int drawable;
    public boolean select;
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public int getDrawable() { return drawable; }
    public void setDrawable(int drawable) { this.drawable = drawable; }
}

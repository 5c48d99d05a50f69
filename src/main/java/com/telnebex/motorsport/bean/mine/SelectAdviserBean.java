/*
 * Read-only entry apart from select, a local flag that starts false and changes only through
 * setSelect. st_id reads 0 when unset.
 */
package com.telnebex.motorsport.bean.mine;

public class SelectAdviserBean {
    private boolean select;
    private int st_id;
    private String real_name;
    private String avatar;
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
    public int getSt_id() { return st_id; }
    public String getReal_name() { return real_name; }
    public String getAvatar() { return avatar; }
}

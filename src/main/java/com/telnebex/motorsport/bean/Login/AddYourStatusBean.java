/*
 * Settable content string and int select; select starts at 0 rather than false because it is an
 * int.
 */
package com.telnebex.motorsport.bean.Login;

public class AddYourStatusBean {
    private String content;
    private int select;
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getSelect() { return select; }
    public void setSelect(int select) { this.select = select; }
}

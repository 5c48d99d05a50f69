/*
 * Adds an image string and a settable int select to what RegisterInfo.InterestBean holds.
 */
package com.telnebex.motorsport.bean.Login;

public class AddYourFavoBean extends RegisterInfo.InterestBean {
    private String image;
    private int select;
    public String getImage() { return image; }
    public int getSelect() { return select; }
    public void setSelect(int select) { this.select = select; }
}

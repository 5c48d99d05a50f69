/*
 * Mutable name and number strings, each null until its setter is called.
 */
package com.telnebex.motorsport.bean;

public class ContactsBean {
    private String name;
    private String number;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
}

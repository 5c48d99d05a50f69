/*
 * Immutable name and color strings, fixed by the only constructor, which takes both.
 */
package com.telnebex.motorsport.bean;

public class LabelsBean {
    private String name;
    private String color;
    public LabelsBean(String name, String color) { this.name = name; this.color = color; }
    public String getName() { return name; }
    public String getColor() { return color; }
}

/*
 * Read-only pair of a name and an int c_id, which reads 0 when unset.
 */
package com.telnebex.motorsport.bean.mine;

public class PracticeCourseTypeBean {
    private String name;
    private int c_id;
    public String getName() { return name; }
    public int getC_id() { return c_id; }
}

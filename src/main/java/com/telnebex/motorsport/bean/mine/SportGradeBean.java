/*
 * Serializable pair of an int is_reach, 0 when unset, and a grand_name string; both are read-only.
 */
package com.telnebex.motorsport.bean.mine;

import java.io.Serializable;

public class SportGradeBean implements Serializable {
    private int is_reach;
    private String grand_name;
    public int getIs_reach() { return is_reach; }
    public String getGrand_name() { return grand_name; }
}

package com.telnebex.motorsport.bean.home;

public class UnionListBean {
    private int all_id;
    public int getAll_id() { return all_id; }
}

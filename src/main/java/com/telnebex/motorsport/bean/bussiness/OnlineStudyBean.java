/*
 * Holds an id pair and a display name for one study entry, each with a plain getter and setter.
 * Both ids are ints that read 0 when never set.
 */
package com.telnebex.motorsport.bean.bussiness;

public class OnlineStudyBean {

    /**
     * ep_id : 1
     * esm_id : 1
     * name : 格斗体适能初级
     */

    private int ep_id;
    private int esm_id;
    private String name;

    public int getEp_id() {
        return ep_id;
    }

    public void setEp_id(int ep_id) {
        this.ep_id = ep_id;
    }

    public int getEsm_id() {
        return esm_id;
    }

    public void setEsm_id(int esm_id) {
        this.esm_id = esm_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

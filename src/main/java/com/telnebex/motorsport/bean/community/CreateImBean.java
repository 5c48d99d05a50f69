/*
 * Holds a single acc_id string behind a getter and setter; it stays null until set.
 */
package com.telnebex.motorsport.bean.community;

public class CreateImBean {
    private String acc_id;


    public String getAcc_id() {
        return acc_id;
    }

    public void setAcc_id(String acc_id) {
        this.acc_id = acc_id;
    }
}

/*
 * Wraps a single integer status behind one getter and setter; it reads 0 until set.
 */
package com.telnebex.motorsport.bean.Login;

public class RegisterStatusBean {

    /**
     * reg_status : 3
     */

    private int reg_status;

    public int getReg_status() {
        return reg_status;
    }

    public void setReg_status(int reg_status) {
        this.reg_status = reg_status;
    }
}

/*
 * Holds the motion id that the start-workout reply returns, with a plain getter and setter.
 */
package com.telnebex.motorsport.bean.sport;

/**
 * 开始运动接口返回Bean
 */

public class MotionStartBean {

    /**
     * 运动开始接口返回数据
     */
    private int motion_id;

    public int getMotion_id() {
        return motion_id;
    }

    public void setMotion_id(int motion_id) {
        this.motion_id = motion_id;
    }


}

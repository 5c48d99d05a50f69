/*
 * Holds six string fields, duration, complete, difficult, training_num, shop_course_id and name,
 * behind plain accessors. Even count-like values such as training_num are strings, so any
 * arithmetic or numeric sorting needs parsing by the caller. The caller must also handle null for
 * any field whose setter was never called.
 */
package com.telnebex.motorsport.bean.mine;

public class PracticeCourseBean {

    private String duration;
    private String complete;
    private String difficult;
    private String training_num;
    /**
     * shop_course_id is a String, while ids in other classes here, such as card_id in
     * MineCarListBean, are ints.
     */
    private String shop_course_id;
    private String name;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getComplete() {
        return complete;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    public String getDifficult() {
        return difficult;
    }

    public void setDifficult(String difficult) {
        this.difficult = difficult;
    }

    public String getTraining_num() {
        return training_num;
    }

    public void setTraining_num(String training_num) {
        this.training_num = training_num;
    }

    public String getShop_course_id() {
        return shop_course_id;
    }

    public void setShop_course_id(String shop_course_id) {
        this.shop_course_id = shop_course_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

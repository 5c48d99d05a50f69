/*
 * Holds a user_id and five string measures, abdominal_muscle, pectoral_muscle, cardiopulmonary,
 * lower_limbs and hip_joint, behind plain getters and setters. All of them are strings, so any
 * numeric reading must be parsed by the caller, and each one is null until its setter runs.
 */
package com.telnebex.motorsport.bean.mine;

public class BodySideBean {

    /**
     * user_id is a String here, while AllMotionBean in MineSportDateBean stores user_id as an int,
     * so a value passed between them needs conversion.
     */
    private String user_id;
    private String abdominal_muscle;
    private String pectoral_muscle;
    private String cardiopulmonary;
    private String lower_limbs;
    private String hip_joint;

    public String getHip_joint() {
        return hip_joint;
    }

    public void setHip_joint(String hip_joint) {
        this.hip_joint = hip_joint;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAbdominal_muscle() {
        return abdominal_muscle;
    }

    public void setAbdominal_muscle(String abdominal_muscle) {
        this.abdominal_muscle = abdominal_muscle;
    }

    public String getPectoral_muscle() {
        return pectoral_muscle;
    }

    public void setPectoral_muscle(String pectoral_muscle) {
        this.pectoral_muscle = pectoral_muscle;
    }

    public String getCardiopulmonary() {
        return cardiopulmonary;
    }

    public void setCardiopulmonary(String cardiopulmonary) {
        this.cardiopulmonary = cardiopulmonary;
    }

    public String getLower_limbs() {
        return lower_limbs;
    }

    public void setLower_limbs(String lower_limbs) {
        this.lower_limbs = lower_limbs;
    }
}

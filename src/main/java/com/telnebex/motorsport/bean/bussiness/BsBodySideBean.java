/*
 * Holds one user's set of five body-area scores keyed by user_id. Each score is stored as an int
 * with a plain getter and setter and no range check.
 */
package com.telnebex.motorsport.bean.bussiness;

public class BsBodySideBean {
    /**
     * user_id : 40
     * abdominal_muscle : 30
     * pectoral_muscle : 60
     * cardiopulmonary : 46
     * lower_limbs : 30
     * hip_joint : 30
     */

    private int user_id;
    /**
     * Scores are whole numbers. The sample values fall between 30 and 60, but nothing here limits
     * them, so a negative or very large value is stored as given. Any score left unset, and
     * user_id too, reads as 0, which callers cannot tell apart from a real zero.
     */
    private int abdominal_muscle;
    private int pectoral_muscle;
    private int cardiopulmonary;
    private int lower_limbs;
    private int hip_joint;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getAbdominal_muscle() {
        return abdominal_muscle;
    }

    public void setAbdominal_muscle(int abdominal_muscle) {
        this.abdominal_muscle = abdominal_muscle;
    }

    public int getPectoral_muscle() {
        return pectoral_muscle;
    }

    public void setPectoral_muscle(int pectoral_muscle) {
        this.pectoral_muscle = pectoral_muscle;
    }

    public int getCardiopulmonary() {
        return cardiopulmonary;
    }

    public void setCardiopulmonary(int cardiopulmonary) {
        this.cardiopulmonary = cardiopulmonary;
    }

    public int getLower_limbs() {
        return lower_limbs;
    }

    public void setLower_limbs(int lower_limbs) {
        this.lower_limbs = lower_limbs;
    }

    public int getHip_joint() {
        return hip_joint;
    }

    public void setHip_joint(int hip_joint) {
        this.hip_joint = hip_joint;
    }
}

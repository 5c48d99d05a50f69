/*
 * Carries the profile values gathered at registration as public fields with no accessors, so
 * callers read and assign them directly. The nested type pairs a numeric id with a display name
 * behind a getter and setter.
 */
package com.telnebex.motorsport.bean.Login;

public class RegisterInfo {

    /**
     * nikname : 229
     * sex : 1
     * birthday : 1993-12-22
     * height : 1.7
     * weight : 50
     * exercise_status : 1
     * exercise_target : 1
     * avatar : avatar.JPEG
     */

    public String nikname;
    public int sex;
    public String birthday;
    /**
     * Height and weight are doubles, so fractional values such as the sample 1.7 keep their
     * decimals.
     */
    public double height;
    public double weight;
    public int exercise_status;
    public int exercise_target;
    public String avatar;
    public String address;

    public static class InterestBean {
        /**
         * scc_id : 30
         * name :  泰拳
         */

        private int scc_id;
        private String name;

        public int getScc_id() {
            return scc_id;
        }

        public void setScc_id(int scc_id) {
            this.scc_id = scc_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

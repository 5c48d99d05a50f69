/*
 * Gathers a staff member's home-screen figures into one object: a course count and ranking at the
 * top, plus three nested objects for staff details, user counts and plan progress. Each nested
 * type is a separate static class with its own getters and setters, so a binder that maps by field
 * name can fill the whole tree from a nested payload like the sample. The parent only holds
 * references and computes nothing from the nested values.
 */
package com.telnebex.motorsport.bean.bussiness;

public class BsHomeDateBean {

    /**
     * course_num : 90
     * ranking : 50%
     * staff_info : {"real_name":"真实姓名","group_id":200,"name":"示例用户","avatar":"http://img4.imgtn.bdimg.com/it/u=1585189711,2400146609&fm=26&gp=0.jpg"}
     * user_num : {"membership_num":20,"sneak_num":10}
     * plan : {"sneak_target":20,"membership_target":10,"sneak_finish":10,"membership_finish":5}
     */

    private int course_num;
    /**
     * ranking is a String rather than a number because the sample value carries a percent sign, as
     * in 50%.
     */
    private String ranking;
    /**
     * The three nested objects stay null until set, so callers must check them before reading
     * their fields.
     */
    private StaffInfoBean staff_info;
    private UserNumBean user_num;
    private PlanBean plan;

    public int getCourse_num() {
        return course_num;
    }

    public void setCourse_num(int course_num) {
        this.course_num = course_num;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public StaffInfoBean getStaff_info() {
        return staff_info;
    }

    public void setStaff_info(StaffInfoBean staff_info) {
        this.staff_info = staff_info;
    }

    public UserNumBean getUser_num() {
        return user_num;
    }

    public void setUser_num(UserNumBean user_num) {
        this.user_num = user_num;
    }

    public PlanBean getPlan() {
        return plan;
    }

    public void setPlan(PlanBean plan) {
        this.plan = plan;
    }

    /**
     * Staff details: group_id is the only numeric field, and the other three are Strings, with
     * avatar holding an image URL in the sample.
     */
    public static class StaffInfoBean {
        /**
         * real_name : 真实姓名
         * group_id : 200
         * name : 示例用户
         * avatar : http://img4.imgtn.bdimg.com/it/u=1585189711,2400146609&fm=26&gp=0.jpg
         */

        private String real_name;
        private int group_id;
        private String name;
        private String avatar;

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }
    }

    /**
     * Two counts that default to 0 when absent, matching this class's sample values.
     */
    public static class UserNumBean {
        /**
         * membership_num : 0
         * sneak_num : 0
         */
        private int membership_num;
        private int sneak_num;

        public int getMembership_num() {
            return membership_num;
        }

        public void setMembership_num(int membership_num) {
            this.membership_num = membership_num;
        }

        public int getSneak_num() {
            return sneak_num;
        }

        public void setSneak_num(int sneak_num) {
            this.sneak_num = sneak_num;
        }
    }

    /**
     * Targets paired with finished counts. Any progress ratio must be computed by the caller; for
     * example, the sample's 10 of 20 and 5 of 10 both give 50%.
     */
    public static class PlanBean {
        /**
         * sneak_target : 20
         * membership_target : 10
         * sneak_finish : 10
         * membership_finish : 5
         */
        private int sneak_target;
        private int membership_target;
        private int sneak_finish;
        private int membership_finish;

        public int getSneak_target() {
            return sneak_target;
        }

        public void setSneak_target(int sneak_target) {
            this.sneak_target = sneak_target;
        }

        public int getSneak_finish() {
            return sneak_finish;
        }

        public void setSneak_finish(int sneak_finish) {
            this.sneak_finish = sneak_finish;
        }

        public int getMembership_target() {
            return membership_target;
        }

        public void setMembership_target(int membership_target) {
            this.membership_target = membership_target;
        }

        public int getMembership_finish() {
            return membership_finish;
        }

        public void setMembership_finish(int membership_finish) {
            this.membership_finish = membership_finish;
        }
    }
}

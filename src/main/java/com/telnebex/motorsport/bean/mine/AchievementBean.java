/*
 * Holds avatar, nickname and consume_calorie, all Strings, so the calorie value stays text.
 */
package com.telnebex.motorsport.bean.mine;

public class AchievementBean {
    private String avatar;
    private String nickname;
    private String consume_calorie;
    public String getAvatar() { return avatar; }
    public String getNickname() { return nickname; }
    public String getConsume_calorie() { return consume_calorie; }
}

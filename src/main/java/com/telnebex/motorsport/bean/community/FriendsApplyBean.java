/*
 * Request row with int msg_id and status plus avatar, nickname and remark strings.
 */
package com.telnebex.motorsport.bean.community;

public class FriendsApplyBean {
    private int msg_id;
    private int status;
    private String avatar;
    private String nickname;
    private String remark;
    public int getMsg_id() { return msg_id; }
    public int getStatus() { return status; }
    /**
     * status is the only mutable field, so it can be updated in place.
     */
    public void setStatus(int status) { this.status = status; }
    public String getAvatar() { return avatar; }
    public String getNickname() { return nickname; }
    public String getRemark() { return remark; }
}

/*
 * Read-only record with int cle_id and status and strings cle_name, remind_time and content;
 * status cannot be changed after filling.
 */
package com.telnebex.motorsport.bean.bussiness;

public class ClearManagerBean {
    private int cle_id;
    private String cle_name;
    private String remind_time;
    private String content;
    private int status;
    public int getCle_id() { return cle_id; }
    public String getCle_name() { return cle_name; }
    public String getRemind_time() { return remind_time; }
    public String getContent() { return content; }
    public int getStatus() { return status; }
}

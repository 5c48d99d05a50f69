/*
 * Groups sixteen public fields that callers read and write directly, with no accessors. Every
 * field but type is a String, so values such as start_time or total are not parsed here.
 */
package com.telnebex.motorsport.bean.home;

public class SalesRoomListCommentBean {

    public String id;
    public String staff_id;
    public String schedule_id;
    public String schedule_date;
    public String start_time;
    public String end_time;
    public String number;
    public String is_schedule;
    public String va_type;
    public String name;
    public String file_url;
    public String logo;
    public String school_time;
    public String course_type;
    public int type;
    public String total;

}

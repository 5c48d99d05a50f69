/*
 * Public-field record of a labelled date range with a type code and a selection flag that starts
 * false.
 */
package com.telnebex.motorsport.bean;

public class SportHistoryTimeBean {
    public int type;
    public String text;
    public String start_date;
    public String end_date;
    public boolean select;
}

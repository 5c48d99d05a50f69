/*
 * An int id and seven string lists, one for each weekday from monday to sunday.
 */
package com.telnebex.motorsport.bean.bussiness;

import java.util.List;

public class WorkTimeBean {
    private int id;
    /**
     * Each getter returns the stored list itself, so a caller's edits change this bean; a day
     * missing from the data gives null.
     */
    private List<String> monday;
    private List<String> tuesday;
    private List<String> wednesday;
    private List<String> thursday;
    private List<String> friday;
    private List<String> saturday;
    private List<String> sunday;
    public int getId() { return id; }
    public List<String> getMonday() { return monday; }
    public List<String> getTuesday() { return tuesday; }
    public List<String> getWednesday() { return wednesday; }
    public List<String> getThursday() { return thursday; }
    public List<String> getFriday() { return friday; }
    public List<String> getSaturday() { return saturday; }
    public List<String> getSunday() { return sunday; }
}

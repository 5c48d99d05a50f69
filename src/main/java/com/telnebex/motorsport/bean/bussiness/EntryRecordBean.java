/*
 * Pairs an entrance time with a leave time as longs, since the sample values exceed the int range.
 * Nothing checks that the leave time follows the entrance time.
 */
package com.telnebex.motorsport.bean.bussiness;

public class EntryRecordBean {

    /**
     * entrance_time : 156757489948
     * leave_time : 1567574499493
     */

    private long entrance_time;
    private long leave_time;

    public long getEntrance_time() {
        return entrance_time;
    }

    public void setEntrance_time(long entrance_time) {
        this.entrance_time = entrance_time;
    }

    public long getLeave_time() {
        return leave_time;
    }

    public void setLeave_time(long leave_time) {
        this.leave_time = leave_time;
    }
}

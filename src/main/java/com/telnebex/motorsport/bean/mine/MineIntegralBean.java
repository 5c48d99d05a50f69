/*
 * Read-only points summary: a total kept as a String plus a list of IntegralBean entries, each
 * with its own integral amount and add_time as text. Nothing here sums the entries or checks them
 * against total_integral.
 */
package com.telnebex.motorsport.bean.mine;

import java.util.List;

public class MineIntegralBean {
    private String total_integral;
    private List<IntegralBean> integral;
    public String getTotal_integral() { return total_integral; }
    /**
     * Returns the stored list itself, or null when it was never set; there is no empty-list
     * default.
     */
    public List<IntegralBean> getIntegral() { return integral; }
    public static class IntegralBean {
        private String channel;
        private String purpose;
        private String integral;
        private String add_time;
        public String getChannel() { return channel; }
        public String getPurpose() { return purpose; }
        public String getIntegral() { return integral; }
        public String getAdd_time() { return add_time; }
    }
}

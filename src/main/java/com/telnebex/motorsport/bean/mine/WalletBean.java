/*
 * Read-only balance string plus a list of LogBean entries, each with a name, a money string and an
 * add_time. Nothing checks the entries against the balance.
 */
package com.telnebex.motorsport.bean.mine;

import java.util.List;

public class WalletBean {
    private String balance;
    private List<LogBean> log;
    public String getBalance() { return balance; }
    public List<LogBean> getLog() { return log; }
    public static class LogBean {
        private String log_name;
        private String money;
        private String add_time;
        public String getLog_name() { return log_name; }
        public String getMoney() { return money; }
        public String getAdd_time() { return add_time; }
    }
}

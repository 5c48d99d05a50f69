/*
 * Read-only set of four String values with getters only; each one is null until something sets it.
 */
package com.telnebex.motorsport.bean.mine;

public class SafeBean {
    private String mobile;
    private String weixin;
    private String qq;
    private String password;
    public String getMobile() { return mobile; }
    public String getWeixin() { return weixin; }
    public String getQq() { return qq; }
    public String getPassword() { return password; }
}

/*
 * Holds the values of one login result as plain mutable fields, each read and written through a
 * matching getter and setter with no checks or conversion. The snake_case field names match the
 * keys in the sample comment below, so code that binds by field name can fill an instance directly
 * from such a payload.
 */
package com.telnebex.motorsport.bean.Login;

public class LoginBean {

    /**
     * token : <token>
     * acc_token : <acc_token>
     * acc_id : <acc_id>
     * login_type : 1
     * info_code : 1
     * info_msg : [1]
     */
    private int is_supervisor;
    /**
     * The int fields here default to 0 when never set, so a missing value and a real 0 read the
     * same.
     */
    private int role_id;
    /**
     * String fields stay null until set, so callers reading them should expect null.
     */
    private String no_sn;
    private String acc_id;
    private String acc_token;
    private int info_code;
    private String info_msg;
    private String login_type;
    private String token;

    public int getIs_supervisor() {
        return is_supervisor;
    }

    public void setIs_supervisor(int is_supervisor) {
        this.is_supervisor = is_supervisor;
    }

    public int getRole_id() {
        return role_id;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public String getNo_sn() {
        return no_sn;
    }

    public void setNo_sn(String no_sn) {
        this.no_sn = no_sn;
    }

    public String getAcc_id() {
        return acc_id;
    }

    public void setAcc_id(String acc_id) {
        this.acc_id = acc_id;
    }

    public String getAcc_token() {
        return acc_token;
    }

    public void setAcc_token(String acc_token) {
        this.acc_token = acc_token;
    }

    public int getInfo_code() {
        return info_code;
    }

    public void setInfo_code(int info_code) {
        this.info_code = info_code;
    }

    public String getInfo_msg() {
        return info_msg;
    }

    public void setInfo_msg(String info_msg) {
        this.info_msg = info_msg;
    }

    public String getLogin_type() {
        return login_type;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

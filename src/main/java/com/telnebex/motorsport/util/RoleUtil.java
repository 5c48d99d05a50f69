package com.telnebex.motorsport.util;

/**
 * The signed-in staff member's role, kept for the session (set by BsMainActivity from Hawk ROLE_ID).
 */
public class RoleUtil {
    private static final RoleUtil INSTANCE = new RoleUtil();

    private int id;
    /** 1 when the staff member is a supervisor. */
    public int is_supervisor;

    public static RoleUtil getInstance() {
        return INSTANCE;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

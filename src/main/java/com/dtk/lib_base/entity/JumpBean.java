package com.dtk.lib_base.entity;

/**
 * Where a tap leads, filled from JSON with Gson: jump_type 1 is a goods page whose id is
 * jump_value; the other types name their target in jump_value too.
 */
public class JumpBean {

    private int    jump_type;
    private String jump_value;

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }
}

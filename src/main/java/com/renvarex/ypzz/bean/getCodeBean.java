/*
 * Gson-mapped status reply. list is typed Object, so Gson gives a String for JSON text and a map
 * or list for structured values.
 */
package com.renvarex.ypzz.bean;

/** Reply envelope: code, msg and list (a string token or any other value). */
public class getCodeBean {
    private int code;
    private String msg;
    private Object list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getList() {
        return list;
    }
}

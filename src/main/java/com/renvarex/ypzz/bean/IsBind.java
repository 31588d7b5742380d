/*
 * Carries a status code and a message next to the flag. When the JSON has no list, getList returns
 * null, so check it before reading messageCode.
 */
package com.renvarex.ypzz.bean;

/** Reply of user/isbind: list.messageCode is true when the account has a bound phone. */
public class IsBind {
    private int code;
    private String msg;
    private ListBean list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Stays false when the key is missing from the JSON.
         */
        private boolean messageCode;

        public boolean isMessageCode() {
            return messageCode;
        }
    }
}

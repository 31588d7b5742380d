/*
 * Gson-mapped reply that holds delivery addresses: a status code and, under list.message, one
 * MessageBean per address. MessageBean is Serializable, so a single address can be passed between
 * screens in an Intent.
 */
package com.renvarex.ypzz.bean;

import java.io.Serializable;
import java.util.List;

public class Adressbean {

    private int code;
    private ListBean list;

    public int getCode() {
        return code;
    }

    public ListBean getList() {
        return list;
    }

    /**
     * Adds one more level of nesting: the addresses are in list.message, not directly in list.
     */
    public static class ListBean {
        private List<MessageBean> message;

        public List<MessageBean> getMessage() {
            return message;
        }

        public static class MessageBean implements Serializable {
            private int id;
            private String consigneeName;
            private String consigneePhone;
            private String area;
            private String description;
            /**
             * Gson matches the JSON key isAuto by field name, not through the isIsAuto getter, and
             * leaves the field false when the key is absent.
             */
            private boolean isAuto;

            public int getId() {
                return id;
            }

            public String getConsigneeName() {
                return consigneeName;
            }

            public String getConsigneePhone() {
                return consigneePhone;
            }

            public String getArea() {
                return area;
            }

            public String getDescription() {
                return description;
            }

            public boolean isIsAuto() {
                return isAuto;
            }
        }
    }
}

/*
 * Gson-mapped reply that lists shops: a status code, a message and one ListBean per shop. Each
 * shop carries name, number, address, level, image path and two coordinates. ListBean is
 * Serializable, so a single shop can be put into an Intent or Bundle.
 */
package com.renvarex.ypzz.GoMedicineShop.bean;

import java.io.Serializable;
import java.util.List;

public class MedicineShopBean {

    private int code;
    private String msg;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        /**
         * Gson fills fields by name from the JSON keys. Renaming a field here leaves it at its
         * default of 0 or null after parsing.
         */
        private int id;
        private String pName;
        private String pNumber;
        private String pAddress;
        private int pLevel;
        private String pImg;
        private double pLongitude;
        private double pDimensionality;

        public int getId() {
            return id;
        }

        public String getPName() {
            return pName;
        }

        public String getPNumber() {
            return pNumber;
        }

        public String getPAddress() {
            return pAddress;
        }

        public int getPLevel() {
            return pLevel;
        }

        public String getPImg() {
            return pImg;
        }

        public double getPLongitude() {
            return pLongitude;
        }

        public double getPDimensionality() {
            return pDimensionality;
        }
    }
}

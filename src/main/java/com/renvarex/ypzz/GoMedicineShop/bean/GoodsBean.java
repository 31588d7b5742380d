/*
 * Gson-mapped reply for a list of goods: a status code, a message and one ListBean per medicine
 * with id, unit price and quantity. Quantity and ischeck have setters, so a screen can change them
 * in place on the parsed objects.
 */
package com.renvarex.ypzz.GoMedicineShop.bean;

import java.util.List;

public class GoodsBean {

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

    public static class ListBean {
        private int id;
        private double medicinePrice;
        /**
         * Filled from the JSON. setMedicineNumber does no checks, so a zero or negative count is
         * kept as given.
         */
        private int medicineNumber;
        // local only: whether the row is selected for checkout
        private boolean ischeck;

        public int getId() {
            return id;
        }

        public double getMedicinePrice() {
            return medicinePrice;
        }

        public int getMedicineNumber() {
            return medicineNumber;
        }

        /**
         * Changes only this parsed object; nothing here sends the new count anywhere.
         */
        public void setMedicineNumber(int medicineNumber) {
            this.medicineNumber = medicineNumber;
        }

        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}

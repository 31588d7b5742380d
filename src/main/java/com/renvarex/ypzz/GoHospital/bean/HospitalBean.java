/*
 * Holds a hospital list response: a status code and message around a ListBean, which carries a
 * total and the hospital records. HospitalAdapter shows these records, reading the name, address,
 * level, visit count and coordinates of each. Only the inner record implements Serializable, so
 * one hospital can be written with Java serialization while the wrappers cannot. The toString
 * methods nest, so printing the response prints every record as well.
 */
package com.renvarex.ypzz.GoHospital.bean;

import java.io.Serializable;
import java.util.List;

public class HospitalBean {

    private int code;
    private String msg;
    private ListBean list;

    /**
     * Concatenation calls ListBean.toString and from it each record's toString, so one call prints
     * the whole response; a null list prints as null.
     */
    @Override
    public String toString() {
        return "HospitalBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", list=" + list +
                '}';
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * One page of hospital records; total is stored as given and never checked against the size of
     * message.
     */
    public static class ListBean {

        private int total;
        private List<MessageBean> message;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<MessageBean> getMessage() {
            return message;
        }

        public void setMessage(List<MessageBean> message) {
            this.message = message;
        }

        @Override
        public String toString() {
            return "ListBean{" +
                    "total=" + total +
                    ", message=" + message +
                    '}';
        }

        /**
         * One hospital record. Unset int and double fields stay 0, so a record whose coordinates
         * were never set yields LatLng(0, 0) in the adapter and its distance is measured to that
         * point.
         */
        public static class MessageBean implements Serializable {

            private int id;
            private String hNumber;
            private String hName;
            /**
             * HospitalAdapter shows as many stars as this value for 1 to 5, and none for any other
             * value, including the default 0.
             */
            private int hLevel;
            /**
             * The adapter turns this int into text for the row's number field.
             */
            private int hPv;
            private String hAddress;
            /**
             * The adapter passes hDimensionality as the first LatLng argument and this value as
             * the second, so it is read as the longitude.
             */
            private double hLongitude;
            private double hDimensionality;
            private int hIsSj;
            private int hIsZh;
            private int hIsYb;
            private String hResume;
            private int hAppointment;
            private String hAppointmentRule;
            private int hIsQy;
            private String hImg;

            @Override
            public String toString() {
                // All sixteen fields appear here; the adapter logs this text when the go icon is
                // tapped.
                return "MessageBean{" +
                        "id=" + id +
                        ", hNumber='" + hNumber + '\'' +
                        ", hName='" + hName + '\'' +
                        ", hLevel=" + hLevel +
                        ", hPv=" + hPv +
                        ", hAddress='" + hAddress + '\'' +
                        ", hLongitude=" + hLongitude +
                        ", hDimensionality=" + hDimensionality +
                        ", hIsSj=" + hIsSj +
                        ", hIsZh=" + hIsZh +
                        ", hIsYb=" + hIsYb +
                        ", hResume='" + hResume + '\'' +
                        ", hAppointment=" + hAppointment +
                        ", hAppointmentRule='" + hAppointmentRule + '\'' +
                        ", hIsQy=" + hIsQy +
                        ", hImg='" + hImg + '\'' +
                        '}';
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getHNumber() {
                return hNumber;
            }

            public void setHNumber(String hNumber) {
                this.hNumber = hNumber;
            }

            public String getHName() {
                return hName;
            }

            public void setHName(String hName) {
                this.hName = hName;
            }

            /**
             * Read by the adapter's switch to choose how many stars to show.
             */
            public int getHLevel() {
                return hLevel;
            }

            public void setHLevel(int hLevel) {
                this.hLevel = hLevel;
            }

            public int getHPv() {
                return hPv;
            }

            public void setHPv(int hPv) {
                this.hPv = hPv;
            }

            public String getHAddress() {
                return hAddress;
            }

            public void setHAddress(String hAddress) {
                this.hAddress = hAddress;
            }

            public double getHLongitude() {
                return hLongitude;
            }

            public void setHLongitude(double hLongitude) {
                this.hLongitude = hLongitude;
            }

            /**
             * Returned value becomes the latitude of the LatLng the adapter builds, and is also
             * passed to the route call.
             */
            public double getHDimensionality() {
                return hDimensionality;
            }

            public void setHDimensionality(double hDimensionality) {
                this.hDimensionality = hDimensionality;
            }

            public int getHIsSj() {
                return hIsSj;
            }

            public void setHIsSj(int hIsSj) {
                this.hIsSj = hIsSj;
            }

            public int getHIsZh() {
                return hIsZh;
            }

            public void setHIsZh(int hIsZh) {
                this.hIsZh = hIsZh;
            }

            public int getHIsYb() {
                return hIsYb;
            }

            public void setHIsYb(int hIsYb) {
                this.hIsYb = hIsYb;
            }

            public String getHResume() {
                return hResume;
            }

            public void setHResume(String hResume) {
                this.hResume = hResume;
            }

            public int getHAppointment() {
                return hAppointment;
            }

            public void setHAppointment(int hAppointment) {
                this.hAppointment = hAppointment;
            }

            public String getHAppointmentRule() {
                return hAppointmentRule;
            }

            public void setHAppointmentRule(String hAppointmentRule) {
                this.hAppointmentRule = hAppointmentRule;
            }

            public int getHIsQy() {
                return hIsQy;
            }

            public void setHIsQy(int hIsQy) {
                this.hIsQy = hIsQy;
            }

            public String getHImg() {
                return hImg;
            }

            public void setHImg(String hImg) {
                this.hImg = hImg;
            }
        }
    }
}

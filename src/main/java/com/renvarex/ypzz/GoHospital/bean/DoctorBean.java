/*
 * Holds a doctor list response: a status code and message around a ListBean, which carries a total
 * and the doctor records. Every field is private and moves only through its getter and setter.
 * Only the inner doctor record implements Serializable, so one record can be written with Java
 * serialization while the two wrappers cannot. The toString methods nest, so printing the response
 * prints every record too.
 */
package com.renvarex.ypzz.GoHospital.bean;

import java.io.Serializable;
import java.util.List;

public class DoctorBean {

    private int code;
    private String msg;
    private ListBean list;

    /**
     * Concatenation calls ListBean.toString, which in turn prints each MessageBean, so the whole
     * response comes out as one line; a null list prints as null.
     */
    @Override
    public String toString() {
        return "DoctorBean{" +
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
     * One page of doctor records; total is stored as given and never checked against the size of
     * message.
     */
    public static class ListBean {

        private int total;
        private List<MessageBean> message;

        /**
         * Prints the list through List.toString, which calls each record's toString inside square
         * brackets.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "total=" + total +
                    ", message=" + message +
                    '}';
        }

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

        /**
         * One doctor record. Unset int fields stay 0 and unset String fields stay null, and
         * toString prints them that way.
         */
        public static class MessageBean implements Serializable {

            private int id;
            private String dName;
            private int dType;
            private String dTypeName;
            private int dDepartment;
            private String dDepartmentName;
            private int dHospitalId;
            private String dSpeciality;
            private String dResume;
            private String dImg;

            @Override
            public String toString() {
                return "MessageBean{" +
                        "id=" + id +
                        ", dName='" + dName + '\'' +
                        ", dType=" + dType +
                        ", dTypeName=" + dTypeName +
                        ", dDepartment=" + dDepartment +
                        ", dDepartmentName='" + dDepartmentName + '\'' +
                        ", dHospitalId=" + dHospitalId +
                        ", dSpeciality='" + dSpeciality + '\'' +
                        ", dResume='" + dResume + '\'' +
                        ", dImg='" + dImg + '\'' +
                        '}';
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getDName() {
                return dName;
            }

            public void setDName(String dName) {
                this.dName = dName;
            }

            public int getDType() {
                return dType;
            }

            public void setDType(int dType) {
                this.dType = dType;
            }

            /**
             * Named with a lower-case d after get, unlike the other accessors, so callers must use
             * this exact spelling.
             */
            public String getdTypeName() {
                return dTypeName;
            }

            public void setdTypeName(String dTypeName) {
                this.dTypeName = dTypeName;
            }

            public int getDDepartment() {
                return dDepartment;
            }

            public void setDDepartment(int dDepartment) {
                this.dDepartment = dDepartment;
            }

            public String getDDepartmentName() {
                return dDepartmentName;
            }

            public void setDDepartmentName(String dDepartmentName) {
                this.dDepartmentName = dDepartmentName;
            }

            public int getDHospitalId() {
                return dHospitalId;
            }

            public void setDHospitalId(int dHospitalId) {
                this.dHospitalId = dHospitalId;
            }

            public String getDSpeciality() {
                return dSpeciality;
            }

            public void setDSpeciality(String dSpeciality) {
                this.dSpeciality = dSpeciality;
            }

            public String getDResume() {
                return dResume;
            }

            public void setDResume(String dResume) {
                this.dResume = dResume;
            }

            public String getDImg() {
                return dImg;
            }

            public void setDImg(String dImg) {
                this.dImg = dImg;
            }
        }
    }
}

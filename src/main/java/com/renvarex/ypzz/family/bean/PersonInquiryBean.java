/*
 * Holds one inquiry-list response in memory: a status message, a total count and a code at the top
 * level, one nested UserBean with account and body fields, and a list of ListBean records, one per
 * inquiry. The classes carry no logic beyond getters, setters and toString, so every field keeps
 * its Java default (0, false or null) until a setter writes it. PersonInquiryAdapter reads
 * ListBean records to draw its rows: the date comes from addTime, the two texts from
 * primarySymptom and knowFeel, and the visibility of the unread marker from isNewSymptom.
 */
package com.renvarex.ypzz.family.bean;

import java.util.List;

public class PersonInquiryBean {

    private String msg;
    /**
     * Count as the caller sets it; nothing here ties it to list.size(), so the two values can
     * differ.
     */
    private int total;
    private int code;

    private UserBean user;

    /**
     * Null until setList is called; getList hands back the same reference that was set, so changes
     * made through either side are shared.
     */
    private List<ListBean> list;

    @Override
    public String toString() {
        // Only msg is wrapped in single quotes; user and list are printed through their own
        // toString, so the output nests UserBean{...} and ListBean{...} text, and a null field
        // appears as the word null.
        return "PersonInquiryBean{" +
                "msg='" + msg + '\'' +
                ", total=" + total +
                ", code=" + code +
                ", user=" + user +
                ", list=" + list +
                '}';
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Flat holder with one getter and one setter per field; the fields typed Object accept any
     * value, and toString prints whatever that value's own toString returns.
     */
    public static class UserBean {
        private int uId;
        private String uNickName;
        private String uPhone;
        private Object uPassword;
        private Object uSalt;
        private Object uHeadImg;
        /**
         * Held as a raw long, like ListBean.addTime; this class performs no conversion on it.
         */
        private long uRegisterTime;
        private int uRegisterType;
        /**
         * Boolean getters use the is prefix, so this field is read with isUFlag rather than
         * getUFlag.
         */
        private boolean uFlag;
        private boolean uSex;
        private int uWeight;
        private int uHeight;
        private Object uAge;
        private Object uBirthday;
        private int uSpecial;
        private boolean uAllergy;
        private Object uMedicalHistory;
        /**
         * An int, unlike the boolean flag fields above; it is read with getIsUserInfo.
         */
        private int isUserInfo;

        @Override
        public String toString() {
            // Prints all eighteen fields in declaration order on one line; only uNickName and
            // uPhone are quoted.
            return "UserBean{" +
                    "uId=" + uId +
                    ", uNickName='" + uNickName + '\'' +
                    ", uPhone='" + uPhone + '\'' +
                    ", uPassword=" + uPassword +
                    ", uSalt=" + uSalt +
                    ", uHeadImg=" + uHeadImg +
                    ", uRegisterTime=" + uRegisterTime +
                    ", uRegisterType=" + uRegisterType +
                    ", uFlag=" + uFlag +
                    ", uSex=" + uSex +
                    ", uWeight=" + uWeight +
                    ", uHeight=" + uHeight +
                    ", uAge=" + uAge +
                    ", uBirthday=" + uBirthday +
                    ", uSpecial=" + uSpecial +
                    ", uAllergy=" + uAllergy +
                    ", uMedicalHistory=" + uMedicalHistory +
                    ", isUserInfo=" + isUserInfo +
                    '}';
        }

        public int getUId() {
            return uId;
        }

        public void setUId(int uId) {
            this.uId = uId;
        }

        public String getUNickName() {
            return uNickName;
        }

        public void setUNickName(String uNickName) {
            this.uNickName = uNickName;
        }

        public String getUPhone() {
            return uPhone;
        }

        public void setUPhone(String uPhone) {
            this.uPhone = uPhone;
        }

        public Object getUPassword() {
            return uPassword;
        }

        public void setUPassword(Object uPassword) {
            this.uPassword = uPassword;
        }

        public Object getUSalt() {
            return uSalt;
        }

        public void setUSalt(Object uSalt) {
            this.uSalt = uSalt;
        }

        public Object getUHeadImg() {
            return uHeadImg;
        }

        public void setUHeadImg(Object uHeadImg) {
            this.uHeadImg = uHeadImg;
        }

        public long getURegisterTime() {
            return uRegisterTime;
        }

        public void setURegisterTime(long uRegisterTime) {
            this.uRegisterTime = uRegisterTime;
        }

        public int getURegisterType() {
            return uRegisterType;
        }

        public void setURegisterType(int uRegisterType) {
            this.uRegisterType = uRegisterType;
        }

        public boolean isUFlag() {
            return uFlag;
        }

        public void setUFlag(boolean uFlag) {
            this.uFlag = uFlag;
        }

        public boolean isUSex() {
            return uSex;
        }

        public void setUSex(boolean uSex) {
            this.uSex = uSex;
        }

        public int getUWeight() {
            return uWeight;
        }

        public void setUWeight(int uWeight) {
            this.uWeight = uWeight;
        }

        public int getUHeight() {
            return uHeight;
        }

        public void setUHeight(int uHeight) {
            this.uHeight = uHeight;
        }

        public Object getUAge() {
            return uAge;
        }

        public void setUAge(Object uAge) {
            this.uAge = uAge;
        }

        public Object getUBirthday() {
            return uBirthday;
        }

        public void setUBirthday(Object uBirthday) {
            this.uBirthday = uBirthday;
        }

        public int getUSpecial() {
            return uSpecial;
        }

        public void setUSpecial(int uSpecial) {
            this.uSpecial = uSpecial;
        }

        public boolean isUAllergy() {
            return uAllergy;
        }

        public void setUAllergy(boolean uAllergy) {
            this.uAllergy = uAllergy;
        }

        public Object getUMedicalHistory() {
            return uMedicalHistory;
        }

        public void setUMedicalHistory(Object uMedicalHistory) {
            this.uMedicalHistory = uMedicalHistory;
        }

        public int getIsUserInfo() {
            return isUserInfo;
        }

        public void setIsUserInfo(int isUserInfo) {
            this.isUserInfo = isUserInfo;
        }
    }

    /**
     * One inquiry record. PersonInquiryAdapter passes addTime to Calendar.setTimeInMillis, so it
     * reads the value as epoch milliseconds; for example, addTime 0 is 1 January in UTC, but in a
     * time zone behind UTC the row shows 31 December.
     */
    public static class ListBean {
        private int id;
        private String sid;
        private int userId;
        private String primarySymptom;
        private String knowFeel;
        private int requestType;
        private int resultType;
        private long addTime;
        /**
         * Drives the unread marker in PersonInquiryAdapter: true makes tvIsread VISIBLE and false
         * makes it GONE.
         */
        private boolean isNewSymptom;
        private Object shareObj;

        @Override
        public String toString() {
            // Quotes sid, primarySymptom and knowFeel; shareObj, typed Object, is printed through
            // its own toString or as null.
            return "ListBean{" +
                    "id=" + id +
                    ", sid='" + sid + '\'' +
                    ", userId=" + userId +
                    ", primarySymptom='" + primarySymptom + '\'' +
                    ", knowFeel='" + knowFeel + '\'' +
                    ", requestType=" + requestType +
                    ", resultType=" + resultType +
                    ", addTime=" + addTime +
                    ", isNewSymptom=" + isNewSymptom +
                    ", shareObj=" + shareObj +
                    '}';
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getPrimarySymptom() {
            return primarySymptom;
        }

        public void setPrimarySymptom(String primarySymptom) {
            this.primarySymptom = primarySymptom;
        }

        public String getKnowFeel() {
            return knowFeel;
        }

        public void setKnowFeel(String knowFeel) {
            this.knowFeel = knowFeel;
        }

        public int getRequestType() {
            return requestType;
        }

        public void setRequestType(int requestType) {
            this.requestType = requestType;
        }

        public int getResultType() {
            return resultType;
        }

        public void setResultType(int resultType) {
            this.resultType = resultType;
        }

        public long getAddTime() {
            return addTime;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }

        /**
         * The getter adds an is prefix to a field that already starts with is, giving
         * isIsNewSymptom; PersonInquiryAdapter calls it by this exact name.
         */
        public boolean isIsNewSymptom() {
            return isNewSymptom;
        }

        public void setIsNewSymptom(boolean isNewSymptom) {
            this.isNewSymptom = isNewSymptom;
        }

        public Object getShareObj() {
            return shareObj;
        }

        public void setShareObj(Object shareObj) {
            this.shareObj = shareObj;
        }
    }
}

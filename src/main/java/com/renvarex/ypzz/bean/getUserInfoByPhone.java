/*
 * Holds an int code, a String msg and a ListBean of eighteen per-user values, each kept in a
 * private field behind a plain get or is and set pair. No accessor validates, converts or copies,
 * so the stored ListBean reference is shared with whoever set it. Unlike UserInfo and getUserIn,
 * this class keeps uRegisterTime as a long, matching BingPhoneBean.
 */
package com.renvarex.ypzz.bean;

public class getUserInfoByPhone {

    /**
     * Reads 0 until set, so an unset code cannot be told apart from a set 0.
     */
    private int code;
    private String msg;
    /**
     * Null on a fresh object, so getList() needs a null check before nested getters are called.
     */
    private ListBean list;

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
     * Static nested class, so it can be built and passed to setList on its own.
     */
    public static class ListBean {

        private int uId;
        private String uNickName;
        private String uPhone;
        /**
         * uPassword and uSalt are Object-typed and take any value, so callers must cast what the
         * getters return.
         */
        private Object uPassword;
        private Object uSalt;
        private String uHeadImg;
        /**
         * A primitive long, so it reads 0 until set and cannot hold null, unlike the Object-typed
         * field in UserInfo.
         */
        private long uRegisterTime;
        private int uRegisterType;
        /**
         * uFlag, uSex and uAllergy default to false and are read with is methods.
         */
        private boolean uFlag;
        private boolean uSex;
        private int uWeight;
        private int uHeight;
        private String uAge;
        private String uBirthday;
        private int uSpecial;
        private boolean uAllergy;
        private String uMedicalHistory;
        private int isUserInfo;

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

        public String getUHeadImg() {
            return uHeadImg;
        }

        public void setUHeadImg(String uHeadImg) {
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

        /**
         * Spelled getuAge and setuAge, matching UserInfo and getUserIn but not BingPhoneBean.
         */
        public String getuAge() {
            return uAge;
        }

        public void setuAge(String uAge) {
            this.uAge = uAge;
        }

        public String getUBirthday() {
            return uBirthday;
        }

        public void setUBirthday(String uBirthday) {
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

        public String getUMedicalHistory() {
            return uMedicalHistory;
        }

        public void setUMedicalHistory(String uMedicalHistory) {
            this.uMedicalHistory = uMedicalHistory;
        }

        /**
         * An int read through getIsUserInfo, with 0 until set.
         */
        public int getIsUserInfo() {
            return isUserInfo;
        }

        public void setIsUserInfo(int isUserInfo) {
            this.isUserInfo = isUserInfo;
        }
    }
}

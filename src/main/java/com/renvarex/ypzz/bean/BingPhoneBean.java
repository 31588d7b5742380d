/*
 * Holds an int code, a String msg and a ListBean of eighteen per-user values, each in a private
 * field reached only through a matching get or is and set pair. Nothing is computed or checked:
 * each setter stores its argument as given, and each getter returns the stored field. A nested
 * ListBean is therefore shared, not copied, between whoever sets it and whoever reads it.
 */
package com.renvarex.ypzz.bean;

public class BingPhoneBean {

    /**
     * A primitive int, so a fresh object reads 0 until setCode runs, and an unset code cannot be
     * told apart from a set 0.
     */
    private int code;
    private String msg;
    /**
     * Starts null, so callers must check getList() before reading nested values, or the first
     * nested getter throws NullPointerException.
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

    /**
     * Keeps the given reference, so later changes made through that ListBean also show through
     * getList().
     */
    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Static nested class, so it can be created without a BingPhoneBean and set into any instance.
     */
    public static class ListBean {

        private int uId;
        private String uNickName;
        private String uPhone;
        /**
         * uPassword and uSalt are typed Object, so they take any value or null, and callers must
         * cast what the getters return.
         */
        private Object uPassword;
        private Object uSalt;
        private String uHeadImg;
        /**
         * A long here, unlike the Object-typed uRegisterTime in UserInfo and getUserIn, so a value
         * read from those classes needs a cast before it fits setURegisterTime.
         */
        private long uRegisterTime;
        private int uRegisterType;
        /**
         * uFlag, uSex and uAllergy read false until set and are reached through is methods rather
         * than get methods.
         */
        private boolean uFlag;
        private boolean uSex;
        private int uWeight;
        private int uHeight;
        /**
         * uAge and uBirthday are Strings, so no format or range is enforced; whatever text is set
         * comes back unchanged.
         */
        private String uAge;
        private String uBirthday;
        private int uSpecial;
        private boolean uAllergy;
        private String uMedicalHistory;
        /**
         * An int despite its is prefix, so it is read with getIsUserInfo and reads 0 until set.
         */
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

        public String getUAge() {
            return uAge;
        }

        /**
         * This class spells the uAge accessors getUAge and setUAge, while the other bean classes
         * in this package use getuAge and setuAge, so shared code must use each class's own
         * spelling.
         */
        public void setUAge(String uAge) {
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

        public int getIsUserInfo() {
            return isUserInfo;
        }

        public void setIsUserInfo(int isUserInfo) {
            this.isUserInfo = isUserInfo;
        }
    }
}

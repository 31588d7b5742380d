/*
 * Holds an int code, a String msg and a ListBean, which in turn carries a boolean proCode, a
 * String proDescription and a MessageBean with eighteen per-user values. Reaching a per-user value
 * takes three steps, getList().getMessage() and then its getter. On an object whose nested parts
 * were never set, each of the first two steps can return null. Every accessor stores or returns
 * its field as given, with no checks and no copies.
 */
package com.renvarex.ypzz.bean;

public class LoginOKbean {

    private int code;
    private String msg;
    /**
     * Null until setList runs, so getList().getMessage() throws on a fresh object.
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
     * Static nested class, so it can be built on its own and handed to setList.
     */
    public static class ListBean {

        /**
         * A primitive boolean read through isProCode. It is false until set, so an unset value
         * looks the same as a set false.
         */
        private boolean proCode;
        private String proDescription;
        /**
         * Null until setMessage runs, so callers must check it before reading any per-user value.
         */
        private MessageBean message;

        public boolean isProCode() {
            return proCode;
        }

        public void setProCode(boolean proCode) {
            this.proCode = proCode;
        }

        public String getProDescription() {
            return proDescription;
        }

        public void setProDescription(String proDescription) {
            this.proDescription = proDescription;
        }

        public MessageBean getMessage() {
            return message;
        }

        public void setMessage(MessageBean message) {
            this.message = message;
        }

        /**
         * Nested two levels deep, but static, so a MessageBean can be created as
         * LoginOKbean.ListBean.MessageBean without either outer instance.
         */
        public static class MessageBean {

            private int uId;
            private String uNickName;
            private String uPhone;
            /**
             * uPassword and uSalt are typed Object and take any value, so callers must cast what
             * getUPassword and getUSalt return.
             */
            private Object uPassword;
            private Object uSalt;
            private String uHeadImg;
            /**
             * Typed Object here, while BingPhoneBean and getUserInfoByPhone keep uRegisterTime as
             * a long, so moving the value across needs a cast.
             */
            private Object uRegisterTime;
            private int uRegisterType;
            private boolean uFlag;
            private boolean uSex;
            private int uWeight;
            private int uHeight;
            private String uAge;
            private String uBirthday;
            private int uSpecial;
            private boolean uAllergy;
            private String uMedicalHistory;
            /**
             * An int, read with getIsUserInfo, that reads 0 until set.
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

            public Object getURegisterTime() {
                return uRegisterTime;
            }

            public void setURegisterTime(Object uRegisterTime) {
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
             * uAge accessors are spelled getuAge and setuAge here, unlike the getUAge and setUAge
             * pair in BingPhoneBean.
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
             * Like every accessor in MessageBean, this only returns the stored field and applies
             * no default beyond Java's own.
             */
            public int getIsUserInfo() {
                return isUserInfo;
            }

            public void setIsUserInfo(int isUserInfo) {
                this.isUserInfo = isUserInfo;
            }
        }
    }
}

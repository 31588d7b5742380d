/*
 * Models a medicine list response: a status code and message, one ListBean holding a total and a
 * list of records, and MessageBean records for single medicines. Each record carries a name,
 * specification, prices, sales volume, place, several text sections and an image field. All three
 * classes are plain fields with getters and setters that store and return values as given, with no
 * checks. toString on the outer bean prints the whole tree, because it concatenates list, whose
 * toString concatenates the message list and so each record. Only MessageBean implements
 * Serializable.
 */
package com.renvarex.ypzz.GoMedicineShop.bean;

import java.io.Serializable;
import java.util.List;

public class MedicineBean {

    private int code;
    private String msg;
    /**
     * A single object despite its name; the records sit in its message list.
     */
    private ListBean list;

    @Override
    public String toString() {
        // A missing list prints as "list=null" rather than failing, since string concatenation
        // renders null that way.
        return "MedicineBean{" +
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

    public static class ListBean {

        /**
         * Stored apart from message; nothing keeps it equal to that list's size, so the two can
         * disagree.
         */
        private int total;
        private List<MessageBean> message;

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

        /**
         * Returns the stored list itself, so changes made through it change this bean.
         */
        public List<MessageBean> getMessage() {
            return message;
        }

        public void setMessage(List<MessageBean> message) {
            this.message = message;
        }

        /**
         * Lets one record be written by Java serialization on its own; every field is an int or a
         * String, so it serializes without further work.
         */
        public static class MessageBean implements Serializable {

            private int id;
            private String mName;
            private int mPhId;
            private String mSpecification;
            /**
             * int fields default to 0 and String fields to null when they are never set.
             */
            private int mPrice;
            private int mDeliveryPrice;
            private int mSalesVolume;
            private String mPlace;
            private String mElement;
            private String mCharacter;
            private String mIndication;
            private String mInstruction;
            private String mUntowardEffect;
            private String mAnnouncements;
            private String mImgs;

            @Override
            public String toString() {
                // mImgs is left out of this text, so two records that differ only in images print
                // the same.
                return "MessageBean{" +
                        "id=" + id +
                        ", mName='" + mName + '\'' +
                        ", mPhId=" + mPhId +
                        ", mSpecification='" + mSpecification + '\'' +
                        ", mPrice=" + mPrice +
                        ", mDeliveryPrice=" + mDeliveryPrice +
                        ", mSalesVolume=" + mSalesVolume +
                        ", mPlace='" + mPlace + '\'' +
                        ", mElement='" + mElement + '\'' +
                        ", mCharacter='" + mCharacter + '\'' +
                        ", mIndication='" + mIndication + '\'' +
                        ", mInstruction='" + mInstruction + '\'' +
                        ", mUntowardEffect='" + mUntowardEffect + '\'' +
                        ", mAnnouncements='" + mAnnouncements + '\'' +

                        '}';
            }

            /**
             * The only accessor spelled with a lowercase m after get; the others capitalize it, as
             * in getMName.
             */
            public String getmImgs() {
                return mImgs;
            }

            public void setmImgs(String mImgs) {
                this.mImgs = mImgs;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMName() {
                return mName;
            }

            public void setMName(String mName) {
                this.mName = mName;
            }

            public int getMPhId() {
                return mPhId;
            }

            public void setMPhId(int mPhId) {
                this.mPhId = mPhId;
            }

            public String getMSpecification() {
                return mSpecification;
            }

            public void setMSpecification(String mSpecification) {
                this.mSpecification = mSpecification;
            }

            /**
             * Prices are held as whole ints, so a fractional amount cannot be stored here.
             */
            public int getMPrice() {
                return mPrice;
            }

            public void setMPrice(int mPrice) {
                this.mPrice = mPrice;
            }

            public int getMDeliveryPrice() {
                return mDeliveryPrice;
            }

            public void setMDeliveryPrice(int mDeliveryPrice) {
                this.mDeliveryPrice = mDeliveryPrice;
            }

            public int getMSalesVolume() {
                return mSalesVolume;
            }

            public void setMSalesVolume(int mSalesVolume) {
                this.mSalesVolume = mSalesVolume;
            }

            public String getMPlace() {
                return mPlace;
            }

            public void setMPlace(String mPlace) {
                this.mPlace = mPlace;
            }

            public String getMElement() {
                return mElement;
            }

            public void setMElement(String mElement) {
                this.mElement = mElement;
            }

            public String getMCharacter() {
                return mCharacter;
            }

            public void setMCharacter(String mCharacter) {
                this.mCharacter = mCharacter;
            }

            public String getMIndication() {
                return mIndication;
            }

            public void setMIndication(String mIndication) {
                this.mIndication = mIndication;
            }

            public String getMInstruction() {
                return mInstruction;
            }

            public void setMInstruction(String mInstruction) {
                this.mInstruction = mInstruction;
            }

            public String getMUntowardEffect() {
                return mUntowardEffect;
            }

            public void setMUntowardEffect(String mUntowardEffect) {
                this.mUntowardEffect = mUntowardEffect;
            }

            public String getMAnnouncements() {
                return mAnnouncements;
            }

            /**
             * Like every setter here, stores the given value as is, including null.
             */
            public void setMAnnouncements(String mAnnouncements) {
                this.mAnnouncements = mAnnouncements;
            }
        }
    }
}

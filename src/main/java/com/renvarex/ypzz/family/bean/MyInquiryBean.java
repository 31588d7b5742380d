/*
 * Holds one page of inquiry records as parsed from a reply: its msg and code, plus rows that each
 * carry an id, addTime, primarySymptom and knowFeel. The show and choose fields are marked
 * transient, so serialization skips them and every parsed row starts with both false. The list
 * screen then sets them to show checkboxes and to track which rows are ticked.
 */
package com.renvarex.ypzz.family.bean;

import java.util.List;

/**
 * One page of the user's own inquiry records (family/isopensymptomlist/).
 */
public class MyInquiryBean {
    private String msg;
    private int code;
    /**
     * getList returns this list as it is, so it is null when the reply has no list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "MyInquiryBean{msg='" + msg + "', code=" + code + ", list=" + list + '}';
    }

    public static class ListBean {
        private int id;
        private long addTime;
        private String primarySymptom;
        private String knowFeel;
        /** Local only: whether the row's checkbox shows, and whether it is ticked. */
        private transient boolean show;
        private transient boolean choose;

        public int getId() {
            return id;
        }

        public long getAddTime() {
            return addTime;
        }

        public String getPrimarySymptom() {
            return primarySymptom;
        }

        public String getKnowFeel() {
            return knowFeel;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        @Override
        public String toString() {
            return "ListBean{id=" + id + ", primarySymptom='" + primarySymptom + "'}";
        }
    }
}

/*
 * Plain holder for one chat row. The adapter picks a layout by isComMeg, and the row kind decides
 * which fields are filled. Every field starts null except isComMeg, which starts at 0 and so means
 * a reply row until it is set. The setters store what they are given, lists included, by
 * reference.
 */
package com.renvarex.ypzz.utils.IM_im;

import java.util.List;

/** One chat row; isComMeg is the row kind (0 reply, 1 user, 2 profile card, 3 buttons, 4 profile, 5 result). */
public class ChatMsgEntity {
    private String date;
    private int isComMeg;
    private String text;
    private String age, sex, bingshi, guominshi, tsrenqu;
    /**
     * lastStr holds the diagnoses of a result row. The setter keeps the caller's list itself, so
     * later changes to that list show in the row.
     */
    private List<Syptem> lastStr;

    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public int getIsComMeg() { return isComMeg; }
    public void setIsComMeg(int isComMeg) { this.isComMeg = isComMeg; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getAge() { return age; }
    public void setAge(String age) { this.age = age; }
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
    public String getBingshi() { return bingshi; }
    public void setBingshi(String bingshi) { this.bingshi = bingshi; }
    public String getGuominshi() { return guominshi; }
    public void setGuominshi(String guominshi) { this.guominshi = guominshi; }
    public String getTsrenqu() { return tsrenqu; }
    public void setTsrenqu(String tsrenqu) { this.tsrenqu = tsrenqu; }
    public List<Syptem> getLastStr() { return lastStr; }
    public void setLastStr(List<Syptem> lastStr) { this.lastStr = lastStr; }

    /** One diagnosis of a result; probability is in tenths of a percent. */
    public static class Syptem {
        private String s_name, s_channelName, s_suggest;
        /**
         * This is an int in tenths of a percent. For example, 875 is shown as 87.5 percent, so
         * divide by 10 to display it.
         */
        private int s_probability;

        public String getS_name() { return s_name; }
        public void setS_name(String s_name) { this.s_name = s_name; }
        public String getS_channelName() { return s_channelName; }
        public void setS_channelName(String s_channelName) { this.s_channelName = s_channelName; }
        public String getS_suggest() { return s_suggest; }
        public void setS_suggest(String s_suggest) { this.s_suggest = s_suggest; }
        public int getS_probability() { return s_probability; }
        public void setS_probability(int s_probability) { this.s_probability = s_probability; }
    }
}

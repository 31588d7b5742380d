/*
 * Record filled only through setters and then serialised by field name, so these field names are
 * the JSON keys sent. Fields left unset go out as 0 or null.
 */
package com.renvarex.ypzz.bean;

/** One article reading record, sent as JSON to /news/collect. */
public class ZiXunGo {
    /**
     * Times are stored as long, so values beyond the int range fit.
     */
    private long startTime;
    private long endTime;
    private int action;
    private String equipment;
    private String page;
    private long articleId;
    private int userId;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}

/*
 * Holds one plan row as a plain bean. It has a no-argument constructor, a full constructor, a
 * getter and setter for each column, and a toString for logs. Being Serializable lets it be put in
 * an Intent or a Bundle.
 */
package com.cyvonex.timeplan.bean;

import java.io.Serializable;

/**
 * One plan: its title, its date (yyyy-MM-dd, kept in createTime) and the countdown text shown
 * for it. Stored in PLAN_BEAN through PlanBeanDao.
 */
public class PlanBean implements Serializable {

    /**
     * Fixed, so that serialized copies stay readable while the fields are unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A Long rather than a long, so a plan that has no row key yet can carry null.
     */
    private Long id;
    private String title;
    private String createTime;
    /**
     * Stored as text. AppStartTest expects it to equal DateUtils.getPassTime of createTime once
     * MainActivity's daily check has run.
     */
    private String passTime;

    public PlanBean() {
    }

    public PlanBean(Long id, String title, String createTime, String passTime) {
        this.id = id;
        this.title = title;
        this.createTime = createTime;
        this.passTime = passTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPassTime() {
        return passTime;
    }

    public void setPassTime(String passTime) {
        this.passTime = passTime;
    }

    @Override
    public String toString() {
        return "PlanBean{id=" + id + ", title='" + title + "', createTime='" + createTime
                + "', passTime='" + passTime + "'}";
    }
}

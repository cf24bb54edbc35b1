/*
 * Holds one event row: a nullable Long id, a title and a date string, with title and date also
 * public. EventBeanSqlUtil finds rows by title and deletes every row that shares a title, so
 * titles act as the working key.
 */
package com.brabevel.clock.Bean.sql;

/**
 * Entity mapped to table "EVENT_BEAN" (written in the form greenDAO generates).
 */
public class EventBean {

    private Long id;
    public String title;
    public String date;

    public EventBean(Long id, String title, String date) {
        this.id = id;
        this.title = title;
        this.date = date;
    }

    public EventBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}

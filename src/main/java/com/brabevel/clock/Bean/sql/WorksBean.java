/*
 * Holds one row with a nullable Long id and a startTime string, reached only through the
 * constructors and the getters and setters. The empty constructor leaves both fields null.
 */
package com.brabevel.clock.Bean.sql;

/**
 * Entity mapped to table "WORKS_BEAN" (written in the form greenDAO generates).
 */
public class WorksBean {

    private Long id;
    private String startTime;

    public WorksBean(Long id, String startTime) {
        this.id = id;
        this.startTime = startTime;
    }

    public WorksBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}

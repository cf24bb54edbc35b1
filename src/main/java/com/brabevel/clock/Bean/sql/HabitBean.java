/*
 * Holds one habit row: a nullable Long id, a title and a createID string. HabitBeanSqlUtil finds
 * and deletes habits by title. Check-in rows in HabitDetailBean point back to a habit by the same
 * title, so renaming a habit alone separates it from its check-ins.
 */
package com.brabevel.clock.Bean.sql;

/**
 * Entity mapped to table "HABIT_BEAN" (written in the form greenDAO generates).
 */
public class HabitBean {

    private Long id;
    private String title;
    private String createID;

    public HabitBean(Long id, String title, String createID) {
        this.id = id;
        this.title = title;
        this.createID = createID;
    }

    public HabitBean() {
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

    public String getCreateID() {
        return this.createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }
}

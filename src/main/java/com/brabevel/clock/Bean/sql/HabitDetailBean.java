/*
 * Holds one habit check-in row: an id, the saveTime string and the title of its habit.
 * HabitDetailBeanSqlUtil lists the rows for a title sorted by saveTime and deletes by saveTime.
 * Two rows that share a saveTime are therefore deleted together.
 */
package com.brabevel.clock.Bean.sql;

/**
 * Entity mapped to table "HABIT_DETAIL_BEAN" (written in the form greenDAO generates).
 */
public class HabitDetailBean {

    private Long id;
    public String saveTime;
    private String title;

    public HabitDetailBean(Long id, String saveTime, String title) {
        this.id = id;
        this.saveTime = saveTime;
        this.title = title;
    }

    public HabitDetailBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSaveTime() {
        return this.saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

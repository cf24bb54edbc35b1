/*
 * Holds one alarm clock row: a nullable Long id, six strings and a boolean. Each field has a
 * getter and setter, and five fields are also public, so callers may read or write them either
 * way. ClockBeanSqlUtil finds rows by the time string.
 */
package com.brabevel.clock.Bean.sql;

/**
 * Entity mapped to table "CLOCK_BEAN" (written in the form greenDAO generates).
 */
public class ClockBean {

    /**
     * The id is a boxed Long so that it can stay null before the first save.
     */
    private Long id;
    /**
     * The time string is the lookup key for ClockBeanSqlUtil.searchOne, which returns only the
     * first match. Of two alarms with the same time string, only one can be found that way.
     */
    private String time;
    private String repeat;
    public String sleep;
    public String music;
    public String imgPath;
    public String type;
    public boolean value;

    /**
     * Arguments follow the field order. Swapping two String arguments still compiles but stores
     * each value in the wrong field.
     */
    public ClockBean(Long id, String time, String repeat, String sleep, String music, String imgPath, String type, boolean value) {
        this.id = id;
        this.time = time;
        this.repeat = repeat;
        this.sleep = sleep;
        this.music = music;
        this.imgPath = imgPath;
        this.type = type;
        this.value = value;
    }

    public ClockBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRepeat() {
        return this.repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public String getSleep() {
        return this.sleep;
    }

    public void setSleep(String sleep) {
        this.sleep = sleep;
    }

    public String getMusic() {
        return this.music;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public String getImgPath() {
        return this.imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The accessor is named getValue, not isValue. It and the public field expose the same
     * boolean.
     */
    public boolean getValue() {
        return this.value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}

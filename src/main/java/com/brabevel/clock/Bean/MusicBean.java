/*
 * Immutable pair of a ringtone name and a selected flag. Both are set once in the constructor and
 * read through getters.
 */
package com.brabevel.clock.Bean;

/**
 * 铃声列表的一项：名称和是否选中
 */
public class MusicBean {
    private String title;
    private boolean value;

    public MusicBean(String title, boolean value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public boolean isValue() {
        return value;
    }
}

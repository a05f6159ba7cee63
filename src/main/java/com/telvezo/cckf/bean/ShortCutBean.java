/*
 * Holds one shortcut entry's title, shortcut type and command as strings, set together by the
 * constructor or one at a time by the setters.
 */
package com.telvezo.cckf.bean;

public class ShortCutBean {
    private String title;
    private String shortcutType;
    private String command;

    /**
     * Stores the three arguments exactly as given, nulls included, with no checks or trimming.
     */
    public ShortCutBean(String title, String shortcutType, String command) {
        this.title = title;
        this.shortcutType = shortcutType;
        this.command = command;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShortcutType() {
        return shortcutType;
    }

    public void setShortcutType(String shortcutType) {
        this.shortcutType = shortcutType;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }
}

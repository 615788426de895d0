package com.quamelia.coreapp.domain.dto;

/**
 * The day a week starts on. type follows InitialDayEnum: 1 Sunday, 2 Monday. The application keeps
 * one shared instance and changes it in place when the setting changes.
 */
public class InitialDay {

    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Plain mutable holder for one goal kind: a display name, a code, and an enabled flag that
 * defaults to false until it is set.
 */
package com.quamelia.coreapp.domain.dto;

/**
 * A kind of goal. type holds a GoalTypeEnum code.
 */
public class GoalType {

    private String name;
    private int type;
    private boolean isEnabled;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * The setter is named setEnabled for a field called isEnabled.
     */
    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }
}

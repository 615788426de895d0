/*
 * Persists a goal type as a Realm object with a required name, an integer type code and an enabled
 * flag; Fields names the type and enabled columns, and RealmGoal also reaches the type column
 * through its "type.type" path.
 */
package com.quamelia.coreapp.repository.realmdomain;

import io.realm.RealmObject;
import io.realm.annotations.Required;

public class RealmGoalType extends RealmObject {

    @Required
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

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public class Fields {

        public static final String TYPE = "type";

        public static final String IS_ENABLED = "isEnabled";
    }
}

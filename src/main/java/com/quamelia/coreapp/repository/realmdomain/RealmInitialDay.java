/*
 * Persists an initial-day option as a Realm object holding an integer type and a non-nullable
 * name, with Fields naming both columns; RealmGoal's "initialDay.type" path queries through this
 * type field.
 */
package com.quamelia.coreapp.repository.realmdomain;

import io.realm.RealmObject;
import io.realm.annotations.Required;

public class RealmInitialDay extends RealmObject {

    private int type;

    @Required
    private String name;

    public int getType() { return type; }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String value)
    { this.name = value; }

    public class Fields {
        public static final String TYPE = "type";
        public static final String NAME = "name";
    }

}

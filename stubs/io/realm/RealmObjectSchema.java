// Stand-in for Realm's RealmObjectSchema: the field edits a migration makes on one class,
// applied to every stored row of it.
package io.realm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class RealmObjectSchema {

    private final String className;
    private final JsonArray rows;

    RealmObjectSchema(String className, JsonArray rows) {
        this.className = className;
        this.rows = rows;
    }

    // New fields start at the Java default of their type (0, false, null).
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        JsonElement initial = null;
        if (fieldType == boolean.class) {
            initial = new JsonPrimitive(false);
        } else if (fieldType.isPrimitive()) {
            initial = new JsonPrimitive(0);
        }
        for (JsonElement row : rows) {
            JsonObject object = row.getAsJsonObject();
            // Here an existing field is replaced by the new initial value; Realm's addField throws
            // IllegalArgumentException when the class already has that field name.
            object.remove(fieldName);
            if (initial != null) {
                object.add(fieldName, initial);
            }
        }
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        for (JsonElement row : rows) {
            row.getAsJsonObject().add(fieldName, new JsonArray());
        }
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        for (JsonElement row : rows) {
            row.getAsJsonObject().remove(fieldName);
        }
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        for (JsonElement row : rows) {
            JsonElement value = row.getAsJsonObject().remove(currentFieldName);
            if (value != null) {
                row.getAsJsonObject().add(newFieldName, value);
            }
        }
        return this;
    }
}

// Stand-in for Realm's RealmSchema: the classes of a Realm file by name, as a migration reads them.
package io.realm;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.realm.internal.ColumnInfo;

public class RealmSchema {

    private final JsonObject tables;

    RealmSchema(JsonObject tables) {
        this.tables = tables;
    }

    public RealmObjectSchema get(String className) {
        JsonObject table = tables.getAsJsonObject(className);
        if (table == null) {
            table = new JsonObject();
            tables.add(className, table);
        }
        if (!table.has("rows")) {
            table.add("rows", new JsonArray());
        }
        return new RealmObjectSchema(className, table.getAsJsonArray("rows"));
    }

    // Used by the generated proxies only; the stand-in has no column layout.
    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("Columns are not used by this Realm stand-in");
    }
}

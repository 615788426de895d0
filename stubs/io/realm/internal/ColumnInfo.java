// Stand-in for Realm's ColumnInfo: column numbers of one class by field name, as the generated
// proxies record them. The stand-in's store reads fields by reflection and does not use them.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public abstract class ColumnInfo {

    private final Map<String, Long> indices;
    private final boolean mutable;

    protected ColumnInfo(int mapSize) {
        indices = new HashMap<>(mapSize);
        mutable = true;
    }

    protected ColumnInfo(ColumnInfo src, boolean mutable) {
        indices = new HashMap<>(src.indices);
        this.mutable = mutable;
    }

    protected final long addColumnDetails(String columnName, OsObjectSchemaInfo objectSchemaInfo) {
        long index = objectSchemaInfo.getPropertyIndex(columnName);
        indices.put(columnName, index);
        return index;
    }

    protected abstract ColumnInfo copy(boolean mutable);

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}

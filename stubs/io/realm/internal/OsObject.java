// Stand-in for Realm's OsObject: row creation as the generated proxies call it. The stand-in
// has no tables (its store holds plain objects), so these are not reached.
package io.realm.internal;

public class OsObject {

    public static long createRow(Table table) {
        throw new UnsupportedOperationException("Rows are not used by this Realm stand-in");
    }

    public static long createRowWithPrimaryKey(Table table, long primaryKeyColumnIndex, Object primaryKeyValue) {
        throw new UnsupportedOperationException("Rows are not used by this Realm stand-in");
    }
}

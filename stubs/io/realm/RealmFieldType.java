// Stand-in for Realm's RealmFieldType: the kinds of stored fields the generated proxies declare.
package io.realm;

public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    DOUBLE,
    OBJECT,
    LIST
}

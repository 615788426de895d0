// Stand-in for Realm's RealmObject: base of the model classes. An object is managed once the
// store of a Realm file holds it (createObject, copyToRealm*, a query result), and stays valid
// until it is deleted from that store.
package io.realm;

public abstract class RealmObject implements RealmModel {

    transient RealmStore realm$store;
    transient boolean realm$deleted;

    public final boolean isManaged() {
        return realm$store != null;
    }

    public final boolean isValid() {
        return !realm$deleted;
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObject && ((RealmObject) object).isManaged();
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return object != null && (!(object instanceof RealmObject) || ((RealmObject) object).isValid());
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        if (!isManaged(object)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        RealmStore store = ((RealmObject) object).realm$store;
        store.checkInTransaction();
        store.delete(java.util.Collections.<RealmModel>singletonList(object));
    }
}

// Stand-in for Realm's RealmObject: base of the model classes. An object is managed once the
// store of a Realm file holds it (createObject, copyToRealm*, a query result), and stays valid
// until it is deleted from that store. The static checks are what the generated proxies call.
package io.realm;

public abstract class RealmObject implements RealmModel {

    transient RealmStore realm$store;
    transient boolean realm$deleted;

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObject && ((RealmObject) object).realm$store != null;
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return object != null && (!(object instanceof RealmObject) || !((RealmObject) object).realm$deleted);
    }
}

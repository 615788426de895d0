// Stand-in for Realm's RealmList: a list of model objects held by a model field. A list owned by a
// managed object copies an unmanaged element into its store when it is added (update by primary
// key where the class has one), as Realm does.
package io.realm;

import io.realm.internal.OsList;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E extends RealmModel> extends AbstractList<E> {

    private final List<E> items = new ArrayList<>();
    transient RealmStore store;

    public RealmList() {
    }

    // Used by the generated proxies only.
    RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
    }

    RealmList(RealmStore store) {
        this.store = store;
    }

    public boolean isManaged() {
        return store != null;
    }

    private E managed(E object) {
        if (store == null || object == null) {
            return object;
        }
        store.checkInTransaction();
        return store.copyIn(object, true);
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int location, E object) {
        items.add(location, managed(object));
    }

    @Override
    public E set(int location, E object) {
        return items.set(location, managed(object));
    }

    @Override
    public E remove(int location) {
        if (store != null) {
            store.checkInTransaction();
        }
        return items.remove(location);
    }

    // Adds without copying: the store links its own objects while reading a file.
    void addManaged(E object) {
        items.add(object);
    }
}

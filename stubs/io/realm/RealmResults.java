// Stand-in for Realm's RealmResults: the objects a query found, in query order. It is a snapshot
// taken when the query ran; the objects themselves are the store's (managed) objects.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final BaseRealm realm;
    private final List<E> items;

    RealmResults(BaseRealm realm, List<E> items) {
        this.realm = realm;
        this.items = items;
    }

    @Override
    public E get(int location) {
        realm.checkIfValid();
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        List<E> sorted = new ArrayList<>(items);
        RealmQuery.sort(sorted, new String[]{fieldName}, new Sort[]{sortOrder});
        return new RealmResults<>(realm, sorted);
    }

    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        realm.store.checkInTransaction();
        if (items.isEmpty()) {
            return false;
        }
        realm.store.delete(items);
        items.clear();
        return true;
    }
}

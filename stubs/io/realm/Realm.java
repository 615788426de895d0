// Stand-in for Realm 4.x's Realm: an open Realm file. Objects live in the file's in-memory store
// (RealmStore); writes happen inside a transaction, and each commit writes the file.
package io.realm;

import android.content.Context;

import io.realm.internal.Table;

import java.io.File;
import java.util.List;

public class Realm extends BaseRealm {

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration) {
        super(configuration, RealmStore.open(configuration));
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context application = context.getApplicationContext();
        applicationContext = application != null ? application : context;
    }

    /**
     * Each call opens a new instance through RealmStore.open, unlike Realm, which hands back the
     * cached instance for the same configuration on the calling thread and counts references.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration);
    }

    /**
     * The body is empty in this stub, so the configuration is ignored and null is accepted; Realm
     * stores it as the default and throws IllegalArgumentException on null.
     */
    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }

    @Override
    public RealmSchema getSchema() {
        return new RealmSchema(null);
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfValid();
        store.checkInTransaction();
        return store.create(clazz, null, false);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkIfValid();
        store.checkInTransaction();
        return store.create(clazz, primaryKeyValue, true);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkIfValid();
        store.checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return store.copyIn(object, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkIfValid();
        store.checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (RealmStore.info(object.getClass()).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return store.copyIn(object, true);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        store.checkInTransaction();
        store.delete(store.snapshot(clazz));
    }

    public void writeCopyTo(File destination) {
        checkIfValid();
        if (destination.exists()) {
            throw new IllegalArgumentException("The destination file already exists: " + destination);
        }
        store.writeTo(destination);
    }

    // Used by the generated proxies only; the stand-in keeps plain objects and has no tables.
    Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("Tables are not used by this Realm stand-in");
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        // This stub ignores acceptDefaultValue and excludeFields; Realm uses them when it creates
        // the object.
        return createObject(clazz);
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        return createObject(clazz, primaryKeyValue);
    }
}

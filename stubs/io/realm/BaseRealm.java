// Stand-in for Realm's BaseRealm: what Realm and DynamicRealm share (file path, transactions,
// close), plus the per-thread object context the generated proxies read.
package io.realm;

import android.content.Context;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.io.Closeable;
import java.util.List;

abstract class BaseRealm implements Closeable {

    static volatile Context applicationContext;

    static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<RealmObjectContext>() {
        @Override
        protected RealmObjectContext initialValue() {
            return new RealmObjectContext();
        }
    };

    final long threadId;
    final RealmConfiguration configuration;
    final RealmStore store;
    private boolean closed;

    BaseRealm(RealmConfiguration configuration, RealmStore store) {
        this.threadId = Thread.currentThread().getId();
        this.configuration = configuration;
        this.store = store;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public abstract RealmSchema getSchema();

    public void beginTransaction() {
        checkIfValid();
        store.beginTransaction();
    }

    public void commitTransaction() {
        checkIfValid();
        store.commitTransaction();
    }

    public void cancelTransaction() {
        checkIfValid();
        store.cancelTransaction();
    }

    public boolean isInTransaction() {
        return !closed && store != null && store.isInTransaction();
    }

    @Override
    public void close() {
        // This stub only sets a flag; Realm's close also rejects a call made from another thread
        // and frees the file when its per-thread reference count drops to zero.
        closed = true;
    }

    void checkIfValid() {
        // This stub checks only the closed flag; Realm also throws IllegalStateException when the
        // calling thread differs from the one that opened the instance.
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    // Row access of the generated proxies; the stand-in keeps plain objects, so there are no rows.
    <E extends RealmModel> E get(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException("Rows are not used by this Realm stand-in");
    }

    static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }

        public void clear() {
            realm = null;
            row = null;
            columnInfo = null;
            acceptDefaultValue = false;
            excludeFields = null;
        }
    }
}

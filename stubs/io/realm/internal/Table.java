// Stand-in for Realm's Table: the native table calls of the generated proxies. The stand-in's
// store keeps plain model objects and never reaches them.
package io.realm.internal;

public class Table {

    public static final long NO_MATCH = -1;

    /**
     * Every table call below throws this where Realm's Table reads or writes a native table.
     */
    private static UnsupportedOperationException unused() {
        return new UnsupportedOperationException("Tables are not used by this Realm stand-in");
    }

    public long getNativePtr() {
        throw unused();
    }

    public Row getUncheckedRow(long index) {
        throw unused();
    }

    public long findFirstLong(long columnIndex, long value) {
        throw unused();
    }

    public void setLink(long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw unused();
    }

    public String getName() {
        throw unused();
    }

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw unused();
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        throw unused();
    }

    public void setDouble(long columnIndex, long rowIndex, double value, boolean isDefault) {
        throw unused();
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        throw unused();
    }

    /**
     * Realm throws RealmPrimaryKeyConstraintException here; this stub throws
     * IllegalArgumentException instead.
     */
    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new IllegalArgumentException("Primary key value already exists: " + value);
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw unused();
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        throw unused();
    }

    public static void nativeSetDouble(long nativeTablePtr, long columnIndex, long rowIndex, double value, boolean isDefault) {
        throw unused();
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        throw unused();
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        throw unused();
    }

    public static void nativeSetLink(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw unused();
    }

    public static void nativeNullifyLink(long nativeTablePtr, long columnIndex, long rowIndex) {
        throw unused();
    }

    public static long nativeFindFirstInt(long nativeTablePtr, long columnIndex, long value) {
        throw unused();
    }
}

/*
 * Maps the RealmFitServiceWorkout model onto a row of a Realm table and moves its data in and out
 * of that table. Each managed instance reads and writes its row through a ProxyState, using column
 * indexes kept in a RealmFitServiceWorkoutColumnInfo. The static methods build rows from JSON
 * objects or streams, copy unmanaged objects in, and insert or upsert them directly through native
 * table calls. They also produce unmanaged detached copies. Every path follows the single
 * "workout" link into the matching RealmWorkoutRealmProxy method, and a per-call cache map passed
 * between them keeps each source object mapped to one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.quamelia.coreapp.repository.realmdomain.RealmFitServiceWorkout;
import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model class so that a managed instance, seen through the model's type, routes every
 * field access to its Realm row. It also implements the accessor interface that the static copy
 * and insert helpers use to read and write fields on both managed and unmanaged objects.
 */
public class RealmFitServiceWorkoutRealmProxy extends RealmFitServiceWorkout
    implements RealmObjectProxy, RealmFitServiceWorkoutRealmProxyInterface {

    /**
     * Holds the column index of each of the 15 persisted properties for one opened schema. Every
     * accessor and every static helper in the proxy reads its column through one of these fields,
     * so this class must match the schema built by createExpectedObjectSchemaInfo.
     */
    static final class RealmFitServiceWorkoutColumnInfo extends ColumnInfo {
        long workoutDateIndex;
        long workoutRecordIdIndex;
        long isSynchronizedWithNativeFitServiceIndex;
        long isSynchronizedWithMFPIndex;
        long nativeFitServiceIdIndex;
        long mfpIDIndex;
        long userNumberIndex;
        long workoutOriginalDayIndex;
        long workoutOriginalHourIndex;
        long workoutOriginalMinuteIndex;
        long workoutOriginalMonthIndex;
        long workoutOriginalYearIndex;
        long workoutOriginalSecondIndex;
        long workoutIndex;
        long uniqueIdentifierIndex;

        /**
         * Resolves each property name against the live object schema. The results depend on the
         * actual table layout, so they are looked up at run time rather than fixed as constants.
         */
        RealmFitServiceWorkoutColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity passed here equals the number of columns registered below; adding a
            // persisted field means raising it and adding a matching addColumnDetails call, index
            // field and copy line.
            super(15);
            // The schema is looked up by the simple class name, the same string getSimpleClassName
            // returns and the schema builder registers.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmFitServiceWorkout");
            this.workoutDateIndex = addColumnDetails("workoutDate", objectSchemaInfo);
            this.workoutRecordIdIndex = addColumnDetails("workoutRecordId", objectSchemaInfo);
            this.isSynchronizedWithNativeFitServiceIndex = addColumnDetails("isSynchronizedWithNativeFitService", objectSchemaInfo);
            this.isSynchronizedWithMFPIndex = addColumnDetails("isSynchronizedWithMFP", objectSchemaInfo);
            this.nativeFitServiceIdIndex = addColumnDetails("nativeFitServiceId", objectSchemaInfo);
            this.mfpIDIndex = addColumnDetails("mfpID", objectSchemaInfo);
            this.userNumberIndex = addColumnDetails("userNumber", objectSchemaInfo);
            this.workoutOriginalDayIndex = addColumnDetails("workoutOriginalDay", objectSchemaInfo);
            this.workoutOriginalHourIndex = addColumnDetails("workoutOriginalHour", objectSchemaInfo);
            this.workoutOriginalMinuteIndex = addColumnDetails("workoutOriginalMinute", objectSchemaInfo);
            this.workoutOriginalMonthIndex = addColumnDetails("workoutOriginalMonth", objectSchemaInfo);
            this.workoutOriginalYearIndex = addColumnDetails("workoutOriginalYear", objectSchemaInfo);
            this.workoutOriginalSecondIndex = addColumnDetails("workoutOriginalSecond", objectSchemaInfo);
            this.workoutIndex = addColumnDetails("workout", objectSchemaInfo);
            this.uniqueIdentifierIndex = addColumnDetails("uniqueIdentifier", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the superclass records whether the new instance
         * may be changed, then every index is taken over from the source.
         */
        RealmFitServiceWorkoutColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmFitServiceWorkoutColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmFitServiceWorkoutColumnInfo src = (RealmFitServiceWorkoutColumnInfo) rawSrc;
            final RealmFitServiceWorkoutColumnInfo dst = (RealmFitServiceWorkoutColumnInfo) rawDst;
            dst.workoutDateIndex = src.workoutDateIndex;
            dst.workoutRecordIdIndex = src.workoutRecordIdIndex;
            dst.isSynchronizedWithNativeFitServiceIndex = src.isSynchronizedWithNativeFitServiceIndex;
            dst.isSynchronizedWithMFPIndex = src.isSynchronizedWithMFPIndex;
            dst.nativeFitServiceIdIndex = src.nativeFitServiceIdIndex;
            dst.mfpIDIndex = src.mfpIDIndex;
            dst.userNumberIndex = src.userNumberIndex;
            dst.workoutOriginalDayIndex = src.workoutOriginalDayIndex;
            dst.workoutOriginalHourIndex = src.workoutOriginalHourIndex;
            dst.workoutOriginalMinuteIndex = src.workoutOriginalMinuteIndex;
            dst.workoutOriginalMonthIndex = src.workoutOriginalMonthIndex;
            dst.workoutOriginalYearIndex = src.workoutOriginalYearIndex;
            dst.workoutOriginalSecondIndex = src.workoutOriginalSecondIndex;
            dst.workoutIndex = src.workoutIndex;
            dst.uniqueIdentifierIndex = src.uniqueIdentifierIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set only by realm$injectObjectContext from the context the caller prepared; the getters and
     * setters read column indexes from it on every access.
     */
    private RealmFitServiceWorkoutColumnInfo columnInfo;
    /**
     * Carries the Realm, the row, the default-value flag and the excluded field names for this
     * proxy. Every accessor dereferences it, so it must be non-null before any field is touched.
     */
    private ProxyState<RealmFitServiceWorkout> proxyState;
    /**
     * Lists the property names in the same order as the column info and the schema builder,
     * wrapped as unmodifiable so callers of getFieldNames cannot alter the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("workoutDate");
        fieldNames.add("workoutRecordId");
        fieldNames.add("isSynchronizedWithNativeFitService");
        fieldNames.add("isSynchronizedWithMFP");
        fieldNames.add("nativeFitServiceId");
        fieldNames.add("mfpID");
        fieldNames.add("userNumber");
        fieldNames.add("workoutOriginalDay");
        fieldNames.add("workoutOriginalHour");
        fieldNames.add("workoutOriginalMinute");
        fieldNames.add("workoutOriginalMonth");
        fieldNames.add("workoutOriginalYear");
        fieldNames.add("workoutOriginalSecond");
        fieldNames.add("workout");
        fieldNames.add("uniqueIdentifier");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Expects proxyState to be filled in by realm$injectObjectContext before this line runs; if it
     * is not, the call throws NullPointerException. Marking construction finished switches every
     * setter from the default-value path to the normal checked write path.
     */
    RealmFitServiceWorkoutRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call leaves the existing state untouched, so the proxy stays bound to the row
        // it got first.
        if (this.proxyState != null) {
            return;
        }
        // Reads the thread-local context that callers such as createOrUpdateUsingJsonObject and
        // copyOrUpdate set just before constructing a proxy and clear in a finally block.
        // Constructing a proxy without that context set would bind it to whatever the context
        // holds on this thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmFitServiceWorkoutColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmFitServiceWorkout>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether writes made during construction, such as field defaults, reach
        // the row or are dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The excluded names let realmSet$workout skip a link that the caller will set itself
        // after construction.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public long realmGet$workoutDate() {
        // Fails if the Realm is closed or used on the wrong thread, before any row access.
        proxyState.getRealm$realm().checkIfValid();
        // Integer columns are stored as long. This one is returned unchanged, while the int
        // getters below narrow the value.
        return (long) proxyState.getRow$realm().getLong(columnInfo.workoutDateIndex);
    }

    /**
     * The same two-phase pattern is used by every setter below. During construction, a write is
     * kept only when default values are accepted, and it goes through the table with the default
     * flag set. After construction, the Realm is validated and the row written directly.
     */
    public void realmSet$workoutDate(long value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here drops the write, so a field default assigned while the object is
            // built cannot overwrite the value the row already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The final true marks this write as a default value rather than an explicit one.
            row.getTable().setLong(columnInfo.workoutDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.workoutDateIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$workoutRecordId() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrowing cast: only the low 32 bits of the stored long are kept. For example, a stored
        // 4294967298 reads back as 2.
        return (int) proxyState.getRow$realm().getLong(columnInfo.workoutRecordIdIndex);
    }

    public void realmSet$workoutRecordId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The int is widened to long for storage, so every int value round-trips unchanged
            // through realmGet$workoutRecordId.
            row.getTable().setLong(columnInfo.workoutRecordIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.workoutRecordIdIndex, value);
    }

    public boolean realmGet$isSynchronizedWithNativeFitService() {
        proxyState.getRealm$realm().checkIfValid();
        // Boolean columns are read directly; the cast to boolean does nothing.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isSynchronizedWithNativeFitServiceIndex);
    }

    public void realmSet$isSynchronizedWithNativeFitService(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // As with the other setters, this default-value write happens only while the proxy is
            // still under construction.
            row.getTable().setBoolean(columnInfo.isSynchronizedWithNativeFitServiceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isSynchronizedWithNativeFitServiceIndex, value);
    }

    public boolean realmGet$isSynchronizedWithMFP() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isSynchronizedWithMFPIndex);
    }

    public void realmSet$isSynchronizedWithMFP(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isSynchronizedWithMFPIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Once construction is finished, writes go straight to the row after the Realm validity
        // check.
        proxyState.getRow$realm().setBoolean(columnInfo.isSynchronizedWithMFPIndex, value);
    }

    public String realmGet$nativeFitServiceId() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is declared required, so this getter hands back whatever string the row holds
        // without any null handling of its own.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nativeFitServiceIdIndex);
    }

    public void realmSet$nativeFitServiceId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null is rejected even during construction, so a null default for this field throws
            // instead of being skipped. The check happens only after the default-value flag allows
            // the write.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'nativeFitServiceId' to null.");
            }
            row.getTable().setString(columnInfo.nativeFitServiceIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The validity check runs first, so a closed Realm is reported before a null argument.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'nativeFitServiceId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.nativeFitServiceIdIndex, value);
    }

    public String realmGet$mfpID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mfpIDIndex);
    }

    /**
     * Follows the same rules as realmSet$nativeFitServiceId: null always throws
     * IllegalArgumentException once the write is not dropped as a default.
     */
    public void realmSet$mfpID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mfpID' to null.");
            }
            row.getTable().setString(columnInfo.mfpIDIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'mfpID' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.mfpIDIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$userNumber() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrowed from the stored long like workoutRecordId; a stored value of -1 stays -1
        // because the low 32 bits are all ones.
        return (int) proxyState.getRow$realm().getLong(columnInfo.userNumberIndex);
    }

    public void realmSet$userNumber(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.userNumberIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.userNumberIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$workoutOriginalDay() {
        proxyState.getRealm$realm().checkIfValid();
        // These date and time part getters narrow the stored long to int in the same way. No range
        // check is made, so any int stored by the setter is returned as is.
        return (int) proxyState.getRow$realm().getLong(columnInfo.workoutOriginalDayIndex);
    }

    public void realmSet$workoutOriginalDay(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // No range is enforced on the day value. Any int, including 0 or negative numbers, is
            // written as given.
            row.getTable().setLong(columnInfo.workoutOriginalDayIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.workoutOriginalDayIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$workoutOriginalHour() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.workoutOriginalHourIndex);
    }

    public void realmSet$workoutOriginalHour(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.workoutOriginalHourIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.workoutOriginalHourIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$workoutOriginalMinute() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.workoutOriginalMinuteIndex);
    }

    public void realmSet$workoutOriginalMinute(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.workoutOriginalMinuteIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.workoutOriginalMinuteIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$workoutOriginalMonth() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.workoutOriginalMonthIndex);
    }

    public void realmSet$workoutOriginalMonth(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.workoutOriginalMonthIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.workoutOriginalMonthIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$workoutOriginalYear() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.workoutOriginalYearIndex);
    }

    public void realmSet$workoutOriginalYear(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Years are stored like the other parts, as a plain long widened from the int
            // argument.
            row.getTable().setLong(columnInfo.workoutOriginalYearIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.workoutOriginalYearIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$workoutOriginalSecond() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.workoutOriginalSecondIndex);
    }

    public void realmSet$workoutOriginalSecond(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.workoutOriginalSecondIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.workoutOriginalSecondIndex, value);
    }

    /**
     * Resolves the single link to a RealmWorkout row and returns a new proxy for it on each call,
     * or null when the link is empty.
     */
    public RealmWorkout realmGet$workout() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.workoutIndex)) {
            return null;
        }
        // The false argument means the returned proxy does not accept default values during its
        // own construction, so field defaults of RealmWorkout cannot overwrite the linked row.
        return proxyState.getRealm$realm().get(RealmWorkout.class, proxyState.getRow$realm().getLink(columnInfo.workoutIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the link to a RealmWorkout. During construction, an unmanaged value is first
     * copied into this Realm so that a row index exists to link to.
     */
    public void realmSet$workout(RealmWorkout value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts "workout" in the exclude list when the JSON
            // carries that key. The default link is then skipped here, and the JSON value is set
            // after construction.
            if (proxyState.getExcludeFields$realm().contains("workout")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // copyToRealm returns the managed copy, and that copy replaces the argument so its
                // row can be linked.
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null default clears the link instead of failing, because the link column can
                // be empty.
                row.nullifyLink(columnInfo.workoutIndex);
                return;
            }

            // Checks the value before its row index is read, so the link points at a row of the
            // same Realm.
            proxyState.checkValidObject(value);

            // Only the row index of the target is stored; the linked object's fields are not
            // copied here.
            row.getTable().setLink(columnInfo.workoutIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction, an unmanaged value is not copied here; it is passed straight to
        // checkValidObject.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.workoutIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.workoutIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public long realmGet$uniqueIdentifier() {
        proxyState.getRealm$realm().checkIfValid();
        // The primary key is read like any other long column.
        return (long) proxyState.getRow$realm().getLong(columnInfo.uniqueIdentifierIndex);
    }

    /**
     * The primary key is fixed when the row is created, so this setter never writes.
     */
    public void realmSet$uniqueIdentifier(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Any call after construction throws RealmException, even when the new value equals the
        // current key.
        throw new RealmException("Primary key field 'uniqueIdentifier' cannot be changed after object was created.");
    }

    /**
     * Describes the table this proxy expects: 15 persisted properties and no computed ones, in the
     * same order as FIELD_NAMES. The three flags on each property mark it as primary key, indexed
     * and required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmFitServiceWorkout", 15, 0);
        builder.addPersistedProperty("workoutDate", RealmFieldType.INTEGER, false, false, true);
        // Unlike workoutDate, this column is indexed, which speeds equality lookups on it. The
        // user number and the date-part columns below are indexed in the same way.
        builder.addPersistedProperty("workoutRecordId", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("isSynchronizedWithNativeFitService", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isSynchronizedWithMFP", RealmFieldType.BOOLEAN, false, false, true);
        // Both string columns are required, which matches the setters rejecting null.
        builder.addPersistedProperty("nativeFitServiceId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("mfpID", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("userNumber", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("workoutOriginalDay", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("workoutOriginalHour", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("workoutOriginalMinute", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("workoutOriginalMonth", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("workoutOriginalYear", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("workoutOriginalSecond", RealmFieldType.INTEGER, false, true, true);
        // The link column points to the RealmWorkout table; link columns can hold no link, which
        // is why the workout setter can clear it.
        builder.addPersistedLinkProperty("workout", RealmFieldType.OBJECT, "RealmWorkout");
        // This is the only property flagged as primary key, and it is also indexed and required;
        // findFirstLong and nativeFindFirstInt below search this column.
        builder.addPersistedProperty("uniqueIdentifier", RealmFieldType.INTEGER, true, true, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called while a schema is opened to build fresh column indexes for that schema.
     */
    public static RealmFitServiceWorkoutColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmFitServiceWorkoutColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "RealmFitServiceWorkout";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates one row from a JSONObject. With update set, an existing row with the same
     * uniqueIdentifier is reused; otherwise a new row is created with the key. Fields are then set
     * only for keys present in the JSON, so absent keys keep the row's current or default values.
     */
    public static RealmFitServiceWorkout createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Holds the fields to skip during construction; capacity 1 because only the workout link
        // can be listed here.
        final List<String> excludeFields = new ArrayList<String>(1);
        RealmFitServiceWorkoutRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(RealmFitServiceWorkout.class);
            final RealmFitServiceWorkoutColumnInfo columnInfo = (RealmFitServiceWorkoutColumnInfo) realm.getSchema().getColumnInfo(RealmFitServiceWorkout.class);
            long pkColumnIndex = columnInfo.uniqueIdentifierIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key leaves rowIndex at NO_MATCH, so the code falls through to creating a
            // new object.
            if (!json.isNull("uniqueIdentifier")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("uniqueIdentifier"));
            }
            // NO_MATCH means no row has this key; obj then stays null and a new row is created
            // below.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The proxy constructor reads this thread-local context through
                    // realm$injectObjectContext. The false flag keeps the model's field defaults
                    // from overwriting the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmFitServiceWorkout.class), false, Collections.<String> emptyList());
                    obj = new io.realm.RealmFitServiceWorkoutRealmProxy();
                } finally {
                    // Clearing in finally stops the context leaking into the next proxy built on
                    // this thread, even if construction throws.
                    objectContext.clear();
                }
            }
        }

        // Reached when update is false or no matching row exists.
        if (obj == null) {
            if (json.has("workout")) {
                excludeFields.add("workout");
            }
            if (json.has("uniqueIdentifier")) {
                if (json.isNull("uniqueIdentifier")) {
                    // A null key is handed to createObjectInternal as is; the true flag lets
                    // defaults from the model constructor be written to the new row.
                    obj = (io.realm.RealmFitServiceWorkoutRealmProxy) realm.createObjectInternal(RealmFitServiceWorkout.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.RealmFitServiceWorkoutRealmProxy) realm.createObjectInternal(RealmFitServiceWorkout.class, json.getLong("uniqueIdentifier"), true, excludeFields);
                }
            } else {
                // A JSON object without the primary key cannot be stored, so it is rejected before
                // any field is read.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uniqueIdentifier'.");
            }
        }

        // The same interface is used whether obj wraps an existing row or a newly created one.
        final RealmFitServiceWorkoutRealmProxyInterface objProxy = (RealmFitServiceWorkoutRealmProxyInterface) obj;
        // For number and boolean fields, an explicit JSON null throws because the column cannot
        // hold null. The object created or found above is kept as it is at that point.
        if (json.has("workoutDate")) {
            if (json.isNull("workoutDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'workoutDate' to null.");
            } else {
                objProxy.realmSet$workoutDate((long) json.getLong("workoutDate"));
            }
        }
        if (json.has("workoutRecordId")) {
            if (json.isNull("workoutRecordId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'workoutRecordId' to null.");
            } else {
                // getInt converts the JSON value to int, so a number outside the int range is not
                // reported here and is passed on as converted.
                objProxy.realmSet$workoutRecordId((int) json.getInt("workoutRecordId"));
            }
        }
        if (json.has("isSynchronizedWithNativeFitService")) {
            if (json.isNull("isSynchronizedWithNativeFitService")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSynchronizedWithNativeFitService' to null.");
            } else {
                objProxy.realmSet$isSynchronizedWithNativeFitService((boolean) json.getBoolean("isSynchronizedWithNativeFitService"));
            }
        }
        if (json.has("isSynchronizedWithMFP")) {
            if (json.isNull("isSynchronizedWithMFP")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSynchronizedWithMFP' to null.");
            } else {
                objProxy.realmSet$isSynchronizedWithMFP((boolean) json.getBoolean("isSynchronizedWithMFP"));
            }
        }
        if (json.has("nativeFitServiceId")) {
            if (json.isNull("nativeFitServiceId")) {
                // Passing null on here reaches the setter, which throws IllegalArgumentException
                // because the column is required.
                objProxy.realmSet$nativeFitServiceId(null);
            } else {
                objProxy.realmSet$nativeFitServiceId((String) json.getString("nativeFitServiceId"));
            }
        }
        if (json.has("mfpID")) {
            if (json.isNull("mfpID")) {
                objProxy.realmSet$mfpID(null);
            } else {
                objProxy.realmSet$mfpID((String) json.getString("mfpID"));
            }
        }
        if (json.has("userNumber")) {
            if (json.isNull("userNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userNumber' to null.");
            } else {
                objProxy.realmSet$userNumber((int) json.getInt("userNumber"));
            }
        }
        if (json.has("workoutOriginalDay")) {
            if (json.isNull("workoutOriginalDay")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'workoutOriginalDay' to null.");
            } else {
                objProxy.realmSet$workoutOriginalDay((int) json.getInt("workoutOriginalDay"));
            }
        }
        if (json.has("workoutOriginalHour")) {
            if (json.isNull("workoutOriginalHour")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'workoutOriginalHour' to null.");
            } else {
                objProxy.realmSet$workoutOriginalHour((int) json.getInt("workoutOriginalHour"));
            }
        }
        if (json.has("workoutOriginalMinute")) {
            if (json.isNull("workoutOriginalMinute")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'workoutOriginalMinute' to null.");
            } else {
                objProxy.realmSet$workoutOriginalMinute((int) json.getInt("workoutOriginalMinute"));
            }
        }
        if (json.has("workoutOriginalMonth")) {
            if (json.isNull("workoutOriginalMonth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'workoutOriginalMonth' to null.");
            } else {
                objProxy.realmSet$workoutOriginalMonth((int) json.getInt("workoutOriginalMonth"));
            }
        }
        if (json.has("workoutOriginalYear")) {
            if (json.isNull("workoutOriginalYear")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'workoutOriginalYear' to null.");
            } else {
                objProxy.realmSet$workoutOriginalYear((int) json.getInt("workoutOriginalYear"));
            }
        }
        if (json.has("workoutOriginalSecond")) {
            if (json.isNull("workoutOriginalSecond")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'workoutOriginalSecond' to null.");
            } else {
                objProxy.realmSet$workoutOriginalSecond((int) json.getInt("workoutOriginalSecond"));
            }
        }
        if (json.has("workout")) {
            if (json.isNull("workout")) {
                objProxy.realmSet$workout(null);
            } else {
                // The nested object is built or updated with the same update flag, and the result
                // is linked; a JSON null clears the link instead.
                RealmWorkout workoutObj = RealmWorkoutRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("workout"), update);
                objProxy.realmSet$workout(workoutObj);
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static RealmFitServiceWorkout createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Becomes true only once the uniqueIdentifier key has been read; the check after the loop
        // depends on it.
        boolean jsonHasPrimaryKey = false;
        // Values are set on a plain unmanaged instance first, so the proxy's write paths are not
        // involved until copyToRealm.
        final RealmFitServiceWorkout obj = new RealmFitServiceWorkout();
        final RealmFitServiceWorkoutRealmProxyInterface objProxy = (RealmFitServiceWorkoutRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("workoutDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is not left
                    // sitting on it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'workoutDate' to null.");
                } else {
                    objProxy.realmSet$workoutDate((long) reader.nextLong());
                }
            } else if (name.equals("workoutRecordId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'workoutRecordId' to null.");
                } else {
                    objProxy.realmSet$workoutRecordId((int) reader.nextInt());
                }
            } else if (name.equals("isSynchronizedWithNativeFitService")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSynchronizedWithNativeFitService' to null.");
                } else {
                    objProxy.realmSet$isSynchronizedWithNativeFitService((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isSynchronizedWithMFP")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSynchronizedWithMFP' to null.");
                } else {
                    objProxy.realmSet$isSynchronizedWithMFP((boolean) reader.nextBoolean());
                }
            } else if (name.equals("nativeFitServiceId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // For the required string fields, a JSON null is passed on to the setter
                    // rather than rejected here.
                    objProxy.realmSet$nativeFitServiceId(null);
                } else {
                    objProxy.realmSet$nativeFitServiceId((String) reader.nextString());
                }
            } else if (name.equals("mfpID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mfpID(null);
                } else {
                    objProxy.realmSet$mfpID((String) reader.nextString());
                }
            } else if (name.equals("userNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userNumber' to null.");
                } else {
                    objProxy.realmSet$userNumber((int) reader.nextInt());
                }
            } else if (name.equals("workoutOriginalDay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'workoutOriginalDay' to null.");
                } else {
                    objProxy.realmSet$workoutOriginalDay((int) reader.nextInt());
                }
            } else if (name.equals("workoutOriginalHour")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'workoutOriginalHour' to null.");
                } else {
                    objProxy.realmSet$workoutOriginalHour((int) reader.nextInt());
                }
            } else if (name.equals("workoutOriginalMinute")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'workoutOriginalMinute' to null.");
                } else {
                    objProxy.realmSet$workoutOriginalMinute((int) reader.nextInt());
                }
            } else if (name.equals("workoutOriginalMonth")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'workoutOriginalMonth' to null.");
                } else {
                    objProxy.realmSet$workoutOriginalMonth((int) reader.nextInt());
                }
            } else if (name.equals("workoutOriginalYear")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'workoutOriginalYear' to null.");
                } else {
                    objProxy.realmSet$workoutOriginalYear((int) reader.nextInt());
                }
            } else if (name.equals("workoutOriginalSecond")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'workoutOriginalSecond' to null.");
                } else {
                    objProxy.realmSet$workoutOriginalSecond((int) reader.nextInt());
                }
            } else if (name.equals("workout")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$workout(null);
                } else {
                    // The reader is positioned at the nested object, and the RealmWorkout reader
                    // consumes it whole before control returns to this loop.
                    RealmWorkout workoutObj = RealmWorkoutRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$workout(workoutObj);
                }
            } else if (name.equals("uniqueIdentifier")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'uniqueIdentifier' to null.");
                } else {
                    objProxy.realmSet$uniqueIdentifier((long) reader.nextLong());
                }
                // Set only after a non-null key was read, because a null key throws before
                // reaching this line.
                jsonHasPrimaryKey = true;
            } else {
                // Values under unknown names are consumed whole, nested objects included, so the
                // next nextName call lines up.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The whole object is read first, so a missing key is reported only after the reader has
        // passed its end.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uniqueIdentifier'.");
        }
        // The unmanaged instance, primary key included, is copied into the Realm, and the managed
        // result is returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Stores an object and returns its managed counterpart. An object already managed by this same
     * Realm file is returned as is. With update set and a matching primary key, the existing row
     * is overwritten through update; otherwise a new row is created through copy.
     */
    public static RealmFitServiceWorkout copyOrUpdate(Realm realm, RealmFitServiceWorkout object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Managed objects are tied to their thread, so one from another thread is refused
            // before its fields are read.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file on the same thread means the object is already stored here, and no copy is
            // made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already made during this operation. A
        // source reached twice, for example through a link, resolves to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmFitServiceWorkout) cachedRealmObject;
        } else {
            RealmFitServiceWorkout realmObject = null;
            boolean canUpdate = update;
            // The update flag is copied so it can be turned off below when no row with this key
            // exists.
            if (canUpdate) {
                Table table = realm.getTable(RealmFitServiceWorkout.class);
                final RealmFitServiceWorkoutColumnInfo columnInfo = (RealmFitServiceWorkoutColumnInfo) realm.getSchema().getColumnInfo(RealmFitServiceWorkout.class);
                long pkColumnIndex = columnInfo.uniqueIdentifierIndex;
                // The key is read through the accessor interface, so this works for managed and
                // unmanaged sources alike.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$uniqueIdentifier());
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmFitServiceWorkout.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.RealmFitServiceWorkoutRealmProxy();
                        // The proxy is cached before update runs, so links back to this source
                        // during the update resolve to this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No existing row, so the object is created fresh even though an update was
                    // asked for.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                // The original update flag is still passed on, so linked RealmWorkout objects may
                // be updated even though this object is new.
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source's uniqueIdentifier and copies every field and the link
     * into it. The cache is checked first, so a source already copied in this operation returns
     * its earlier row.
     */
    public static RealmFitServiceWorkout copy(Realm realm, RealmFitServiceWorkout newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmFitServiceWorkout) cachedRealmObject;
        } else {
            // The false flag stops defaults from the model constructor reaching the row; the
            // values are all copied from the source next.
            RealmFitServiceWorkout realmObject = realm.createObjectInternal(RealmFitServiceWorkout.class, ((RealmFitServiceWorkoutRealmProxyInterface) newObject).realmGet$uniqueIdentifier(), false, Collections.<String>emptyList());
            // Caching happens before the fields and link are copied. If the link graph leads back
            // to this source, the lookup finds this object instead of creating another row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            RealmFitServiceWorkoutRealmProxyInterface realmObjectSource = (RealmFitServiceWorkoutRealmProxyInterface) newObject;
            RealmFitServiceWorkoutRealmProxyInterface realmObjectCopy = (RealmFitServiceWorkoutRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$workoutDate(realmObjectSource.realmGet$workoutDate());
            realmObjectCopy.realmSet$workoutRecordId(realmObjectSource.realmGet$workoutRecordId());
            realmObjectCopy.realmSet$isSynchronizedWithNativeFitService(realmObjectSource.realmGet$isSynchronizedWithNativeFitService());
            realmObjectCopy.realmSet$isSynchronizedWithMFP(realmObjectSource.realmGet$isSynchronizedWithMFP());
            realmObjectCopy.realmSet$nativeFitServiceId(realmObjectSource.realmGet$nativeFitServiceId());
            realmObjectCopy.realmSet$mfpID(realmObjectSource.realmGet$mfpID());
            realmObjectCopy.realmSet$userNumber(realmObjectSource.realmGet$userNumber());
            realmObjectCopy.realmSet$workoutOriginalDay(realmObjectSource.realmGet$workoutOriginalDay());
            realmObjectCopy.realmSet$workoutOriginalHour(realmObjectSource.realmGet$workoutOriginalHour());
            realmObjectCopy.realmSet$workoutOriginalMinute(realmObjectSource.realmGet$workoutOriginalMinute());
            realmObjectCopy.realmSet$workoutOriginalMonth(realmObjectSource.realmGet$workoutOriginalMonth());
            realmObjectCopy.realmSet$workoutOriginalYear(realmObjectSource.realmGet$workoutOriginalYear());
            realmObjectCopy.realmSet$workoutOriginalSecond(realmObjectSource.realmGet$workoutOriginalSecond());

            // The primary key is not copied below; it was given when the row was created.
            RealmWorkout workoutObj = realmObjectSource.realmGet$workout();
            if (workoutObj == null) {
                realmObjectCopy.realmSet$workout(null);
            } else {
                // A RealmWorkout already stored earlier in this operation is linked directly.
                RealmWorkout cachedworkout = (RealmWorkout) cache.get(workoutObj);
                if (cachedworkout != null) {
                    realmObjectCopy.realmSet$workout(cachedworkout);
                } else {
                    // Otherwise the linked RealmWorkout is stored through its own copyOrUpdate,
                    // sharing this cache and the update flag.
                    realmObjectCopy.realmSet$workout(RealmWorkoutRealmProxy.copyOrUpdate(realm, workoutObj, update, cache));
                }
            }
            return realmObject;
        }
    }

    /**
     * Writes one object as a new row through native table calls without creating a proxy, and
     * returns the row index. A row that already holds the key makes the call throw, and every
     * caller-supplied cache entry for the object's links is honored.
     */
    public static long insert(Realm realm, RealmFitServiceWorkout object, Map<RealmModel,Long> cache) {
        // An object already managed in this same Realm file is not written again; its row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmFitServiceWorkout.class);
        long tableNativePtr = table.getNativePtr();
        RealmFitServiceWorkoutColumnInfo columnInfo = (RealmFitServiceWorkoutColumnInfo) realm.getSchema().getColumnInfo(RealmFitServiceWorkout.class);
        long pkColumnIndex = columnInfo.uniqueIdentifierIndex;
        Long primaryKeyValue = ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$uniqueIdentifier();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$uniqueIdentifier());
        }
        // NO_MATCH means the key is free, so a row is created holding it. Otherwise the key is
        // already taken and the insert fails.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$uniqueIdentifier());
        } else {
            // Throws with the key value, so two inserts with uniqueIdentifier 7 fail on the second
            // call and leave the first row as it is.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the link is followed, so a cycle through RealmWorkout
        // back to this object finds the index instead of recursing.
        cache.put(object, rowIndex);
        // The trailing false on each native setter marks the value as explicitly set, not as a
        // default.
        Table.nativeSetLong(tableNativePtr, columnInfo.workoutDateIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workoutDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.workoutRecordIdIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workoutRecordId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSynchronizedWithNativeFitServiceIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$isSynchronizedWithNativeFitService(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSynchronizedWithMFPIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$isSynchronizedWithMFP(), false);
        String realmGet$nativeFitServiceId = ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$nativeFitServiceId();
        // A null string is skipped, so the column keeps whatever createRowWithPrimaryKey left in
        // it.
        if (realmGet$nativeFitServiceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nativeFitServiceIdIndex, rowIndex, realmGet$nativeFitServiceId, false);
        }
        String realmGet$mfpID = ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$mfpID();
        if (realmGet$mfpID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mfpIDIndex, rowIndex, realmGet$mfpID, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.userNumberIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$userNumber(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.workoutOriginalDayIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workoutOriginalDay(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.workoutOriginalHourIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workoutOriginalHour(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.workoutOriginalMinuteIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workoutOriginalMinute(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.workoutOriginalMonthIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workoutOriginalMonth(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.workoutOriginalYearIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workoutOriginalYear(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.workoutOriginalSecondIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workoutOriginalSecond(), false);

        RealmWorkout workoutObj = ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workout();
        // With no linked workout, the link column is left untouched; insertOrUpdate clears it
        // instead.
        if (workoutObj != null) {
            // The cache holds row indexes here, not proxies, so the link can be written straight
            // from it.
            Long cacheworkout = cache.get(workoutObj);
            if (cacheworkout == null) {
                cacheworkout = RealmWorkoutRealmProxy.insert(realm, workoutObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.workoutIndex, rowIndex, cacheworkout, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table pointer, column info and key column are looked up once for
     * all objects, and each object goes through the same steps as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmFitServiceWorkout.class);
        long tableNativePtr = table.getNativePtr();
        RealmFitServiceWorkoutColumnInfo columnInfo = (RealmFitServiceWorkoutColumnInfo) realm.getSchema().getColumnInfo(RealmFitServiceWorkout.class);
        long pkColumnIndex = columnInfo.uniqueIdentifierIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // Objects already written earlier in this batch, directly or through a link, are
            // skipped.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this same Realm file only records its row index, so
                    // links from later objects can point at it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Long primaryKeyValue = ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$uniqueIdentifier();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$uniqueIdentifier());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$uniqueIdentifier());
                } else {
                    // A duplicate key stops the whole batch with an exception; rows written for
                    // earlier objects stay as they are.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.workoutDateIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workoutDate(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.workoutRecordIdIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workoutRecordId(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSynchronizedWithNativeFitServiceIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$isSynchronizedWithNativeFitService(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSynchronizedWithMFPIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$isSynchronizedWithMFP(), false);
                String realmGet$nativeFitServiceId = ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$nativeFitServiceId();
                if (realmGet$nativeFitServiceId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nativeFitServiceIdIndex, rowIndex, realmGet$nativeFitServiceId, false);
                }
                String realmGet$mfpID = ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$mfpID();
                if (realmGet$mfpID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mfpIDIndex, rowIndex, realmGet$mfpID, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.userNumberIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$userNumber(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.workoutOriginalDayIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workoutOriginalDay(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.workoutOriginalHourIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workoutOriginalHour(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.workoutOriginalMinuteIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workoutOriginalMinute(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.workoutOriginalMonthIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workoutOriginalMonth(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.workoutOriginalYearIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workoutOriginalYear(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.workoutOriginalSecondIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workoutOriginalSecond(), false);

                RealmWorkout workoutObj = ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workout();
                if (workoutObj != null) {
                    Long cacheworkout = cache.get(workoutObj);
                    if (cacheworkout == null) {
                        cacheworkout = RealmWorkoutRealmProxy.insert(realm, workoutObj, cache);
                    }
                    // Same effect as the native link call in the single-object insert, made
                    // through the Table instance.
                    table.setLink(columnInfo.workoutIndex, rowIndex, cacheworkout, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row already holding the key is reused and overwritten instead of causing
     * an error. Every column, the link included, is written, so the row ends up mirroring the
     * object even where values are null.
     */
    public static long insertOrUpdate(Realm realm, RealmFitServiceWorkout object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmFitServiceWorkout.class);
        long tableNativePtr = table.getNativePtr();
        RealmFitServiceWorkoutColumnInfo columnInfo = (RealmFitServiceWorkoutColumnInfo) realm.getSchema().getColumnInfo(RealmFitServiceWorkout.class);
        long pkColumnIndex = columnInfo.uniqueIdentifierIndex;
        Long primaryKeyValue = ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$uniqueIdentifier();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$uniqueIdentifier());
        }
        // There is no duplicate error here: an existing row with the key is simply reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$uniqueIdentifier());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.workoutDateIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workoutDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.workoutRecordIdIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workoutRecordId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSynchronizedWithNativeFitServiceIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$isSynchronizedWithNativeFitService(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSynchronizedWithMFPIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$isSynchronizedWithMFP(), false);
        String realmGet$nativeFitServiceId = ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$nativeFitServiceId();
        if (realmGet$nativeFitServiceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nativeFitServiceIdIndex, rowIndex, realmGet$nativeFitServiceId, false);
        } else {
            // A null string is written as null instead of being skipped, so a value left from an
            // earlier write is replaced.
            Table.nativeSetNull(tableNativePtr, columnInfo.nativeFitServiceIdIndex, rowIndex, false);
        }
        String realmGet$mfpID = ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$mfpID();
        if (realmGet$mfpID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mfpIDIndex, rowIndex, realmGet$mfpID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mfpIDIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.userNumberIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$userNumber(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.workoutOriginalDayIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workoutOriginalDay(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.workoutOriginalHourIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workoutOriginalHour(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.workoutOriginalMinuteIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workoutOriginalMinute(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.workoutOriginalMonthIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workoutOriginalMonth(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.workoutOriginalYearIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workoutOriginalYear(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.workoutOriginalSecondIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workoutOriginalSecond(), false);

        RealmWorkout workoutObj = ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workout();
        // A linked RealmWorkout not yet in the cache is upserted as well, and its row index is
        // then linked.
        if (workoutObj != null) {
            Long cacheworkout = cache.get(workoutObj);
            if (cacheworkout == null) {
                cacheworkout = RealmWorkoutRealmProxy.insertOrUpdate(realm, workoutObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.workoutIndex, rowIndex, cacheworkout, false);
        } else {
            // A missing workout clears the link, so an older link on a reused row is removed.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.workoutIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, sharing one table lookup and one cache across every object in
     * the iterator.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmFitServiceWorkout.class);
        long tableNativePtr = table.getNativePtr();
        RealmFitServiceWorkoutColumnInfo columnInfo = (RealmFitServiceWorkoutColumnInfo) realm.getSchema().getColumnInfo(RealmFitServiceWorkout.class);
        long pkColumnIndex = columnInfo.uniqueIdentifierIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // Objects already handled in this batch are skipped, and same-Realm managed objects
            // only have their row index recorded.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Long primaryKeyValue = ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$uniqueIdentifier();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$uniqueIdentifier());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$uniqueIdentifier());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.workoutDateIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workoutDate(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.workoutRecordIdIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workoutRecordId(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSynchronizedWithNativeFitServiceIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$isSynchronizedWithNativeFitService(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSynchronizedWithMFPIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$isSynchronizedWithMFP(), false);
                String realmGet$nativeFitServiceId = ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$nativeFitServiceId();
                if (realmGet$nativeFitServiceId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nativeFitServiceIdIndex, rowIndex, realmGet$nativeFitServiceId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nativeFitServiceIdIndex, rowIndex, false);
                }
                String realmGet$mfpID = ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$mfpID();
                if (realmGet$mfpID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mfpIDIndex, rowIndex, realmGet$mfpID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mfpIDIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.userNumberIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$userNumber(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.workoutOriginalDayIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workoutOriginalDay(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.workoutOriginalHourIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workoutOriginalHour(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.workoutOriginalMinuteIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workoutOriginalMinute(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.workoutOriginalMonthIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workoutOriginalMonth(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.workoutOriginalYearIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workoutOriginalYear(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.workoutOriginalSecondIndex, rowIndex, ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workoutOriginalSecond(), false);

                RealmWorkout workoutObj = ((RealmFitServiceWorkoutRealmProxyInterface) object).realmGet$workout();
                if (workoutObj != null) {
                    Long cacheworkout = cache.get(workoutObj);
                    if (cacheworkout == null) {
                        cacheworkout = RealmWorkoutRealmProxy.insertOrUpdate(realm, workoutObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.workoutIndex, rowIndex, cacheworkout, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.workoutIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following the workout link down to maxDepth.
     * Depth 0 is the object passed in, and each link adds one level; beyond maxDepth, null is
     * returned in place of the object.
     */
    public static RealmFitServiceWorkout createDetachedCopy(RealmFitServiceWorkout realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, the top object is copied, and its workout is requested at
        // depth 1 and comes back as null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records, for each source, the copy made and the smallest depth it was reached
        // at, so shared objects are copied once.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmFitServiceWorkout unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmFitServiceWorkout();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth already reaches at least as deep, so it
            // is reused as is.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmFitServiceWorkout) cachedObject.object;
            }
            unmanagedObject = (RealmFitServiceWorkout) cachedObject.object;
            // Reached at a shallower depth than before, so the same copy is filled in again with
            // more link levels. Example: with maxDepth 1, an object first reached at depth 1 gets
            // a null workout. Reached later at depth 0, it is refilled, and its workout is copied
            // at depth 1.
            cachedObject.minDepth = currentDepth;
        }
        RealmFitServiceWorkoutRealmProxyInterface unmanagedCopy = (RealmFitServiceWorkoutRealmProxyInterface) unmanagedObject;
        RealmFitServiceWorkoutRealmProxyInterface realmSource = (RealmFitServiceWorkoutRealmProxyInterface) realmObject;

        unmanagedCopy.realmSet$workoutDate(realmSource.realmGet$workoutDate());
        unmanagedCopy.realmSet$workoutRecordId(realmSource.realmGet$workoutRecordId());
        unmanagedCopy.realmSet$isSynchronizedWithNativeFitService(realmSource.realmGet$isSynchronizedWithNativeFitService());
        unmanagedCopy.realmSet$isSynchronizedWithMFP(realmSource.realmGet$isSynchronizedWithMFP());
        unmanagedCopy.realmSet$nativeFitServiceId(realmSource.realmGet$nativeFitServiceId());
        unmanagedCopy.realmSet$mfpID(realmSource.realmGet$mfpID());
        unmanagedCopy.realmSet$userNumber(realmSource.realmGet$userNumber());
        unmanagedCopy.realmSet$workoutOriginalDay(realmSource.realmGet$workoutOriginalDay());
        unmanagedCopy.realmSet$workoutOriginalHour(realmSource.realmGet$workoutOriginalHour());
        unmanagedCopy.realmSet$workoutOriginalMinute(realmSource.realmGet$workoutOriginalMinute());
        unmanagedCopy.realmSet$workoutOriginalMonth(realmSource.realmGet$workoutOriginalMonth());
        unmanagedCopy.realmSet$workoutOriginalYear(realmSource.realmGet$workoutOriginalYear());
        unmanagedCopy.realmSet$workoutOriginalSecond(realmSource.realmGet$workoutOriginalSecond());

        // Deep copy of workout
        unmanagedCopy.realmSet$workout(RealmWorkoutRealmProxy.createDetachedCopy(realmSource.realmGet$workout(), currentDepth + 1, maxDepth, cache));
        // Unlike the managed setter, the unmanaged copy accepts the primary key, so it keeps the
        // source's identity.
        unmanagedCopy.realmSet$uniqueIdentifier(realmSource.realmGet$uniqueIdentifier());
        return unmanagedObject;
    }

    /**
     * Overwrites every field and the link of an existing managed row from the source object,
     * leaving the primary key as it is. Its only caller here is copyOrUpdate, after it found the
     * row by that same key.
     */
    static RealmFitServiceWorkout update(Realm realm, RealmFitServiceWorkout realmObject, RealmFitServiceWorkout newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RealmFitServiceWorkoutRealmProxyInterface realmObjectTarget = (RealmFitServiceWorkoutRealmProxyInterface) realmObject;
        RealmFitServiceWorkoutRealmProxyInterface realmObjectSource = (RealmFitServiceWorkoutRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$workoutDate(realmObjectSource.realmGet$workoutDate());
        realmObjectTarget.realmSet$workoutRecordId(realmObjectSource.realmGet$workoutRecordId());
        realmObjectTarget.realmSet$isSynchronizedWithNativeFitService(realmObjectSource.realmGet$isSynchronizedWithNativeFitService());
        realmObjectTarget.realmSet$isSynchronizedWithMFP(realmObjectSource.realmGet$isSynchronizedWithMFP());
        realmObjectTarget.realmSet$nativeFitServiceId(realmObjectSource.realmGet$nativeFitServiceId());
        realmObjectTarget.realmSet$mfpID(realmObjectSource.realmGet$mfpID());
        realmObjectTarget.realmSet$userNumber(realmObjectSource.realmGet$userNumber());
        realmObjectTarget.realmSet$workoutOriginalDay(realmObjectSource.realmGet$workoutOriginalDay());
        realmObjectTarget.realmSet$workoutOriginalHour(realmObjectSource.realmGet$workoutOriginalHour());
        realmObjectTarget.realmSet$workoutOriginalMinute(realmObjectSource.realmGet$workoutOriginalMinute());
        realmObjectTarget.realmSet$workoutOriginalMonth(realmObjectSource.realmGet$workoutOriginalMonth());
        realmObjectTarget.realmSet$workoutOriginalYear(realmObjectSource.realmGet$workoutOriginalYear());
        realmObjectTarget.realmSet$workoutOriginalSecond(realmObjectSource.realmGet$workoutOriginalSecond());
        // The primary key is not copied, because the managed setter would throw and both objects
        // already share the key.
        RealmWorkout workoutObj = realmObjectSource.realmGet$workout();
        if (workoutObj == null) {
            realmObjectTarget.realmSet$workout(null);
        } else {
            RealmWorkout cacheworkout = (RealmWorkout) cache.get(workoutObj);
            if (cacheworkout != null) {
                realmObjectTarget.realmSet$workout(cacheworkout);
            } else {
                // A linked RealmWorkout not seen yet in this operation is always stored with
                // update true, whatever flag the outer call started with.
                realmObjectTarget.realmSet$workout(RealmWorkoutRealmProxy.copyOrUpdate(realm, workoutObj, true, cache));
            }
        }
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted row or closed Realm gives this fixed text instead of throwing from the
        // getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmFitServiceWorkout = proxy[");
        stringBuilder.append("{workoutDate:");
        stringBuilder.append(realmGet$workoutDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workoutRecordId:");
        stringBuilder.append(realmGet$workoutRecordId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSynchronizedWithNativeFitService:");
        stringBuilder.append(realmGet$isSynchronizedWithNativeFitService());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSynchronizedWithMFP:");
        stringBuilder.append(realmGet$isSynchronizedWithMFP());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nativeFitServiceId:");
        stringBuilder.append(realmGet$nativeFitServiceId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mfpID:");
        stringBuilder.append(realmGet$mfpID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userNumber:");
        stringBuilder.append(realmGet$userNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workoutOriginalDay:");
        stringBuilder.append(realmGet$workoutOriginalDay());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workoutOriginalHour:");
        stringBuilder.append(realmGet$workoutOriginalHour());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workoutOriginalMinute:");
        stringBuilder.append(realmGet$workoutOriginalMinute());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workoutOriginalMonth:");
        stringBuilder.append(realmGet$workoutOriginalMonth());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workoutOriginalYear:");
        stringBuilder.append(realmGet$workoutOriginalYear());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workoutOriginalSecond:");
        stringBuilder.append(realmGet$workoutOriginalSecond());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workout:");
        // Only the type name or "null" is printed for the link, so the text never walks into the
        // linked object.
        stringBuilder.append(realmGet$workout() != null ? "RealmWorkout" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uniqueIdentifier:");
        stringBuilder.append(realmGet$uniqueIdentifier());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 31-multiplier combination. A null path or table name adds 0 at its step.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR with its upper half. For row index 5, the
        // upper half is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal, so an unmanaged model
        // instance is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        RealmFitServiceWorkoutRealmProxy aRealmFitServiceWorkout = (RealmFitServiceWorkoutRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmFitServiceWorkout.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths match, and a null path never matches a
        // non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmFitServiceWorkout.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file, same table and same row index make two proxies equal, which agrees with
        // hashCode.
        if (proxyState.getRow$realm().getIndex() != aRealmFitServiceWorkout.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}

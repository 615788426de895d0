/*
 * Binds the RealmWorkout model to one row of the RealmWorkout table in a Realm database, with each
 * realmGet$/realmSet$ accessor reading or writing one column of the row held in proxyState through
 * indices cached in the nested column-info class. Static helpers declare the expected schema, turn
 * JSON (a JSONObject or a streaming JsonReader) into managed objects, bring unmanaged objects in
 * (copyOrUpdate, copy, update), write rows straight through native Table calls (insert,
 * insertOrUpdate) and build unmanaged detached copies. Linked RealmUser and RealmAward objects are
 * handed to the matching static methods of their own proxy classes, with a per-operation identity
 * cache so each source object maps to one row. A proxy works only after realm$injectObjectContext
 * has filled columnInfo and proxyState from the thread's object context, which callers set just
 * before construction and clear afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.quamelia.coreapp.repository.realmdomain.RealmAward;
import com.quamelia.coreapp.repository.realmdomain.RealmUser;
import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends RealmWorkout so callers still see the model type, while every accessor goes to the
 * managed row instead of plain Java state; equality and hashing depend on Realm path, table name
 * and row index rather than on property values.
 */
public class RealmWorkoutRealmProxy extends RealmWorkout
			implements RealmObjectProxy, RealmWorkoutRealmProxyInterface {

	/**
	 * Maps each of the 44 persisted RealmWorkout properties to its native column index, looked up
	 * once by name so accessors need no string lookup per call; the fields here, FIELD_NAMES,
	 * copy(...) and createExpectedObjectSchemaInfo must all name the same properties, so a new
	 * property needs an entry in each.
	 */
	static final class RealmWorkoutColumnInfo extends ColumnInfo {
		/**
		 * Column of the integer primary key; createOrUpdateUsingJsonObject, copyOrUpdate, insert
		 * and insertOrUpdate search this column to decide whether a row already exists.
		 */
		long uniqueIdentifierIndex;
		long dateIndex;
		/**
		 * Link column pointing at a single RealmUser row; an empty link reads back as null from
		 * realmGet$user.
		 */
		long userIndex;
		long recordIDIndex;
		long programIDIndex;
		long dayFromConsoleIndex;
		long monthFromConsoleIndex;
		long yearFromConsoleIndex;
		long secondsFromConsoleIndex;
		long minutesFromConsoleIndex;
		long hoursFromConsoleIndex;
		long finishTimeIndex;
		long elapsedTimeIndex;
		long caloriesIndex;
		long avgHeartRateIndex;
		long avgHeartRateMeasurementTimeIndex;
		long avgResistanceIndex;
		long completedIndex;
		long dateValidIndex;
		/**
		 * List column of links to RealmAward rows, read through an OsList rather than a scalar
		 * getter and wrapped lazily in a RealmList.
		 */
		long awardsListIndex;
		long avgLateralWidthIndex;
		long avgPowerIndex;
		long avgRPMIndex;
		long deltaTimeIndex;
		long timeInForwaredDirectionIndex;
		long timeInLowerBodyPositionIndex;
		long timeInReverseDirectionIndex;
		long timeInTotalBodyPositionIndex;
		long timeInUpperBodyPositionIndex;
		long totalIntervalsIndex;
		long avgCalorieBurnPerMinuteIndex;
		long completedIntervalsIndex;
		long highestBurnRateIndex;
		long fitnessTestErrorIndex;
		long intervalAvgBurnRateIndex;
		long intervalDoneIndex;
		long maxPowerIndex;
		long maxRpmIndex;
		long averageIntensityIndex;
		long afterBurnAchievedIndex;
		long afterBurnTimeIndex;
		long consoleResetFlagIndex;
		long maxHeartRateIndex;
		long isEnabledIndex;

		/**
		 * Resolves every column index from the live schema by property name; the 44 passed to the
		 * superclass matches the number of addColumnDetails calls below.
		 */
		RealmWorkoutColumnInfo(OsSchemaInfo schemaInfo) {
			super(44);
			// The lookup key is the same table name that createExpectedObjectSchemaInfo registers
			// and getSimpleClassName returns, so all three must agree for the indices to refer to
			// this table.
			OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmWorkout");
			this.uniqueIdentifierIndex = addColumnDetails("uniqueIdentifier", objectSchemaInfo);
			this.dateIndex = addColumnDetails("date", objectSchemaInfo);
			this.userIndex = addColumnDetails("user", objectSchemaInfo);
			this.recordIDIndex = addColumnDetails("recordID", objectSchemaInfo);
			this.programIDIndex = addColumnDetails("programID", objectSchemaInfo);
			this.dayFromConsoleIndex = addColumnDetails("dayFromConsole", objectSchemaInfo);
			this.monthFromConsoleIndex = addColumnDetails("monthFromConsole", objectSchemaInfo);
			this.yearFromConsoleIndex = addColumnDetails("yearFromConsole", objectSchemaInfo);
			this.secondsFromConsoleIndex = addColumnDetails("secondsFromConsole", objectSchemaInfo);
			this.minutesFromConsoleIndex = addColumnDetails("minutesFromConsole", objectSchemaInfo);
			this.hoursFromConsoleIndex = addColumnDetails("hoursFromConsole", objectSchemaInfo);
			this.finishTimeIndex = addColumnDetails("finishTime", objectSchemaInfo);
			this.elapsedTimeIndex = addColumnDetails("elapsedTime", objectSchemaInfo);
			this.caloriesIndex = addColumnDetails("calories", objectSchemaInfo);
			this.avgHeartRateIndex = addColumnDetails("avgHeartRate", objectSchemaInfo);
			this.avgHeartRateMeasurementTimeIndex = addColumnDetails("avgHeartRateMeasurementTime", objectSchemaInfo);
			this.avgResistanceIndex = addColumnDetails("avgResistance", objectSchemaInfo);
			this.completedIndex = addColumnDetails("completed", objectSchemaInfo);
			this.dateValidIndex = addColumnDetails("dateValid", objectSchemaInfo);
			this.awardsListIndex = addColumnDetails("awardsList", objectSchemaInfo);
			this.avgLateralWidthIndex = addColumnDetails("avgLateralWidth", objectSchemaInfo);
			this.avgPowerIndex = addColumnDetails("avgPower", objectSchemaInfo);
			this.avgRPMIndex = addColumnDetails("avgRPM", objectSchemaInfo);
			this.deltaTimeIndex = addColumnDetails("deltaTime", objectSchemaInfo);
			this.timeInForwaredDirectionIndex = addColumnDetails("timeInForwaredDirection", objectSchemaInfo);
			this.timeInLowerBodyPositionIndex = addColumnDetails("timeInLowerBodyPosition", objectSchemaInfo);
			this.timeInReverseDirectionIndex = addColumnDetails("timeInReverseDirection", objectSchemaInfo);
			this.timeInTotalBodyPositionIndex = addColumnDetails("timeInTotalBodyPosition", objectSchemaInfo);
			this.timeInUpperBodyPositionIndex = addColumnDetails("timeInUpperBodyPosition", objectSchemaInfo);
			this.totalIntervalsIndex = addColumnDetails("totalIntervals", objectSchemaInfo);
			this.avgCalorieBurnPerMinuteIndex = addColumnDetails("avgCalorieBurnPerMinute", objectSchemaInfo);
			this.completedIntervalsIndex = addColumnDetails("completedIntervals", objectSchemaInfo);
			this.highestBurnRateIndex = addColumnDetails("highestBurnRate", objectSchemaInfo);
			this.fitnessTestErrorIndex = addColumnDetails("fitnessTestError", objectSchemaInfo);
			this.intervalAvgBurnRateIndex = addColumnDetails("intervalAvgBurnRate", objectSchemaInfo);
			this.intervalDoneIndex = addColumnDetails("intervalDone", objectSchemaInfo);
			this.maxPowerIndex = addColumnDetails("maxPower", objectSchemaInfo);
			this.maxRpmIndex = addColumnDetails("maxRpm", objectSchemaInfo);
			this.averageIntensityIndex = addColumnDetails("averageIntensity", objectSchemaInfo);
			this.afterBurnAchievedIndex = addColumnDetails("afterBurnAchieved", objectSchemaInfo);
			this.afterBurnTimeIndex = addColumnDetails("afterBurnTime", objectSchemaInfo);
			this.consoleResetFlagIndex = addColumnDetails("consoleResetFlag", objectSchemaInfo);
			this.maxHeartRateIndex = addColumnDetails("maxHeartRate", objectSchemaInfo);
			this.isEnabledIndex = addColumnDetails("isEnabled", objectSchemaInfo);
		}

		/**
		 * Builds a duplicate of another column-info object: the superclass takes the mutable flag,
		 * then copy(src, this) transfers each per-property index so both instances address the
		 * same columns.
		 */
		RealmWorkoutColumnInfo(ColumnInfo src, boolean mutable) {
			super(src, mutable);
			copy(src, this);
		}

		/**
		 * Lets the superclass duplicate this object without knowing its concrete type, by routing
		 * through the copying constructor above.
		 */
		@Override
		protected final ColumnInfo copy(boolean mutable) {
			return new RealmWorkoutColumnInfo(this, mutable);
		}

		/**
		 * Transfers all 44 indices field by field; both arguments must be RealmWorkoutColumnInfo
		 * or the casts throw ClassCastException, and a property missing from this list would keep
		 * index 0 in every copy.
		 */
		@Override
		protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
			final RealmWorkoutColumnInfo src = (RealmWorkoutColumnInfo) rawSrc;
			final RealmWorkoutColumnInfo dst = (RealmWorkoutColumnInfo) rawDst;
			dst.uniqueIdentifierIndex = src.uniqueIdentifierIndex;
			dst.dateIndex = src.dateIndex;
			dst.userIndex = src.userIndex;
			dst.recordIDIndex = src.recordIDIndex;
			dst.programIDIndex = src.programIDIndex;
			dst.dayFromConsoleIndex = src.dayFromConsoleIndex;
			dst.monthFromConsoleIndex = src.monthFromConsoleIndex;
			dst.yearFromConsoleIndex = src.yearFromConsoleIndex;
			dst.secondsFromConsoleIndex = src.secondsFromConsoleIndex;
			dst.minutesFromConsoleIndex = src.minutesFromConsoleIndex;
			dst.hoursFromConsoleIndex = src.hoursFromConsoleIndex;
			dst.finishTimeIndex = src.finishTimeIndex;
			dst.elapsedTimeIndex = src.elapsedTimeIndex;
			dst.caloriesIndex = src.caloriesIndex;
			dst.avgHeartRateIndex = src.avgHeartRateIndex;
			dst.avgHeartRateMeasurementTimeIndex = src.avgHeartRateMeasurementTimeIndex;
			dst.avgResistanceIndex = src.avgResistanceIndex;
			dst.completedIndex = src.completedIndex;
			dst.dateValidIndex = src.dateValidIndex;
			dst.awardsListIndex = src.awardsListIndex;
			dst.avgLateralWidthIndex = src.avgLateralWidthIndex;
			dst.avgPowerIndex = src.avgPowerIndex;
			dst.avgRPMIndex = src.avgRPMIndex;
			dst.deltaTimeIndex = src.deltaTimeIndex;
			dst.timeInForwaredDirectionIndex = src.timeInForwaredDirectionIndex;
			dst.timeInLowerBodyPositionIndex = src.timeInLowerBodyPositionIndex;
			dst.timeInReverseDirectionIndex = src.timeInReverseDirectionIndex;
			dst.timeInTotalBodyPositionIndex = src.timeInTotalBodyPositionIndex;
			dst.timeInUpperBodyPositionIndex = src.timeInUpperBodyPositionIndex;
			dst.totalIntervalsIndex = src.totalIntervalsIndex;
			dst.avgCalorieBurnPerMinuteIndex = src.avgCalorieBurnPerMinuteIndex;
			dst.completedIntervalsIndex = src.completedIntervalsIndex;
			dst.highestBurnRateIndex = src.highestBurnRateIndex;
			dst.fitnessTestErrorIndex = src.fitnessTestErrorIndex;
			dst.intervalAvgBurnRateIndex = src.intervalAvgBurnRateIndex;
			dst.intervalDoneIndex = src.intervalDoneIndex;
			dst.maxPowerIndex = src.maxPowerIndex;
			dst.maxRpmIndex = src.maxRpmIndex;
			dst.averageIntensityIndex = src.averageIntensityIndex;
			dst.afterBurnAchievedIndex = src.afterBurnAchievedIndex;
			dst.afterBurnTimeIndex = src.afterBurnTimeIndex;
			dst.consoleResetFlagIndex = src.consoleResetFlagIndex;
			dst.maxHeartRateIndex = src.maxHeartRateIndex;
			dst.isEnabledIndex = src.isEnabledIndex;
		}
	}

	/**
	 * Property names in schema order, handed out by getFieldNames; the list is wrapped
	 * unmodifiable so callers cannot change the shared static value.
	 */
	private static final List<String> FIELD_NAMES;
	static {
		// Capacity 44 matches the property count, so the backing array never grows while the names
		// are added.
		List<String> fieldNames = new ArrayList<>(44);
		fieldNames.add("uniqueIdentifier");
		fieldNames.add("date");
		fieldNames.add("user");
		fieldNames.add("recordID");
		fieldNames.add("programID");
		fieldNames.add("dayFromConsole");
		fieldNames.add("monthFromConsole");
		fieldNames.add("yearFromConsole");
		fieldNames.add("secondsFromConsole");
		fieldNames.add("minutesFromConsole");
		fieldNames.add("hoursFromConsole");
		fieldNames.add("finishTime");
		fieldNames.add("elapsedTime");
		fieldNames.add("calories");
		fieldNames.add("avgHeartRate");
		fieldNames.add("avgHeartRateMeasurementTime");
		fieldNames.add("avgResistance");
		fieldNames.add("completed");
		fieldNames.add("dateValid");
		fieldNames.add("awardsList");
		fieldNames.add("avgLateralWidth");
		fieldNames.add("avgPower");
		fieldNames.add("avgRPM");
		fieldNames.add("deltaTime");
		fieldNames.add("timeInForwaredDirection");
		fieldNames.add("timeInLowerBodyPosition");
		fieldNames.add("timeInReverseDirection");
		fieldNames.add("timeInTotalBodyPosition");
		fieldNames.add("timeInUpperBodyPosition");
		fieldNames.add("totalIntervals");
		fieldNames.add("avgCalorieBurnPerMinute");
		fieldNames.add("completedIntervals");
		fieldNames.add("highestBurnRate");
		fieldNames.add("fitnessTestError");
		fieldNames.add("intervalAvgBurnRate");
		fieldNames.add("intervalDone");
		fieldNames.add("maxPower");
		fieldNames.add("maxRpm");
		fieldNames.add("averageIntensity");
		fieldNames.add("afterBurnAchieved");
		fieldNames.add("afterBurnTime");
		fieldNames.add("consoleResetFlag");
		fieldNames.add("maxHeartRate");
		fieldNames.add("isEnabled");
		FIELD_NAMES = Collections.unmodifiableList(fieldNames);
	}

	/**
	 * Column indices for this row's table, taken from the thread's object context in
	 * realm$injectObjectContext; null until that call, so any accessor used earlier would fail.
	 */
	private RealmWorkoutColumnInfo columnInfo;
	/**
	 * Ties this object to its owning Realm and backing Row and carries the construction flags;
	 * every getter and setter dereferences it, so it must be set before any of them runs.
	 */
	private ProxyState<RealmWorkout> proxyState;
	/**
	 * Lazily built wrapper over the awardsList column, kept so later realmGet$awardsList calls
	 * return the same live list instance instead of building a new one.
	 */
	private RealmList<RealmAward> awardsListRealmList;

	/**
	 * Marks construction finished, after which setters stop taking their under-construction
	 * branch; proxyState must already be set when this runs, and realm$injectObjectContext is
	 * where it is assigned from the thread's object context that callers such as copyOrUpdate fill
	 * with objectContext.set just before calling new.
	 */
	RealmWorkoutRealmProxy() {
		proxyState.setConstructionFinished();
	}

	/**
	 * Copies the realm, row, column info, accept-default-value flag and excluded field names out
	 * of the per-thread context into this proxy; the early return makes a second call a no-op, so
	 * a bound proxy is never rebound to another row.
	 */
	@Override
	public void realm$injectObjectContext() {
		if (this.proxyState != null) {
			return;
		}

		// The context is per thread; callers fill it immediately before constructing a proxy and
		// clear it in a finally block, so the values read here belong to the object being built.
		final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
		this.columnInfo = (RealmWorkoutColumnInfo) context.getColumnInfo();
		this.proxyState = new ProxyState<RealmWorkout>(this);
		proxyState.setRealm$realm(context.getRealm());
		proxyState.setRow$realm(context.getRow());
		proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
		proxyState.setExcludeFields$realm(context.getExcludeFields());
	}

	/**
	 * Reads the primary key from the row; like every getter, it calls checkIfValid first so use of
	 * a Realm instance that can no longer be used, such as a closed one, fails before the row is
	 * touched.
	 */
	@SuppressWarnings("cast")
	public long realmGet$uniqueIdentifier() {
		proxyState.getRealm$realm().checkIfValid();
		return (long) proxyState.getRow$realm().getLong(columnInfo.uniqueIdentifierIndex);
	}

	/**
	 * The primary key is fixed once the row exists: during construction the call is silently
	 * ignored, because the key is already given to createObjectInternal by copy and
	 * createOrUpdateUsingJsonObject, and afterwards every call throws RealmException, even when
	 * the new value equals the stored key.
	 */
	public void realmSet$uniqueIdentifier(long value) {
		if (proxyState.isUnderConstruction()) {
			return;
		}

		// This is a primary key property. It cannot be changed after the object has been created.
		proxyState.getRealm$realm().checkIfValid();
		throw new RealmException("Primary key field 'uniqueIdentifier' cannot be changed after object was created.");
	}

	/**
	 * Integer columns are always read as long; the cast is a no-op here because date is a long
	 * property, whereas the int properties below narrow with (int).
	 */
	@SuppressWarnings("cast")
	public long realmGet$date() {
		proxyState.getRealm$realm().checkIfValid();
		return (long) proxyState.getRow$realm().getLong(columnInfo.dateIndex);
	}

	/**
	 * Two paths: while the proxy is under construction, the value is written only when defaults
	 * are accepted, through Table.setLong with its last argument true to flag it as a default;
	 * once construction is over, the Realm is validated and the row is written directly.
	 */
	public void realmSet$date(long value) {
		if (proxyState.isUnderConstruction()) {
			// The shown callers pass false for this flag when the proxy wraps an existing row
			// found by primary key, so writes made during construction leave that row untouched.
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.dateIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.dateIndex, value);
	}

	/**
	 * Returns null when the link column is empty; otherwise asks the Realm for the RealmUser at
	 * the linked row index, with no excluded fields, so the caller gets a managed object.
	 */
	public RealmUser realmGet$user() {
		proxyState.getRealm$realm().checkIfValid();
		if (proxyState.getRow$realm().isNullLink(columnInfo.userIndex)) {
			return null;
		}
		return proxyState.getRealm$realm().get(RealmUser.class, proxyState.getRow$realm().getLink(columnInfo.userIndex), false, Collections.<String>emptyList());
	}

	/**
	 * During construction the value is used only when defaults are accepted and the field is not
	 * excluded; an unmanaged RealmUser is first copied into this Realm with copyToRealm so the
	 * link can point at a real row index.
	 */
	public void realmSet$user(RealmUser value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			// createOrUpdateUsingJsonObject adds user to the excluded set when the JSON carries
			// that key, so the JSON value applied afterwards decides the link instead of any
			// construction-time value.
			if (proxyState.getExcludeFields$realm().contains("user")) {
				return;
			}
			if (value != null && !RealmObject.isManaged(value)) {
				value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
			}

			final Row row = proxyState.getRow$realm();
			if (value == null) {
				row.nullifyLink(columnInfo.userIndex);
			} else {
				// checkValidObject throws when the target cannot be linked from this Realm, so
				// only a usable row index reaches setLink.
				proxyState.checkValidObject(value);
				row.getTable().setLink(columnInfo.userIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
			}
			return;
		}

		// Outside construction no copyToRealm is done: the value must already be managed, and
		// checkValidObject decides whether the link is accepted; null simply empties the link.
		proxyState.getRealm$realm().checkIfValid();
		if (value == null) {
			proxyState.getRow$realm().nullifyLink(columnInfo.userIndex);
			return;
		}
		proxyState.checkValidObject(value);
		proxyState.getRow$realm().setLink(columnInfo.userIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
	}

	/**
	 * Stored in a 64-bit integer column and narrowed with a plain (int) cast, so a stored value
	 * outside int range would wrap, e.g. 4294967297 reads back as 1.
	 */
	@SuppressWarnings("cast")
	public int realmGet$recordID() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.recordIDIndex);
	}

	/**
	 * Same construction and managed branches as realmSet$date; the int widens to long for storage,
	 * so every int round-trips exactly through realmGet$recordID.
	 */
	public void realmSet$recordID(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.recordIDIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.recordIDIndex, value);
	}

	@SuppressWarnings("cast")
	public int realmGet$programID() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.programIDIndex);
	}

	public void realmSet$programID(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.programIDIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.programIDIndex, value);
	}

	/**
	 * This and the five other console date and time columns are declared indexed in
	 * createExpectedObjectSchemaInfo, which speeds equality queries on them at the cost of index
	 * upkeep on each write.
	 */
	@SuppressWarnings("cast")
	public int realmGet$dayFromConsole() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.dayFromConsoleIndex);
	}

	public void realmSet$dayFromConsole(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.dayFromConsoleIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.dayFromConsoleIndex, value);
	}

	@SuppressWarnings("cast")
	public int realmGet$monthFromConsole() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.monthFromConsoleIndex);
	}

	public void realmSet$monthFromConsole(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.monthFromConsoleIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.monthFromConsoleIndex, value);
	}

	@SuppressWarnings("cast")
	public int realmGet$yearFromConsole() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.yearFromConsoleIndex);
	}

	public void realmSet$yearFromConsole(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.yearFromConsoleIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.yearFromConsoleIndex, value);
	}

	@SuppressWarnings("cast")
	public int realmGet$secondsFromConsole() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.secondsFromConsoleIndex);
	}

	public void realmSet$secondsFromConsole(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.secondsFromConsoleIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.secondsFromConsoleIndex, value);
	}

	@SuppressWarnings("cast")
	public int realmGet$minutesFromConsole() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.minutesFromConsoleIndex);
	}

	public void realmSet$minutesFromConsole(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.minutesFromConsoleIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.minutesFromConsoleIndex, value);
	}

	@SuppressWarnings("cast")
	public int realmGet$hoursFromConsole() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.hoursFromConsoleIndex);
	}

	public void realmSet$hoursFromConsole(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.hoursFromConsoleIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.hoursFromConsoleIndex, value);
	}

	/**
	 * One of three long properties, with uniqueIdentifier and date; no narrowing occurs here, so
	 * the full 64-bit value round-trips.
	 */
	@SuppressWarnings("cast")
	public long realmGet$finishTime() {
		proxyState.getRealm$realm().checkIfValid();
		return (long) proxyState.getRow$realm().getLong(columnInfo.finishTimeIndex);
	}

	public void realmSet$finishTime(long value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.finishTimeIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.finishTimeIndex, value);
	}

	@SuppressWarnings("cast")
	public int realmGet$elapsedTime() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.elapsedTimeIndex);
	}

	public void realmSet$elapsedTime(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.elapsedTimeIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.elapsedTimeIndex, value);
	}

	@SuppressWarnings("cast")
	public int realmGet$calories() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.caloriesIndex);
	}

	public void realmSet$calories(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.caloriesIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.caloriesIndex, value);
	}

	@SuppressWarnings("cast")
	public int realmGet$avgHeartRate() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.avgHeartRateIndex);
	}

	public void realmSet$avgHeartRate(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.avgHeartRateIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.avgHeartRateIndex, value);
	}

	@SuppressWarnings("cast")
	public int realmGet$avgHeartRateMeasurementTime() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.avgHeartRateMeasurementTimeIndex);
	}

	public void realmSet$avgHeartRateMeasurementTime(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.avgHeartRateMeasurementTimeIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.avgHeartRateMeasurementTimeIndex, value);
	}

	@SuppressWarnings("cast")
	public int realmGet$avgResistance() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.avgResistanceIndex);
	}

	public void realmSet$avgResistance(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.avgResistanceIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.avgResistanceIndex, value);
	}

	/**
	 * Boolean columns use getBoolean; the schema declares this column BOOLEAN and required, so
	 * there is no null state to report, only true or false.
	 */
	public boolean realmGet$completed() {
		proxyState.getRealm$realm().checkIfValid();
		return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.completedIndex);
	}

	/**
	 * Follows the same two branches as the integer setters, with setBoolean in place of setLong on
	 * both the construction and managed paths.
	 */
	public void realmSet$completed(boolean value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setBoolean(columnInfo.completedIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setBoolean(columnInfo.completedIndex, value);
	}

	public boolean realmGet$dateValid() {
		proxyState.getRealm$realm().checkIfValid();
		return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.dateValidIndex);
	}

	public void realmSet$dateValid(boolean value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setBoolean(columnInfo.dateValidIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setBoolean(columnInfo.dateValidIndex, value);
	}

	/**
	 * Wraps the row's list column in a RealmList on the first call and caches it in
	 * awardsListRealmList; later calls return the same live list, so adds and removes made through
	 * it go straight to the stored links.
	 */
	public RealmList<RealmAward> realmGet$awardsList() {
		proxyState.getRealm$realm().checkIfValid();
		if (awardsListRealmList != null) {
			return awardsListRealmList;
		} else {
			OsList osList = proxyState.getRow$realm().getModelList(columnInfo.awardsListIndex);
			awardsListRealmList = new RealmList<RealmAward>(RealmAward.class, osList, proxyState.getRealm$realm());
			return awardsListRealmList;
		}
	}

	/**
	 * Replaces the stored list with the contents of value; under construction an unmanaged list is
	 * first rebuilt with its unmanaged items copied into the Realm, and control then falls through
	 * to the managed path below instead of returning, because list contents can only be stored as
	 * row links.
	 */
	public void realmSet$awardsList(RealmList<RealmAward> value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			if (proxyState.getExcludeFields$realm().contains("awardsList")) {
				return;
			}
			// Managed items and null entries are kept as they are; only unmanaged RealmAward
			// objects go through copyToRealm, so the rebuilt list holds objects whose rows the
			// link list can reference.
			if (value != null && !value.isManaged()) {
				final Realm realm = (Realm) proxyState.getRealm$realm();
				final RealmList<RealmAward> original = value;
				value = new RealmList<RealmAward>();
				for (RealmAward item : original) {
					if (item == null || RealmObject.isManaged(item)) {
						value.add(item);
					} else {
						value.add(realm.copyToRealm(item));
					}
				}
			}
		}

		proxyState.getRealm$realm().checkIfValid();
		OsList links = proxyState.getRow$realm().getModelList(columnInfo.awardsListIndex);
		// Chooses between overwriting in place and rebuilding: with equal sizes each slot is
		// overwritten by setRow, otherwise the stored list is emptied and refilled by addRow, e.g.
		// 3 stored links and 3 items give three setRow calls, 5 items give removeAll then five
		// addRow calls, and null gives removeAll only.
		int objects = (value == null) ? 0 : value.size();
		if (value == null || objects != links.size()) {
			links.removeAll();
			if (value == null) {
				return;
			}
		} else {
			for (int i = 0; i < objects; i++) {
				RealmModel linkedObject = value.get(i);
				proxyState.checkValidObject(linkedObject);
				links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
			}
			// Returns after the in-place overwrite, so the addRow loop below only ever runs after
			// removeAll has emptied the list.
			return;
		}
		for (int i = 0; i < objects; i++) {
			RealmModel linkedObject = value.get(i);
			proxyState.checkValidObject(linkedObject);
			links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
		}
	}

	@SuppressWarnings("cast")
	public int realmGet$avgLateralWidth() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.avgLateralWidthIndex);
	}

	public void realmSet$avgLateralWidth(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.avgLateralWidthIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.avgLateralWidthIndex, value);
	}

	@SuppressWarnings("cast")
	public int realmGet$avgPower() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.avgPowerIndex);
	}

	public void realmSet$avgPower(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.avgPowerIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.avgPowerIndex, value);
	}

	@SuppressWarnings("cast")
	public int realmGet$avgRPM() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.avgRPMIndex);
	}

	public void realmSet$avgRPM(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.avgRPMIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.avgRPMIndex, value);
	}

	@SuppressWarnings("cast")
	public int realmGet$deltaTime() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.deltaTimeIndex);
	}

	public void realmSet$deltaTime(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.deltaTimeIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.deltaTimeIndex, value);
	}

	@SuppressWarnings("cast")
	public int realmGet$timeInForwaredDirection() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.timeInForwaredDirectionIndex);
	}

	public void realmSet$timeInForwaredDirection(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.timeInForwaredDirectionIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.timeInForwaredDirectionIndex, value);
	}

	@SuppressWarnings("cast")
	public int realmGet$timeInLowerBodyPosition() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.timeInLowerBodyPositionIndex);
	}

	public void realmSet$timeInLowerBodyPosition(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.timeInLowerBodyPositionIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.timeInLowerBodyPositionIndex, value);
	}

	@SuppressWarnings("cast")
	public int realmGet$timeInReverseDirection() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.timeInReverseDirectionIndex);
	}

	public void realmSet$timeInReverseDirection(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.timeInReverseDirectionIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.timeInReverseDirectionIndex, value);
	}

	@SuppressWarnings("cast")
	public int realmGet$timeInTotalBodyPosition() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.timeInTotalBodyPositionIndex);
	}

	public void realmSet$timeInTotalBodyPosition(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.timeInTotalBodyPositionIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.timeInTotalBodyPositionIndex, value);
	}

	@SuppressWarnings("cast")
	public int realmGet$timeInUpperBodyPosition() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.timeInUpperBodyPositionIndex);
	}

	public void realmSet$timeInUpperBodyPosition(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.timeInUpperBodyPositionIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.timeInUpperBodyPositionIndex, value);
	}

	@SuppressWarnings("cast")
	public int realmGet$totalIntervals() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.totalIntervalsIndex);
	}

	public void realmSet$totalIntervals(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.totalIntervalsIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.totalIntervalsIndex, value);
	}

	/**
	 * The only floating-point property; read with getDouble from a DOUBLE column, so fractional
	 * values such as 7.5 survive, unlike the int properties around it.
	 */
	@SuppressWarnings("cast")
	public double realmGet$avgCalorieBurnPerMinute() {
		proxyState.getRealm$realm().checkIfValid();
		return (double) proxyState.getRow$realm().getDouble(columnInfo.avgCalorieBurnPerMinuteIndex);
	}

	/**
	 * Mirrors the integer setters but calls setDouble on both the construction and managed paths.
	 */
	public void realmSet$avgCalorieBurnPerMinute(double value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setDouble(columnInfo.avgCalorieBurnPerMinuteIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setDouble(columnInfo.avgCalorieBurnPerMinuteIndex, value);
	}

	@SuppressWarnings("cast")
	public int realmGet$completedIntervals() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.completedIntervalsIndex);
	}

	public void realmSet$completedIntervals(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.completedIntervalsIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.completedIntervalsIndex, value);
	}

	@SuppressWarnings("cast")
	public int realmGet$highestBurnRate() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.highestBurnRateIndex);
	}

	public void realmSet$highestBurnRate(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.highestBurnRateIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.highestBurnRateIndex, value);
	}

	@SuppressWarnings("cast")
	public int realmGet$fitnessTestError() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.fitnessTestErrorIndex);
	}

	public void realmSet$fitnessTestError(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.fitnessTestErrorIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.fitnessTestErrorIndex, value);
	}

	@SuppressWarnings("cast")
	public int realmGet$intervalAvgBurnRate() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.intervalAvgBurnRateIndex);
	}

	public void realmSet$intervalAvgBurnRate(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.intervalAvgBurnRateIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.intervalAvgBurnRateIndex, value);
	}

	@SuppressWarnings("cast")
	public int realmGet$intervalDone() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.intervalDoneIndex);
	}

	public void realmSet$intervalDone(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.intervalDoneIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.intervalDoneIndex, value);
	}

	@SuppressWarnings("cast")
	public int realmGet$maxPower() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.maxPowerIndex);
	}

	public void realmSet$maxPower(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.maxPowerIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.maxPowerIndex, value);
	}

	@SuppressWarnings("cast")
	public int realmGet$maxRpm() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.maxRpmIndex);
	}

	public void realmSet$maxRpm(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.maxRpmIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.maxRpmIndex, value);
	}

	@SuppressWarnings("cast")
	public int realmGet$averageIntensity() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.averageIntensityIndex);
	}

	public void realmSet$averageIntensity(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.averageIntensityIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.averageIntensityIndex, value);
	}

	@SuppressWarnings("cast")
	public int realmGet$afterBurnAchieved() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.afterBurnAchievedIndex);
	}

	public void realmSet$afterBurnAchieved(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.afterBurnAchievedIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.afterBurnAchievedIndex, value);
	}

	@SuppressWarnings("cast")
	public int realmGet$afterBurnTime() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.afterBurnTimeIndex);
	}

	public void realmSet$afterBurnTime(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.afterBurnTimeIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.afterBurnTimeIndex, value);
	}

	@SuppressWarnings("cast")
	public int realmGet$consoleResetFlag() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.consoleResetFlagIndex);
	}

	public void realmSet$consoleResetFlag(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.consoleResetFlagIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.consoleResetFlagIndex, value);
	}

	@SuppressWarnings("cast")
	public int realmGet$maxHeartRate() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.maxHeartRateIndex);
	}

	public void realmSet$maxHeartRate(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.maxHeartRateIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.maxHeartRateIndex, value);
	}

	/**
	 * Last of the 44 properties; its column is also the last entry in the schema builder, in
	 * FIELD_NAMES and in toString, and the copy methods set it last.
	 */
	public boolean realmGet$isEnabled() {
		proxyState.getRealm$realm().checkIfValid();
		return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isEnabledIndex);
	}

	public void realmSet$isEnabled(boolean value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			row.getTable().setBoolean(columnInfo.isEnabledIndex, row.getIndex(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setBoolean(columnInfo.isEnabledIndex, value);
	}

	/**
	 * Describes the table this proxy expects: class name RealmWorkout, room for 44 persisted and 0
	 * computed properties; for addPersistedProperty the three flags mean primary key, indexed and
	 * required, so uniqueIdentifier is an indexed required key and recordID plus the six console
	 * date and time fields are indexed, while programID and the rest are only required.
	 */
	private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
		OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmWorkout", 44, 0);
		builder.addPersistedProperty("uniqueIdentifier", RealmFieldType.INTEGER, true, true, true);
		builder.addPersistedProperty("date", RealmFieldType.INTEGER, false, false, true);
		// user and awardsList are link properties with no flags: a single OBJECT link to the
		// RealmUser table and a LIST of links to the RealmAward table, which must exist in the
		// same schema.
		builder.addPersistedLinkProperty("user", RealmFieldType.OBJECT, "RealmUser");
		builder.addPersistedProperty("recordID", RealmFieldType.INTEGER, false, true, true);
		builder.addPersistedProperty("programID", RealmFieldType.INTEGER, false, false, true);
		builder.addPersistedProperty("dayFromConsole", RealmFieldType.INTEGER, false, true, true);
		builder.addPersistedProperty("monthFromConsole", RealmFieldType.INTEGER, false, true, true);
		builder.addPersistedProperty("yearFromConsole", RealmFieldType.INTEGER, false, true, true);
		builder.addPersistedProperty("secondsFromConsole", RealmFieldType.INTEGER, false, true, true);
		builder.addPersistedProperty("minutesFromConsole", RealmFieldType.INTEGER, false, true, true);
		builder.addPersistedProperty("hoursFromConsole", RealmFieldType.INTEGER, false, true, true);
		builder.addPersistedProperty("finishTime", RealmFieldType.INTEGER, false, false, true);
		builder.addPersistedProperty("elapsedTime", RealmFieldType.INTEGER, false, false, true);
		builder.addPersistedProperty("calories", RealmFieldType.INTEGER, false, false, true);
		builder.addPersistedProperty("avgHeartRate", RealmFieldType.INTEGER, false, false, true);
		builder.addPersistedProperty("avgHeartRateMeasurementTime", RealmFieldType.INTEGER, false, false, true);
		builder.addPersistedProperty("avgResistance", RealmFieldType.INTEGER, false, false, true);
		builder.addPersistedProperty("completed", RealmFieldType.BOOLEAN, false, false, true);
		builder.addPersistedProperty("dateValid", RealmFieldType.BOOLEAN, false, false, true);
		builder.addPersistedLinkProperty("awardsList", RealmFieldType.LIST, "RealmAward");
		builder.addPersistedProperty("avgLateralWidth", RealmFieldType.INTEGER, false, false, true);
		builder.addPersistedProperty("avgPower", RealmFieldType.INTEGER, false, false, true);
		builder.addPersistedProperty("avgRPM", RealmFieldType.INTEGER, false, false, true);
		builder.addPersistedProperty("deltaTime", RealmFieldType.INTEGER, false, false, true);
		builder.addPersistedProperty("timeInForwaredDirection", RealmFieldType.INTEGER, false, false, true);
		builder.addPersistedProperty("timeInLowerBodyPosition", RealmFieldType.INTEGER, false, false, true);
		builder.addPersistedProperty("timeInReverseDirection", RealmFieldType.INTEGER, false, false, true);
		builder.addPersistedProperty("timeInTotalBodyPosition", RealmFieldType.INTEGER, false, false, true);
		builder.addPersistedProperty("timeInUpperBodyPosition", RealmFieldType.INTEGER, false, false, true);
		builder.addPersistedProperty("totalIntervals", RealmFieldType.INTEGER, false, false, true);
		builder.addPersistedProperty("avgCalorieBurnPerMinute", RealmFieldType.DOUBLE, false, false, true);
		builder.addPersistedProperty("completedIntervals", RealmFieldType.INTEGER, false, false, true);
		builder.addPersistedProperty("highestBurnRate", RealmFieldType.INTEGER, false, false, true);
		builder.addPersistedProperty("fitnessTestError", RealmFieldType.INTEGER, false, false, true);
		builder.addPersistedProperty("intervalAvgBurnRate", RealmFieldType.INTEGER, false, false, true);
		builder.addPersistedProperty("intervalDone", RealmFieldType.INTEGER, false, false, true);
		builder.addPersistedProperty("maxPower", RealmFieldType.INTEGER, false, false, true);
		builder.addPersistedProperty("maxRpm", RealmFieldType.INTEGER, false, false, true);
		builder.addPersistedProperty("averageIntensity", RealmFieldType.INTEGER, false, false, true);
		builder.addPersistedProperty("afterBurnAchieved", RealmFieldType.INTEGER, false, false, true);
		builder.addPersistedProperty("afterBurnTime", RealmFieldType.INTEGER, false, false, true);
		builder.addPersistedProperty("consoleResetFlag", RealmFieldType.INTEGER, false, false, true);
		builder.addPersistedProperty("maxHeartRate", RealmFieldType.INTEGER, false, false, true);
		builder.addPersistedProperty("isEnabled", RealmFieldType.BOOLEAN, false, false, true);
		return builder.build();
	}

	/**
	 * Returns the schema description built once at class initialization; every caller gets the
	 * same instance.
	 */
	public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
		return expectedObjectSchemaInfo;
	}

	private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

	/**
	 * Creates column indices from a live schema, which must contain a RealmWorkout entry because
	 * the constructor looks it up by that name.
	 */
	public static RealmWorkoutColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
		return new RealmWorkoutColumnInfo(schemaInfo);
	}

	public static String getSimpleClassName() {
		return "RealmWorkout";
	}

	/**
	 * Returns the shared unmodifiable list, so callers must not try to add or remove names.
	 */
	public static List<String> getFieldNames() {
		return FIELD_NAMES;
	}

	/**
	 * Turns a JSONObject into a managed RealmWorkout; with update true it first wraps an existing
	 * row whose key equals the JSON uniqueIdentifier, otherwise or when none matches it creates a
	 * row with that key. Each scalar key present is written through the proxy setters, absent keys
	 * leave the column as it is, and an explicit JSON null on any scalar throws
	 * IllegalArgumentException. Nested user and awardsList values recurse into the other proxies
	 * with the same update flag.
	 */
	@SuppressWarnings("cast")
	public static RealmWorkout createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
		throws JSONException {
		// Collects link fields that the JSON carries so construction-time values are skipped for
		// them and the JSON content applied below decides them.
		final List<String> excludeFields = new ArrayList<String>(2);
		RealmWorkout obj = null;
		if (update) {
			Table table = realm.getTable(RealmWorkout.class);
			long pkColumnIndex = ((RealmWorkoutColumnInfo) realm.getSchema().getColumnInfo(RealmWorkout.class)).uniqueIdentifierIndex;
			long rowIndex = Table.NO_MATCH;
			// json.isNull is also true for a missing key, so a missing or null key leaves rowIndex
			// at NO_MATCH and the object is created rather than updated.
			if (!json.isNull("uniqueIdentifier")) {
				rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("uniqueIdentifier"));
			}
			if (rowIndex != Table.NO_MATCH) {
				final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
				try {
					// Binds the context to the found row with acceptDefaultValue false, so setter
					// calls during construction do not overwrite the stored row; clear in finally
					// leaves the thread's context empty even if construction throws.
					objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmWorkout.class), false, Collections.<String> emptyList());
					obj = new io.realm.RealmWorkoutRealmProxy();
				} finally {
					objectContext.clear();
				}
			}
		}
		// Reached when update is false or no row matched; the key must appear in the JSON: a JSON
		// null passes a null key to createObjectInternal, while a missing key throws
		// IllegalArgumentException.
		if (obj == null) {
			if (json.has("user")) {
				excludeFields.add("user");
			}
			if (json.has("awardsList")) {
				excludeFields.add("awardsList");
			}
			if (json.has("uniqueIdentifier")) {
				if (json.isNull("uniqueIdentifier")) {
					// The cast relies on createObjectInternal returning this proxy class for
					// RealmWorkout.class; acceptDefaultValue true lets construction-time values
					// reach the new row except for the excluded link fields.
					obj = (io.realm.RealmWorkoutRealmProxy) realm.createObjectInternal(RealmWorkout.class, null, true, excludeFields);
				} else {
					obj = (io.realm.RealmWorkoutRealmProxy) realm.createObjectInternal(RealmWorkout.class, json.getLong("uniqueIdentifier"), true, excludeFields);
				}
			} else {
				throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uniqueIdentifier'.");
			}
		}
		// From here every write goes through proxy setters, which take their managed branch
		// because construction has finished.
		final RealmWorkoutRealmProxyInterface objProxy = (RealmWorkoutRealmProxyInterface) obj;
		if (json.has("date")) {
			if (json.isNull("date")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
			} else {
				// date is read with getLong so values beyond int range keep full precision;
				// finishTime does the same, while the other whole-number keys use getInt.
				objProxy.realmSet$date((long) json.getLong("date"));
			}
		}
		if (json.has("user")) {
			if (json.isNull("user")) {
				objProxy.realmSet$user(null);
			} else {
				// Creates or updates the nested RealmUser first, through its own proxy, so the
				// link can point at its row.
				RealmUser userObj = RealmUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
				objProxy.realmSet$user(userObj);
			}
		}
		if (json.has("recordID")) {
			if (json.isNull("recordID")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'recordID' to null.");
			} else {
				// getInt converts rather than rejects: a JSON 3.9 stores 3 and the string "12"
				// stores 12, while a non-numeric value throws JSONException and stops here with
				// earlier fields already set on the object.
				objProxy.realmSet$recordID((int) json.getInt("recordID"));
			}
		}
		if (json.has("programID")) {
			if (json.isNull("programID")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'programID' to null.");
			} else {
				objProxy.realmSet$programID((int) json.getInt("programID"));
			}
		}
		if (json.has("dayFromConsole")) {
			if (json.isNull("dayFromConsole")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'dayFromConsole' to null.");
			} else {
				objProxy.realmSet$dayFromConsole((int) json.getInt("dayFromConsole"));
			}
		}
		if (json.has("monthFromConsole")) {
			if (json.isNull("monthFromConsole")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'monthFromConsole' to null.");
			} else {
				objProxy.realmSet$monthFromConsole((int) json.getInt("monthFromConsole"));
			}
		}
		if (json.has("yearFromConsole")) {
			if (json.isNull("yearFromConsole")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'yearFromConsole' to null.");
			} else {
				objProxy.realmSet$yearFromConsole((int) json.getInt("yearFromConsole"));
			}
		}
		if (json.has("secondsFromConsole")) {
			if (json.isNull("secondsFromConsole")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'secondsFromConsole' to null.");
			} else {
				objProxy.realmSet$secondsFromConsole((int) json.getInt("secondsFromConsole"));
			}
		}
		if (json.has("minutesFromConsole")) {
			if (json.isNull("minutesFromConsole")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'minutesFromConsole' to null.");
			} else {
				objProxy.realmSet$minutesFromConsole((int) json.getInt("minutesFromConsole"));
			}
		}
		if (json.has("hoursFromConsole")) {
			if (json.isNull("hoursFromConsole")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'hoursFromConsole' to null.");
			} else {
				objProxy.realmSet$hoursFromConsole((int) json.getInt("hoursFromConsole"));
			}
		}
		if (json.has("finishTime")) {
			if (json.isNull("finishTime")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'finishTime' to null.");
			} else {
				objProxy.realmSet$finishTime((long) json.getLong("finishTime"));
			}
		}
		if (json.has("elapsedTime")) {
			if (json.isNull("elapsedTime")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'elapsedTime' to null.");
			} else {
				objProxy.realmSet$elapsedTime((int) json.getInt("elapsedTime"));
			}
		}
		if (json.has("calories")) {
			if (json.isNull("calories")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'calories' to null.");
			} else {
				objProxy.realmSet$calories((int) json.getInt("calories"));
			}
		}
		if (json.has("avgHeartRate")) {
			if (json.isNull("avgHeartRate")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'avgHeartRate' to null.");
			} else {
				objProxy.realmSet$avgHeartRate((int) json.getInt("avgHeartRate"));
			}
		}
		if (json.has("avgHeartRateMeasurementTime")) {
			if (json.isNull("avgHeartRateMeasurementTime")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'avgHeartRateMeasurementTime' to null.");
			} else {
				objProxy.realmSet$avgHeartRateMeasurementTime((int) json.getInt("avgHeartRateMeasurementTime"));
			}
		}
		if (json.has("avgResistance")) {
			if (json.isNull("avgResistance")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'avgResistance' to null.");
			} else {
				objProxy.realmSet$avgResistance((int) json.getInt("avgResistance"));
			}
		}
		if (json.has("completed")) {
			if (json.isNull("completed")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'completed' to null.");
			} else {
				// getBoolean accepts a JSON boolean or the strings true and false in any letter
				// case, and throws JSONException for anything else, such as 1.
				objProxy.realmSet$completed((boolean) json.getBoolean("completed"));
			}
		}
		if (json.has("dateValid")) {
			if (json.isNull("dateValid")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'dateValid' to null.");
			} else {
				objProxy.realmSet$dateValid((boolean) json.getBoolean("dateValid"));
			}
		}
		// JSON null empties the stored list through realmSet$awardsList(null); an array clears the
		// list and appends each element after creating or updating it through RealmAward's proxy,
		// so [a, b] on a row that held [x, y, z] ends as [a, b].
		if (json.has("awardsList")) {
			if (json.isNull("awardsList")) {
				objProxy.realmSet$awardsList(null);
			} else {
				objProxy.realmGet$awardsList().clear();
				JSONArray array = json.getJSONArray("awardsList");
				for (int i = 0; i < array.length(); i++) {
					// getJSONObject throws JSONException when an element is not an object, which
					// stops the loop with the earlier elements already appended.
					RealmAward item = RealmAwardRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
					objProxy.realmGet$awardsList().add(item);
				}
			}
		}
		if (json.has("avgLateralWidth")) {
			if (json.isNull("avgLateralWidth")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'avgLateralWidth' to null.");
			} else {
				objProxy.realmSet$avgLateralWidth((int) json.getInt("avgLateralWidth"));
			}
		}
		if (json.has("avgPower")) {
			if (json.isNull("avgPower")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'avgPower' to null.");
			} else {
				objProxy.realmSet$avgPower((int) json.getInt("avgPower"));
			}
		}
		if (json.has("avgRPM")) {
			if (json.isNull("avgRPM")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'avgRPM' to null.");
			} else {
				objProxy.realmSet$avgRPM((int) json.getInt("avgRPM"));
			}
		}
		if (json.has("deltaTime")) {
			if (json.isNull("deltaTime")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'deltaTime' to null.");
			} else {
				objProxy.realmSet$deltaTime((int) json.getInt("deltaTime"));
			}
		}
		if (json.has("timeInForwaredDirection")) {
			if (json.isNull("timeInForwaredDirection")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'timeInForwaredDirection' to null.");
			} else {
				objProxy.realmSet$timeInForwaredDirection((int) json.getInt("timeInForwaredDirection"));
			}
		}
		if (json.has("timeInLowerBodyPosition")) {
			if (json.isNull("timeInLowerBodyPosition")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'timeInLowerBodyPosition' to null.");
			} else {
				objProxy.realmSet$timeInLowerBodyPosition((int) json.getInt("timeInLowerBodyPosition"));
			}
		}
		if (json.has("timeInReverseDirection")) {
			if (json.isNull("timeInReverseDirection")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'timeInReverseDirection' to null.");
			} else {
				objProxy.realmSet$timeInReverseDirection((int) json.getInt("timeInReverseDirection"));
			}
		}
		if (json.has("timeInTotalBodyPosition")) {
			if (json.isNull("timeInTotalBodyPosition")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'timeInTotalBodyPosition' to null.");
			} else {
				objProxy.realmSet$timeInTotalBodyPosition((int) json.getInt("timeInTotalBodyPosition"));
			}
		}
		if (json.has("timeInUpperBodyPosition")) {
			if (json.isNull("timeInUpperBodyPosition")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'timeInUpperBodyPosition' to null.");
			} else {
				objProxy.realmSet$timeInUpperBodyPosition((int) json.getInt("timeInUpperBodyPosition"));
			}
		}
		if (json.has("totalIntervals")) {
			if (json.isNull("totalIntervals")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'totalIntervals' to null.");
			} else {
				objProxy.realmSet$totalIntervals((int) json.getInt("totalIntervals"));
			}
		}
		if (json.has("avgCalorieBurnPerMinute")) {
			if (json.isNull("avgCalorieBurnPerMinute")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'avgCalorieBurnPerMinute' to null.");
			} else {
				// getDouble also accepts whole numbers and numeric strings, so a JSON 7 is stored
				// as 7.0.
				objProxy.realmSet$avgCalorieBurnPerMinute((double) json.getDouble("avgCalorieBurnPerMinute"));
			}
		}
		if (json.has("completedIntervals")) {
			if (json.isNull("completedIntervals")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'completedIntervals' to null.");
			} else {
				objProxy.realmSet$completedIntervals((int) json.getInt("completedIntervals"));
			}
		}
		if (json.has("highestBurnRate")) {
			if (json.isNull("highestBurnRate")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'highestBurnRate' to null.");
			} else {
				objProxy.realmSet$highestBurnRate((int) json.getInt("highestBurnRate"));
			}
		}
		if (json.has("fitnessTestError")) {
			if (json.isNull("fitnessTestError")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'fitnessTestError' to null.");
			} else {
				objProxy.realmSet$fitnessTestError((int) json.getInt("fitnessTestError"));
			}
		}
		if (json.has("intervalAvgBurnRate")) {
			if (json.isNull("intervalAvgBurnRate")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'intervalAvgBurnRate' to null.");
			} else {
				objProxy.realmSet$intervalAvgBurnRate((int) json.getInt("intervalAvgBurnRate"));
			}
		}
		if (json.has("intervalDone")) {
			if (json.isNull("intervalDone")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'intervalDone' to null.");
			} else {
				objProxy.realmSet$intervalDone((int) json.getInt("intervalDone"));
			}
		}
		if (json.has("maxPower")) {
			if (json.isNull("maxPower")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'maxPower' to null.");
			} else {
				objProxy.realmSet$maxPower((int) json.getInt("maxPower"));
			}
		}
		if (json.has("maxRpm")) {
			if (json.isNull("maxRpm")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'maxRpm' to null.");
			} else {
				objProxy.realmSet$maxRpm((int) json.getInt("maxRpm"));
			}
		}
		if (json.has("averageIntensity")) {
			if (json.isNull("averageIntensity")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'averageIntensity' to null.");
			} else {
				objProxy.realmSet$averageIntensity((int) json.getInt("averageIntensity"));
			}
		}
		if (json.has("afterBurnAchieved")) {
			if (json.isNull("afterBurnAchieved")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'afterBurnAchieved' to null.");
			} else {
				objProxy.realmSet$afterBurnAchieved((int) json.getInt("afterBurnAchieved"));
			}
		}
		if (json.has("afterBurnTime")) {
			if (json.isNull("afterBurnTime")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'afterBurnTime' to null.");
			} else {
				objProxy.realmSet$afterBurnTime((int) json.getInt("afterBurnTime"));
			}
		}
		if (json.has("consoleResetFlag")) {
			if (json.isNull("consoleResetFlag")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'consoleResetFlag' to null.");
			} else {
				objProxy.realmSet$consoleResetFlag((int) json.getInt("consoleResetFlag"));
			}
		}
		if (json.has("maxHeartRate")) {
			if (json.isNull("maxHeartRate")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'maxHeartRate' to null.");
			} else {
				objProxy.realmSet$maxHeartRate((int) json.getInt("maxHeartRate"));
			}
		}
		if (json.has("isEnabled")) {
			if (json.isNull("isEnabled")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'isEnabled' to null.");
			} else {
				objProxy.realmSet$isEnabled((boolean) json.getBoolean("isEnabled"));
			}
		}
		return obj;
	}

	/**
	 * Reads one JSON object from the stream into a new RealmWorkout and copies it into the Realm
	 * only at the end; unknown keys are skipped, JSON null on any scalar throws
	 * IllegalArgumentException after consuming the token, and a missing uniqueIdentifier throws
	 * only once the whole object has been read. There is no update mode, so an existing key is
	 * left to copyToRealm.
	 */
	@SuppressWarnings("cast")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static RealmWorkout createUsingJsonStream(Realm realm, JsonReader reader)
		throws IOException {
		// Built with new RealmWorkout() rather than as a proxy, so nothing is written to the
		// database until copyToRealm at the end.
		RealmWorkout obj = new RealmWorkout();
		final RealmWorkoutRealmProxyInterface objProxy = (RealmWorkoutRealmProxyInterface) obj;
		reader.beginObject();
		// Records whether the key was seen, because keys may arrive in any order and the check can
		// only run after endObject.
		boolean hasUniqueIdentifier = false;
		while (reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("uniqueIdentifier")) {
				if (reader.peek() == JsonToken.NULL) {
					// skipValue consumes the null token before the exception is thrown, leaving
					// the reader positioned after it.
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'uniqueIdentifier' to null.");
				} else {
					objProxy.realmSet$uniqueIdentifier((long) reader.nextLong());
				}
				hasUniqueIdentifier = true;
			} else if (name.equals("date")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
				} else {
					// nextLong parses the number exactly and throws NumberFormatException when it
					// has a fraction or does not fit a long.
					objProxy.realmSet$date((long) reader.nextLong());
				}
			} else if (name.equals("user")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					objProxy.realmSet$user(null);
				} else {
					// The nested user object is consumed from the same reader by RealmUser's proxy
					// before the loop moves on to the next key.
					RealmUser userObj = RealmUserRealmProxy.createUsingJsonStream(realm, reader);
					objProxy.realmSet$user(userObj);
				}
			} else if (name.equals("recordID")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'recordID' to null.");
				} else {
					// nextInt throws NumberFormatException for values such as 3.9 or ones outside
					// int range, unlike JSONObject.getInt in the method above, which truncates 3.9
					// to 3.
					objProxy.realmSet$recordID((int) reader.nextInt());
				}
			} else if (name.equals("programID")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'programID' to null.");
				} else {
					objProxy.realmSet$programID((int) reader.nextInt());
				}
			} else if (name.equals("dayFromConsole")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'dayFromConsole' to null.");
				} else {
					objProxy.realmSet$dayFromConsole((int) reader.nextInt());
				}
			} else if (name.equals("monthFromConsole")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'monthFromConsole' to null.");
				} else {
					objProxy.realmSet$monthFromConsole((int) reader.nextInt());
				}
			} else if (name.equals("yearFromConsole")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'yearFromConsole' to null.");
				} else {
					objProxy.realmSet$yearFromConsole((int) reader.nextInt());
				}
			} else if (name.equals("secondsFromConsole")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'secondsFromConsole' to null.");
				} else {
					objProxy.realmSet$secondsFromConsole((int) reader.nextInt());
				}
			} else if (name.equals("minutesFromConsole")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'minutesFromConsole' to null.");
				} else {
					objProxy.realmSet$minutesFromConsole((int) reader.nextInt());
				}
			} else if (name.equals("hoursFromConsole")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'hoursFromConsole' to null.");
				} else {
					objProxy.realmSet$hoursFromConsole((int) reader.nextInt());
				}
			} else if (name.equals("finishTime")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'finishTime' to null.");
				} else {
					objProxy.realmSet$finishTime((long) reader.nextLong());
				}
			} else if (name.equals("elapsedTime")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'elapsedTime' to null.");
				} else {
					objProxy.realmSet$elapsedTime((int) reader.nextInt());
				}
			} else if (name.equals("calories")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'calories' to null.");
				} else {
					objProxy.realmSet$calories((int) reader.nextInt());
				}
			} else if (name.equals("avgHeartRate")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'avgHeartRate' to null.");
				} else {
					objProxy.realmSet$avgHeartRate((int) reader.nextInt());
				}
			} else if (name.equals("avgHeartRateMeasurementTime")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'avgHeartRateMeasurementTime' to null.");
				} else {
					objProxy.realmSet$avgHeartRateMeasurementTime((int) reader.nextInt());
				}
			} else if (name.equals("avgResistance")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'avgResistance' to null.");
				} else {
					objProxy.realmSet$avgResistance((int) reader.nextInt());
				}
			} else if (name.equals("completed")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'completed' to null.");
				} else {
					// nextBoolean accepts only a JSON boolean token and throws
					// IllegalStateException for anything else, including the string "true".
					objProxy.realmSet$completed((boolean) reader.nextBoolean());
				}
			} else if (name.equals("dateValid")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'dateValid' to null.");
				} else {
					objProxy.realmSet$dateValid((boolean) reader.nextBoolean());
				}
			} else if (name.equals("awardsList")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					objProxy.realmSet$awardsList(null);
				} else {
					// Starts from an empty unmanaged list and appends each decoded award, so an
					// empty JSON array yields an empty list rather than null.
					objProxy.realmSet$awardsList(new RealmList<RealmAward>());
					reader.beginArray();
					while (reader.hasNext()) {
						RealmAward item = RealmAwardRealmProxy.createUsingJsonStream(realm, reader);
						objProxy.realmGet$awardsList().add(item);
					}
					reader.endArray();
				}
			} else if (name.equals("avgLateralWidth")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'avgLateralWidth' to null.");
				} else {
					objProxy.realmSet$avgLateralWidth((int) reader.nextInt());
				}
			} else if (name.equals("avgPower")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'avgPower' to null.");
				} else {
					objProxy.realmSet$avgPower((int) reader.nextInt());
				}
			} else if (name.equals("avgRPM")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'avgRPM' to null.");
				} else {
					objProxy.realmSet$avgRPM((int) reader.nextInt());
				}
			} else if (name.equals("deltaTime")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'deltaTime' to null.");
				} else {
					objProxy.realmSet$deltaTime((int) reader.nextInt());
				}
			} else if (name.equals("timeInForwaredDirection")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'timeInForwaredDirection' to null.");
				} else {
					objProxy.realmSet$timeInForwaredDirection((int) reader.nextInt());
				}
			} else if (name.equals("timeInLowerBodyPosition")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'timeInLowerBodyPosition' to null.");
				} else {
					objProxy.realmSet$timeInLowerBodyPosition((int) reader.nextInt());
				}
			} else if (name.equals("timeInReverseDirection")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'timeInReverseDirection' to null.");
				} else {
					objProxy.realmSet$timeInReverseDirection((int) reader.nextInt());
				}
			} else if (name.equals("timeInTotalBodyPosition")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'timeInTotalBodyPosition' to null.");
				} else {
					objProxy.realmSet$timeInTotalBodyPosition((int) reader.nextInt());
				}
			} else if (name.equals("timeInUpperBodyPosition")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'timeInUpperBodyPosition' to null.");
				} else {
					objProxy.realmSet$timeInUpperBodyPosition((int) reader.nextInt());
				}
			} else if (name.equals("totalIntervals")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'totalIntervals' to null.");
				} else {
					objProxy.realmSet$totalIntervals((int) reader.nextInt());
				}
			} else if (name.equals("avgCalorieBurnPerMinute")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'avgCalorieBurnPerMinute' to null.");
				} else {
					// nextDouble also reads whole-number tokens, so 7 becomes 7.0.
					objProxy.realmSet$avgCalorieBurnPerMinute((double) reader.nextDouble());
				}
			} else if (name.equals("completedIntervals")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'completedIntervals' to null.");
				} else {
					objProxy.realmSet$completedIntervals((int) reader.nextInt());
				}
			} else if (name.equals("highestBurnRate")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'highestBurnRate' to null.");
				} else {
					objProxy.realmSet$highestBurnRate((int) reader.nextInt());
				}
			} else if (name.equals("fitnessTestError")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'fitnessTestError' to null.");
				} else {
					objProxy.realmSet$fitnessTestError((int) reader.nextInt());
				}
			} else if (name.equals("intervalAvgBurnRate")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'intervalAvgBurnRate' to null.");
				} else {
					objProxy.realmSet$intervalAvgBurnRate((int) reader.nextInt());
				}
			} else if (name.equals("intervalDone")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'intervalDone' to null.");
				} else {
					objProxy.realmSet$intervalDone((int) reader.nextInt());
				}
			} else if (name.equals("maxPower")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'maxPower' to null.");
				} else {
					objProxy.realmSet$maxPower((int) reader.nextInt());
				}
			} else if (name.equals("maxRpm")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'maxRpm' to null.");
				} else {
					objProxy.realmSet$maxRpm((int) reader.nextInt());
				}
			} else if (name.equals("averageIntensity")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'averageIntensity' to null.");
				} else {
					objProxy.realmSet$averageIntensity((int) reader.nextInt());
				}
			} else if (name.equals("afterBurnAchieved")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'afterBurnAchieved' to null.");
				} else {
					objProxy.realmSet$afterBurnAchieved((int) reader.nextInt());
				}
			} else if (name.equals("afterBurnTime")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'afterBurnTime' to null.");
				} else {
					objProxy.realmSet$afterBurnTime((int) reader.nextInt());
				}
			} else if (name.equals("consoleResetFlag")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'consoleResetFlag' to null.");
				} else {
					objProxy.realmSet$consoleResetFlag((int) reader.nextInt());
				}
			} else if (name.equals("maxHeartRate")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'maxHeartRate' to null.");
				} else {
					objProxy.realmSet$maxHeartRate((int) reader.nextInt());
				}
			} else if (name.equals("isEnabled")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					throw new IllegalArgumentException("Trying to set non-nullable field 'isEnabled' to null.");
				} else {
					objProxy.realmSet$isEnabled((boolean) reader.nextBoolean());
				}
			} else {
				// Keys that match no property are skipped, so extra JSON fields do not fail the
				// parse.
				reader.skipValue();
			}
		}
		reader.endObject();
		// A missing primary key is only detected here, after the whole object has been consumed
		// from the reader.
		if (!hasUniqueIdentifier) {
			throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uniqueIdentifier'.");
		}
		// Persists the assembled object together with its nested user and awards; the return value
		// is the managed copy, not obj.
		return realm.copyToRealm(obj);
	}

	/**
	 * Brings a RealmWorkout into this Realm: managed objects from the same Realm path come back
	 * unchanged and those owned by another thread's instance are refused. Otherwise, with update
	 * true and a row whose key matches, that row is wrapped and overwritten by update; in every
	 * other case copy creates a new row. The cache maps source objects to managed results, so an
	 * object met again in the same operation reuses one row.
	 */
	public static RealmWorkout copyOrUpdate(Realm realm, RealmWorkout object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
		if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
			final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
			// Thread ids are compared before paths, so an object from another thread's instance is
			// refused even when both instances open the same file.
			if (otherRealm.threadId != realm.threadId) {
				throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
			}
			// Same file means the object is already stored and no copy is made; a managed object
			// from a different file on this thread falls through and is copied by value.
			if (otherRealm.getPath().equals(realm.getPath())) {
				return object;
			}
		}
		final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
		// Checked before the primary-key lookup, so a source object reached twice within one
		// operation maps to its first result.
		RealmModel cachedRealmObject = cache.get(object);
		if (cachedRealmObject != null) {
			return (RealmWorkout) cachedRealmObject;
		}

		RealmWorkout realmObject = null;
		boolean canUpdate = update;
		if (canUpdate) {
			Table table = realm.getTable(RealmWorkout.class);
			long pkColumnIndex = ((RealmWorkoutColumnInfo) realm.getSchema().getColumnInfo(RealmWorkout.class)).uniqueIdentifierIndex;
			long rowIndex = table.findFirstLong(pkColumnIndex, ((RealmWorkoutRealmProxyInterface) object).realmGet$uniqueIdentifier());
			if (rowIndex != Table.NO_MATCH) {
				try {
					// Wraps the matched row with acceptDefaultValue false so setter calls during
					// construction cannot reset its columns before update writes the new values.
					objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmWorkout.class), false, Collections.<String> emptyList());
					realmObject = new io.realm.RealmWorkoutRealmProxy();
					// Cached before update runs so links that lead back to this object during the
					// update resolve to this proxy instead of recursing.
					cache.put(object, (RealmObjectProxy) realmObject);
				} finally {
					objectContext.clear();
				}
			} else {
				// No row matched, so the flow falls back to copy, which creates a row with this
				// primary key.
				canUpdate = false;
			}
		}

		if (canUpdate) {
			return update(realm, realmObject, object, cache);
		} else {
			return copy(realm, object, update, cache);
		}
	}

	/**
	 * Creates a new row keyed by the source's uniqueIdentifier and copies every other property
	 * onto it through the proxy setters; the result is cached before any link is followed, so
	 * recursion that returns here finds it. Linked objects go through their own copyOrUpdate with
	 * the caller's update flag.
	 */
	public static RealmWorkout copy(Realm realm, RealmWorkout newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
		RealmModel cachedRealmObject = cache.get(newObject);
		if (cachedRealmObject != null) {
			return (RealmWorkout) cachedRealmObject;
		}

		// acceptDefaultValue false keeps construction-time setter calls from writing to the fresh
		// row; the explicit copies below supply each value instead.
		RealmWorkout realmObject = realm.createObjectInternal(RealmWorkout.class, ((RealmWorkoutRealmProxyInterface) newObject).realmGet$uniqueIdentifier(), false, Collections.<String>emptyList());
		cache.put(newObject, (RealmObjectProxy) realmObject);
		RealmWorkoutRealmProxyInterface realmObjectSource = (RealmWorkoutRealmProxyInterface) newObject;
		RealmWorkoutRealmProxyInterface realmObjectCopy = (RealmWorkoutRealmProxyInterface) realmObject;

		realmObjectCopy.realmSet$date(realmObjectSource.realmGet$date());

		// A user already brought in during this operation is reused from the cache; otherwise it
		// is copied or updated so the link targets a row in this Realm.
		RealmUser userObj = realmObjectSource.realmGet$user();
		if (userObj == null) {
			realmObjectCopy.realmSet$user(null);
		} else {
			RealmUser cachedcache = (RealmUser) cache.get(userObj);
			if (cachedcache != null) {
				realmObjectCopy.realmSet$user(cachedcache);
			} else {
				realmObjectCopy.realmSet$user(RealmUserRealmProxy.copyOrUpdate(realm, userObj, update, cache));
			}
		}

		// Scalars are read through the source's accessors and written through the managed setters
		// of the new proxy, each of which validates the Realm before writing.
		realmObjectCopy.realmSet$recordID(realmObjectSource.realmGet$recordID());
		realmObjectCopy.realmSet$programID(realmObjectSource.realmGet$programID());
		realmObjectCopy.realmSet$dayFromConsole(realmObjectSource.realmGet$dayFromConsole());
		realmObjectCopy.realmSet$monthFromConsole(realmObjectSource.realmGet$monthFromConsole());
		realmObjectCopy.realmSet$yearFromConsole(realmObjectSource.realmGet$yearFromConsole());
		realmObjectCopy.realmSet$secondsFromConsole(realmObjectSource.realmGet$secondsFromConsole());
		realmObjectCopy.realmSet$minutesFromConsole(realmObjectSource.realmGet$minutesFromConsole());
		realmObjectCopy.realmSet$hoursFromConsole(realmObjectSource.realmGet$hoursFromConsole());
		realmObjectCopy.realmSet$finishTime(realmObjectSource.realmGet$finishTime());
		realmObjectCopy.realmSet$elapsedTime(realmObjectSource.realmGet$elapsedTime());
		realmObjectCopy.realmSet$calories(realmObjectSource.realmGet$calories());
		realmObjectCopy.realmSet$avgHeartRate(realmObjectSource.realmGet$avgHeartRate());
		realmObjectCopy.realmSet$avgHeartRateMeasurementTime(realmObjectSource.realmGet$avgHeartRateMeasurementTime());
		realmObjectCopy.realmSet$avgResistance(realmObjectSource.realmGet$avgResistance());
		realmObjectCopy.realmSet$completed(realmObjectSource.realmGet$completed());
		realmObjectCopy.realmSet$dateValid(realmObjectSource.realmGet$dateValid());

		// A null source list leaves the new row's list empty; otherwise the managed list is
		// cleared and refilled in source order, each item resolved through the cache or
		// RealmAward's copyOrUpdate.
		RealmList<RealmAward> awardsListList = realmObjectSource.realmGet$awardsList();
		if (awardsListList != null) {
			RealmList<RealmAward> awardsListRealmList = realmObjectCopy.realmGet$awardsList();
			awardsListRealmList.clear();
			for (int i = 0; i < awardsListList.size(); i++) {
				RealmAward awardsListItem = awardsListList.get(i);
				RealmAward cachedawardsList = (RealmAward) cache.get(awardsListItem);
				if (cachedawardsList != null) {
					awardsListRealmList.add(cachedawardsList);
				} else {
					awardsListRealmList.add(RealmAwardRealmProxy.copyOrUpdate(realm, awardsListItem, update, cache));
				}
			}
		}

		realmObjectCopy.realmSet$avgLateralWidth(realmObjectSource.realmGet$avgLateralWidth());
		realmObjectCopy.realmSet$avgPower(realmObjectSource.realmGet$avgPower());
		realmObjectCopy.realmSet$avgRPM(realmObjectSource.realmGet$avgRPM());
		realmObjectCopy.realmSet$deltaTime(realmObjectSource.realmGet$deltaTime());
		realmObjectCopy.realmSet$timeInForwaredDirection(realmObjectSource.realmGet$timeInForwaredDirection());
		realmObjectCopy.realmSet$timeInLowerBodyPosition(realmObjectSource.realmGet$timeInLowerBodyPosition());
		realmObjectCopy.realmSet$timeInReverseDirection(realmObjectSource.realmGet$timeInReverseDirection());
		realmObjectCopy.realmSet$timeInTotalBodyPosition(realmObjectSource.realmGet$timeInTotalBodyPosition());
		realmObjectCopy.realmSet$timeInUpperBodyPosition(realmObjectSource.realmGet$timeInUpperBodyPosition());
		realmObjectCopy.realmSet$totalIntervals(realmObjectSource.realmGet$totalIntervals());
		realmObjectCopy.realmSet$avgCalorieBurnPerMinute(realmObjectSource.realmGet$avgCalorieBurnPerMinute());
		realmObjectCopy.realmSet$completedIntervals(realmObjectSource.realmGet$completedIntervals());
		realmObjectCopy.realmSet$highestBurnRate(realmObjectSource.realmGet$highestBurnRate());
		realmObjectCopy.realmSet$fitnessTestError(realmObjectSource.realmGet$fitnessTestError());
		realmObjectCopy.realmSet$intervalAvgBurnRate(realmObjectSource.realmGet$intervalAvgBurnRate());
		realmObjectCopy.realmSet$intervalDone(realmObjectSource.realmGet$intervalDone());
		realmObjectCopy.realmSet$maxPower(realmObjectSource.realmGet$maxPower());
		realmObjectCopy.realmSet$maxRpm(realmObjectSource.realmGet$maxRpm());
		realmObjectCopy.realmSet$averageIntensity(realmObjectSource.realmGet$averageIntensity());
		realmObjectCopy.realmSet$afterBurnAchieved(realmObjectSource.realmGet$afterBurnAchieved());
		realmObjectCopy.realmSet$afterBurnTime(realmObjectSource.realmGet$afterBurnTime());
		realmObjectCopy.realmSet$consoleResetFlag(realmObjectSource.realmGet$consoleResetFlag());
		realmObjectCopy.realmSet$maxHeartRate(realmObjectSource.realmGet$maxHeartRate());
		realmObjectCopy.realmSet$isEnabled(realmObjectSource.realmGet$isEnabled());
		return realmObject;
	}

	/**
	 * Writes one object straight into the table through native setters, without building proxies,
	 * and returns its row index. An object already managed by this Realm path is not rewritten and
	 * only yields its index. A new row is created for the object's key; when that key already
	 * exists, throwDuplicatePrimaryKeyException ends the call. Linked user and awards are inserted
	 * through their proxies unless the cache already maps them to rows.
	 */
	public static long insert(Realm realm, RealmWorkout object, Map<RealmModel, Long> cache) {
		if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
			return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
		}
		Table table = realm.getTable(RealmWorkout.class);
		long tableNativePtr = table.getNativePtr();
		RealmWorkoutColumnInfo columnInfo = (RealmWorkoutColumnInfo) realm.getSchema().getColumnInfo(RealmWorkout.class);
		long pkColumnIndex = columnInfo.uniqueIdentifierIndex;
		// Boxed key value used both for the lookup and for the duplicate-key error below.
		Long primaryKeyValue = ((RealmWorkoutRealmProxyInterface) object).realmGet$uniqueIdentifier();
		long rowIndex = Table.NO_MATCH;
		if (primaryKeyValue != null) {
			rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmWorkoutRealmProxyInterface) object).realmGet$uniqueIdentifier());
		}
		if (rowIndex == Table.NO_MATCH) {
			// createRowWithPrimaryKey adds the row and sets its key in one step, so the key column
			// is never written separately.
			rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmWorkoutRealmProxyInterface) object).realmGet$uniqueIdentifier());
		} else {
			// An existing key is an error here; insertOrUpdate is the variant that overwrites an
			// existing row instead.
			Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
		}
		// Cached before links are followed, so a user or award that leads back to this object
		// reuses this row index rather than inserting it again.
		cache.put(object, rowIndex);
		// The trailing false on each native setter marks an explicit value rather than a default.
		Table.nativeSetLong(tableNativePtr, columnInfo.dateIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$date(), false);

		RealmUser userObj = ((RealmWorkoutRealmProxyInterface) object).realmGet$user();
		// A null user leaves the link as the new row has it; a non-null user is inserted first
		// when the cache has no row for it yet.
		if (userObj != null) {
			Long cacheuser = cache.get(userObj);
			if (cacheuser == null) {
				cacheuser = RealmUserRealmProxy.insert(realm, userObj, cache);
			}
			Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser, false);
		}

		Table.nativeSetLong(tableNativePtr, columnInfo.recordIDIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$recordID(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.programIDIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$programID(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.dayFromConsoleIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$dayFromConsole(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.monthFromConsoleIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$monthFromConsole(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.yearFromConsoleIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$yearFromConsole(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.secondsFromConsoleIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$secondsFromConsole(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.minutesFromConsoleIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$minutesFromConsole(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.hoursFromConsoleIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$hoursFromConsole(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.finishTimeIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$finishTime(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.elapsedTimeIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$elapsedTime(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.caloriesIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$calories(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.avgHeartRateIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$avgHeartRate(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.avgHeartRateMeasurementTimeIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$avgHeartRateMeasurementTime(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.avgResistanceIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$avgResistance(), false);
		Table.nativeSetBoolean(tableNativePtr, columnInfo.completedIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$completed(), false);
		Table.nativeSetBoolean(tableNativePtr, columnInfo.dateValidIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$dateValid(), false);

		RealmList<RealmAward> awardsListList = ((RealmWorkoutRealmProxyInterface) object).realmGet$awardsList();
		// Awards are appended with addRow to the new row's list in source order; each is looked up
		// in the cache first, so an award shared by several objects in one operation is inserted
		// once.
		if (awardsListList != null) {
			OsList awardsListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.awardsListIndex);
			for (RealmAward awardsListItem : awardsListList) {
				Long cacheawardsList = cache.get(awardsListItem);
				if (cacheawardsList == null) {
					cacheawardsList = RealmAwardRealmProxy.insert(realm, awardsListItem, cache);
				}
				awardsListOsList.addRow(cacheawardsList);
			}
		}

		Table.nativeSetLong(tableNativePtr, columnInfo.avgLateralWidthIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$avgLateralWidth(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.avgPowerIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$avgPower(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.avgRPMIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$avgRPM(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.deltaTimeIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$deltaTime(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.timeInForwaredDirectionIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$timeInForwaredDirection(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.timeInLowerBodyPositionIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$timeInLowerBodyPosition(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.timeInReverseDirectionIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$timeInReverseDirection(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.timeInTotalBodyPositionIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$timeInTotalBodyPosition(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.timeInUpperBodyPositionIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$timeInUpperBodyPosition(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.totalIntervalsIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$totalIntervals(), false);
		Table.nativeSetDouble(tableNativePtr, columnInfo.avgCalorieBurnPerMinuteIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$avgCalorieBurnPerMinute(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.completedIntervalsIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$completedIntervals(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.highestBurnRateIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$highestBurnRate(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.fitnessTestErrorIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$fitnessTestError(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.intervalAvgBurnRateIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$intervalAvgBurnRate(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.intervalDoneIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$intervalDone(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.maxPowerIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$maxPower(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.maxRpmIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$maxRpm(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.averageIntensityIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$averageIntensity(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.afterBurnAchievedIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$afterBurnAchieved(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.afterBurnTimeIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$afterBurnTime(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.consoleResetFlagIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$consoleResetFlag(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.maxHeartRateIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$maxHeartRate(), false);
		Table.nativeSetBoolean(tableNativePtr, columnInfo.isEnabledIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$isEnabled(), false);
		return rowIndex;
	}

	/**
	 * Batch form of insert: resolves the table, native pointer and column info once, then handles
	 * each object not yet in the cache with the same steps as the single insert, including the
	 * duplicate-key exception, which ends the batch at the first clash. Objects already managed by
	 * this Realm path are only recorded in the cache.
	 */
	public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
		Table table = realm.getTable(RealmWorkout.class);
		long tableNativePtr = table.getNativePtr();
		RealmWorkoutColumnInfo columnInfo = (RealmWorkoutColumnInfo) realm.getSchema().getColumnInfo(RealmWorkout.class);
		long pkColumnIndex = columnInfo.uniqueIdentifierIndex;
		RealmWorkout object = null;
		while (objects.hasNext()) {
			// The cast assumes every element is a RealmWorkout; an element of another model type
			// throws ClassCastException.
			object = (RealmWorkout) objects.next();
			// Objects already in the cache, e.g. reached earlier through a link, are skipped so
			// each is written once.
			if(!cache.containsKey(object)) {
				if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
					cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
					continue;
				}
				Long primaryKeyValue = ((RealmWorkoutRealmProxyInterface) object).realmGet$uniqueIdentifier();
				long rowIndex = Table.NO_MATCH;
				if (primaryKeyValue != null) {
					rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmWorkoutRealmProxyInterface) object).realmGet$uniqueIdentifier());
				}
				if (rowIndex == Table.NO_MATCH) {
					rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmWorkoutRealmProxyInterface) object).realmGet$uniqueIdentifier());
				} else {
					Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
				}
				cache.put(object, rowIndex);
				Table.nativeSetLong(tableNativePtr, columnInfo.dateIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$date(), false);

				RealmUser userObj = ((RealmWorkoutRealmProxyInterface) object).realmGet$user();
				if (userObj != null) {
					Long cacheuser = cache.get(userObj);
					if (cacheuser == null) {
						cacheuser = RealmUserRealmProxy.insert(realm, userObj, cache);
					}
					// Links through table.setLink rather than the static native call the single
					// insert uses; the column, row, target and default-flag arguments are the
					// same.
					table.setLink(columnInfo.userIndex, rowIndex, cacheuser, false);
				}

				Table.nativeSetLong(tableNativePtr, columnInfo.recordIDIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$recordID(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.programIDIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$programID(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.dayFromConsoleIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$dayFromConsole(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.monthFromConsoleIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$monthFromConsole(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.yearFromConsoleIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$yearFromConsole(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.secondsFromConsoleIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$secondsFromConsole(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.minutesFromConsoleIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$minutesFromConsole(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.hoursFromConsoleIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$hoursFromConsole(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.finishTimeIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$finishTime(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.elapsedTimeIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$elapsedTime(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.caloriesIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$calories(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.avgHeartRateIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$avgHeartRate(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.avgHeartRateMeasurementTimeIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$avgHeartRateMeasurementTime(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.avgResistanceIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$avgResistance(), false);
				Table.nativeSetBoolean(tableNativePtr, columnInfo.completedIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$completed(), false);
				Table.nativeSetBoolean(tableNativePtr, columnInfo.dateValidIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$dateValid(), false);

				RealmList<RealmAward> awardsListList = ((RealmWorkoutRealmProxyInterface) object).realmGet$awardsList();
				if (awardsListList != null) {
					OsList awardsListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.awardsListIndex);
					for (RealmAward awardsListItem : awardsListList) {
						Long cacheawardsList = cache.get(awardsListItem);
						if (cacheawardsList == null) {
							cacheawardsList = RealmAwardRealmProxy.insert(realm, awardsListItem, cache);
						}
						awardsListOsList.addRow(cacheawardsList);
					}
				}

				Table.nativeSetLong(tableNativePtr, columnInfo.avgLateralWidthIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$avgLateralWidth(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.avgPowerIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$avgPower(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.avgRPMIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$avgRPM(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.deltaTimeIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$deltaTime(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.timeInForwaredDirectionIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$timeInForwaredDirection(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.timeInLowerBodyPositionIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$timeInLowerBodyPosition(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.timeInReverseDirectionIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$timeInReverseDirection(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.timeInTotalBodyPositionIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$timeInTotalBodyPosition(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.timeInUpperBodyPositionIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$timeInUpperBodyPosition(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.totalIntervalsIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$totalIntervals(), false);
				Table.nativeSetDouble(tableNativePtr, columnInfo.avgCalorieBurnPerMinuteIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$avgCalorieBurnPerMinute(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.completedIntervalsIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$completedIntervals(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.highestBurnRateIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$highestBurnRate(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.fitnessTestErrorIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$fitnessTestError(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.intervalAvgBurnRateIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$intervalAvgBurnRate(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.intervalDoneIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$intervalDone(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.maxPowerIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$maxPower(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.maxRpmIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$maxRpm(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.averageIntensityIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$averageIntensity(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.afterBurnAchievedIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$afterBurnAchieved(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.afterBurnTimeIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$afterBurnTime(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.consoleResetFlagIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$consoleResetFlag(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.maxHeartRateIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$maxHeartRate(), false);
				Table.nativeSetBoolean(tableNativePtr, columnInfo.isEnabledIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$isEnabled(), false);
			}
		}
	}

	/**
	 * Upsert form of insert: finds the row with the object's key or creates it, then overwrites
	 * every column. Unlike insert, an existing key is not an error, a null user clears the link,
	 * and the award list is reconciled so it ends with exactly the source items.
	 */
	public static long insertOrUpdate(Realm realm, RealmWorkout object, Map<RealmModel, Long> cache) {
		if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
			return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
		}
		Table table = realm.getTable(RealmWorkout.class);
		long tableNativePtr = table.getNativePtr();
		RealmWorkoutColumnInfo columnInfo = (RealmWorkoutColumnInfo) realm.getSchema().getColumnInfo(RealmWorkout.class);
		long pkColumnIndex = columnInfo.uniqueIdentifierIndex;
		long rowIndex = Table.NO_MATCH;
		if(Long.valueOf(((RealmWorkoutRealmProxyInterface) object).realmGet$uniqueIdentifier()) != null) {
			rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmWorkoutRealmProxyInterface) object).realmGet$uniqueIdentifier());
		}
		// No existing row means one is created carrying the key; an existing row is reused and
		// every column below is overwritten.
		if (rowIndex == Table.NO_MATCH) {
			rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmWorkoutRealmProxyInterface) object).realmGet$uniqueIdentifier());
		}
		cache.put(object, rowIndex);
		// Every column is written again even if unchanged, so an existing row ends with exactly
		// the source's values.
		Table.nativeSetLong(tableNativePtr, columnInfo.dateIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$date(), false);

		RealmUser userObj = ((RealmWorkoutRealmProxyInterface) object).realmGet$user();
		if (userObj != null) {
			Long cacheuser = cache.get(userObj);
			if (cacheuser == null) {
				cacheuser = RealmUserRealmProxy.insertOrUpdate(realm, userObj, cache);
			}
			Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser, false);
		} else {
			// Clears any earlier link so an updated row does not keep a previous user when the
			// source has none.
			Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
		}

		Table.nativeSetLong(tableNativePtr, columnInfo.recordIDIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$recordID(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.programIDIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$programID(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.dayFromConsoleIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$dayFromConsole(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.monthFromConsoleIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$monthFromConsole(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.yearFromConsoleIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$yearFromConsole(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.secondsFromConsoleIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$secondsFromConsole(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.minutesFromConsoleIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$minutesFromConsole(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.hoursFromConsoleIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$hoursFromConsole(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.finishTimeIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$finishTime(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.elapsedTimeIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$elapsedTime(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.caloriesIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$calories(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.avgHeartRateIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$avgHeartRate(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.avgHeartRateMeasurementTimeIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$avgHeartRateMeasurementTime(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.avgResistanceIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$avgResistance(), false);
		Table.nativeSetBoolean(tableNativePtr, columnInfo.completedIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$completed(), false);
		Table.nativeSetBoolean(tableNativePtr, columnInfo.dateValidIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$dateValid(), false);

		// Reconciles the stored award list: equal sizes overwrite slot by slot with setRow, and
		// any other case, a null source included, empties the list and appends the source items;
		// e.g. 2 stored and 2 in the source gives two setRow calls, 2 stored and 4 in the source
		// gives removeAll and four addRow calls, and a null source leaves it empty.
		OsList awardsListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.awardsListIndex);
		RealmList<RealmAward> awardsListList = ((RealmWorkoutRealmProxyInterface) object).realmGet$awardsList();
		if (awardsListList != null && awardsListList.size() == awardsListOsList.size()) {
			for (int i = 0, objects = awardsListList.size(); i < objects; i++) {
				RealmAward awardsListItem = awardsListList.get(i);
				Long cacheawardsList = cache.get(awardsListItem);
				if (cacheawardsList == null) {
					// Nested awards use RealmAward's insertOrUpdate rather than insert, matching
					// this method's upsert mode down the link chain.
					cacheawardsList = RealmAwardRealmProxy.insertOrUpdate(realm, awardsListItem, cache);
				}
				awardsListOsList.setRow(i, cacheawardsList);
			}
		} else {
			awardsListOsList.removeAll();
			if (awardsListList != null) {
				for (RealmAward awardsListItem : awardsListList) {
					Long cacheawardsList = cache.get(awardsListItem);
					if (cacheawardsList == null) {
						cacheawardsList = RealmAwardRealmProxy.insertOrUpdate(realm, awardsListItem, cache);
					}
					awardsListOsList.addRow(cacheawardsList);
				}
			}
		}

		Table.nativeSetLong(tableNativePtr, columnInfo.avgLateralWidthIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$avgLateralWidth(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.avgPowerIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$avgPower(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.avgRPMIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$avgRPM(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.deltaTimeIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$deltaTime(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.timeInForwaredDirectionIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$timeInForwaredDirection(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.timeInLowerBodyPositionIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$timeInLowerBodyPosition(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.timeInReverseDirectionIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$timeInReverseDirection(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.timeInTotalBodyPositionIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$timeInTotalBodyPosition(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.timeInUpperBodyPositionIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$timeInUpperBodyPosition(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.totalIntervalsIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$totalIntervals(), false);
		Table.nativeSetDouble(tableNativePtr, columnInfo.avgCalorieBurnPerMinuteIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$avgCalorieBurnPerMinute(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.completedIntervalsIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$completedIntervals(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.highestBurnRateIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$highestBurnRate(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.fitnessTestErrorIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$fitnessTestError(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.intervalAvgBurnRateIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$intervalAvgBurnRate(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.intervalDoneIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$intervalDone(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.maxPowerIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$maxPower(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.maxRpmIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$maxRpm(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.averageIntensityIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$averageIntensity(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.afterBurnAchievedIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$afterBurnAchieved(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.afterBurnTimeIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$afterBurnTime(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.consoleResetFlagIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$consoleResetFlag(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.maxHeartRateIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$maxHeartRate(), false);
		Table.nativeSetBoolean(tableNativePtr, columnInfo.isEnabledIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$isEnabled(), false);
		return rowIndex;
	}

	/**
	 * Batch upsert over an iterator sharing one table lookup; each object not yet cached follows
	 * the same steps as the single insertOrUpdate, and objects already managed by this Realm path
	 * are only recorded in the cache.
	 */
	public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
		Table table = realm.getTable(RealmWorkout.class);
		long tableNativePtr = table.getNativePtr();
		RealmWorkoutColumnInfo columnInfo = (RealmWorkoutColumnInfo) realm.getSchema().getColumnInfo(RealmWorkout.class);
		long pkColumnIndex = columnInfo.uniqueIdentifierIndex;
		RealmWorkout object = null;
		while (objects.hasNext()) {
			object = (RealmWorkout) objects.next();
			if(!cache.containsKey(object)) {
				if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
					cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
					continue;
				}
				long rowIndex = Table.NO_MATCH;
				if(Long.valueOf(((RealmWorkoutRealmProxyInterface) object).realmGet$uniqueIdentifier()) != null) {
					rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmWorkoutRealmProxyInterface) object).realmGet$uniqueIdentifier());
				}
				if (rowIndex == Table.NO_MATCH) {
					rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmWorkoutRealmProxyInterface) object).realmGet$uniqueIdentifier());
				}
				cache.put(object, rowIndex);
				Table.nativeSetLong(tableNativePtr, columnInfo.dateIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$date(), false);

				RealmUser userObj = ((RealmWorkoutRealmProxyInterface) object).realmGet$user();
				if (userObj != null) {
					Long cacheuser = cache.get(userObj);
					if (cacheuser == null) {
						cacheuser = RealmUserRealmProxy.insertOrUpdate(realm, userObj, cache);
					}
					Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser, false);
				} else {
					Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
				}

				Table.nativeSetLong(tableNativePtr, columnInfo.recordIDIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$recordID(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.programIDIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$programID(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.dayFromConsoleIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$dayFromConsole(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.monthFromConsoleIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$monthFromConsole(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.yearFromConsoleIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$yearFromConsole(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.secondsFromConsoleIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$secondsFromConsole(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.minutesFromConsoleIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$minutesFromConsole(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.hoursFromConsoleIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$hoursFromConsole(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.finishTimeIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$finishTime(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.elapsedTimeIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$elapsedTime(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.caloriesIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$calories(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.avgHeartRateIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$avgHeartRate(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.avgHeartRateMeasurementTimeIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$avgHeartRateMeasurementTime(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.avgResistanceIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$avgResistance(), false);
				Table.nativeSetBoolean(tableNativePtr, columnInfo.completedIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$completed(), false);
				Table.nativeSetBoolean(tableNativePtr, columnInfo.dateValidIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$dateValid(), false);

				OsList awardsListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.awardsListIndex);
				RealmList<RealmAward> awardsListList = ((RealmWorkoutRealmProxyInterface) object).realmGet$awardsList();
				if (awardsListList != null && awardsListList.size() == awardsListOsList.size()) {
					// Named objectsSize so it does not clash with the objects iterator parameter
					// of this method.
					for (int i = 0, objectsSize = awardsListList.size(); i < objectsSize; i++) {
						RealmAward awardsListItem = awardsListList.get(i);
						Long cacheawardsList = cache.get(awardsListItem);
						if (cacheawardsList == null) {
							cacheawardsList = RealmAwardRealmProxy.insertOrUpdate(realm, awardsListItem, cache);
						}
						awardsListOsList.setRow(i, cacheawardsList);
					}
				} else {
					awardsListOsList.removeAll();
					if (awardsListList != null) {
						for (RealmAward awardsListItem : awardsListList) {
							Long cacheawardsList = cache.get(awardsListItem);
							if (cacheawardsList == null) {
								cacheawardsList = RealmAwardRealmProxy.insertOrUpdate(realm, awardsListItem, cache);
							}
							awardsListOsList.addRow(cacheawardsList);
						}
					}
				}

				Table.nativeSetLong(tableNativePtr, columnInfo.avgLateralWidthIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$avgLateralWidth(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.avgPowerIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$avgPower(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.avgRPMIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$avgRPM(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.deltaTimeIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$deltaTime(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.timeInForwaredDirectionIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$timeInForwaredDirection(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.timeInLowerBodyPositionIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$timeInLowerBodyPosition(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.timeInReverseDirectionIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$timeInReverseDirection(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.timeInTotalBodyPositionIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$timeInTotalBodyPosition(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.timeInUpperBodyPositionIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$timeInUpperBodyPosition(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.totalIntervalsIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$totalIntervals(), false);
				Table.nativeSetDouble(tableNativePtr, columnInfo.avgCalorieBurnPerMinuteIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$avgCalorieBurnPerMinute(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.completedIntervalsIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$completedIntervals(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.highestBurnRateIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$highestBurnRate(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.fitnessTestErrorIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$fitnessTestError(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.intervalAvgBurnRateIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$intervalAvgBurnRate(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.intervalDoneIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$intervalDone(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.maxPowerIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$maxPower(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.maxRpmIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$maxRpm(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.averageIntensityIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$averageIntensity(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.afterBurnAchievedIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$afterBurnAchieved(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.afterBurnTimeIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$afterBurnTime(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.consoleResetFlagIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$consoleResetFlag(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.maxHeartRateIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$maxHeartRate(), false);
				Table.nativeSetBoolean(tableNativePtr, columnInfo.isEnabledIndex, rowIndex, ((RealmWorkoutRealmProxyInterface)object).realmGet$isEnabled(), false);
			}
		}
	}

	/**
	 * Builds an unmanaged RealmWorkout holding a managed one's values, following links up to
	 * maxDepth levels, and returns null beyond maxDepth or for null input. The cache keeps, per
	 * source object, its copy and the smallest depth it was copied at, so shared or cyclic objects
	 * become one copy, and an object first met deep in the graph is refilled when met again higher
	 * up, where more of its links fit within maxDepth.
	 */
	public static RealmWorkout createDetachedCopy(RealmWorkout realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
		if (currentDepth > maxDepth || realmObject == null) {
			return null;
		}
		CacheData<RealmModel> cachedObject = cache.get(realmObject);
		RealmWorkout unmanagedObject;
		if (cachedObject == null) {
			unmanagedObject = new RealmWorkout();
			cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
		} else {
			// Reuse cached object or recreate it because it was encountered at a lower depth.
			if (currentDepth >= cachedObject.minDepth) {
				return (RealmWorkout)cachedObject.object;
			}
			unmanagedObject = (RealmWorkout)cachedObject.object;
			cachedObject.minDepth = currentDepth;
		}
		RealmWorkoutRealmProxyInterface unmanagedCopy = (RealmWorkoutRealmProxyInterface) unmanagedObject;
		RealmWorkoutRealmProxyInterface realmSource = (RealmWorkoutRealmProxyInterface) realmObject;
		unmanagedCopy.realmSet$uniqueIdentifier(realmSource.realmGet$uniqueIdentifier());
		unmanagedCopy.realmSet$date(realmSource.realmGet$date());

		// Deep copy of user
		unmanagedCopy.realmSet$user(RealmUserRealmProxy.createDetachedCopy(realmSource.realmGet$user(), currentDepth + 1, maxDepth, cache));
		unmanagedCopy.realmSet$recordID(realmSource.realmGet$recordID());
		unmanagedCopy.realmSet$programID(realmSource.realmGet$programID());
		unmanagedCopy.realmSet$dayFromConsole(realmSource.realmGet$dayFromConsole());
		unmanagedCopy.realmSet$monthFromConsole(realmSource.realmGet$monthFromConsole());
		unmanagedCopy.realmSet$yearFromConsole(realmSource.realmGet$yearFromConsole());
		unmanagedCopy.realmSet$secondsFromConsole(realmSource.realmGet$secondsFromConsole());
		unmanagedCopy.realmSet$minutesFromConsole(realmSource.realmGet$minutesFromConsole());
		unmanagedCopy.realmSet$hoursFromConsole(realmSource.realmGet$hoursFromConsole());
		unmanagedCopy.realmSet$finishTime(realmSource.realmGet$finishTime());
		unmanagedCopy.realmSet$elapsedTime(realmSource.realmGet$elapsedTime());
		unmanagedCopy.realmSet$calories(realmSource.realmGet$calories());
		unmanagedCopy.realmSet$avgHeartRate(realmSource.realmGet$avgHeartRate());
		unmanagedCopy.realmSet$avgHeartRateMeasurementTime(realmSource.realmGet$avgHeartRateMeasurementTime());
		unmanagedCopy.realmSet$avgResistance(realmSource.realmGet$avgResistance());
		unmanagedCopy.realmSet$completed(realmSource.realmGet$completed());
		unmanagedCopy.realmSet$dateValid(realmSource.realmGet$dateValid());

		// Deep copy of awardsList
		if (currentDepth == maxDepth) {
			// At the depth limit the copy's list is null rather than an empty list.
			unmanagedCopy.realmSet$awardsList(null);
		} else {
			RealmList<RealmAward> managedawardsListList = realmSource.realmGet$awardsList();
			RealmList<RealmAward> unmanagedawardsListList = new RealmList<RealmAward>();
			// The empty list is attached first and filled afterwards; each item is copied at
			// nextDepth, which here is at most maxDepth because currentDepth is below it.
			unmanagedCopy.realmSet$awardsList(unmanagedawardsListList);
			int nextDepth = currentDepth + 1;
			int size = managedawardsListList.size();
			for (int i = 0; i < size; i++) {
				RealmAward item = RealmAwardRealmProxy.createDetachedCopy(managedawardsListList.get(i), nextDepth, maxDepth, cache);
				unmanagedawardsListList.add(item);
			}
		}

		unmanagedCopy.realmSet$avgLateralWidth(realmSource.realmGet$avgLateralWidth());
		unmanagedCopy.realmSet$avgPower(realmSource.realmGet$avgPower());
		unmanagedCopy.realmSet$avgRPM(realmSource.realmGet$avgRPM());
		unmanagedCopy.realmSet$deltaTime(realmSource.realmGet$deltaTime());
		unmanagedCopy.realmSet$timeInForwaredDirection(realmSource.realmGet$timeInForwaredDirection());
		unmanagedCopy.realmSet$timeInLowerBodyPosition(realmSource.realmGet$timeInLowerBodyPosition());
		unmanagedCopy.realmSet$timeInReverseDirection(realmSource.realmGet$timeInReverseDirection());
		unmanagedCopy.realmSet$timeInTotalBodyPosition(realmSource.realmGet$timeInTotalBodyPosition());
		unmanagedCopy.realmSet$timeInUpperBodyPosition(realmSource.realmGet$timeInUpperBodyPosition());
		unmanagedCopy.realmSet$totalIntervals(realmSource.realmGet$totalIntervals());
		unmanagedCopy.realmSet$avgCalorieBurnPerMinute(realmSource.realmGet$avgCalorieBurnPerMinute());
		unmanagedCopy.realmSet$completedIntervals(realmSource.realmGet$completedIntervals());
		unmanagedCopy.realmSet$highestBurnRate(realmSource.realmGet$highestBurnRate());
		unmanagedCopy.realmSet$fitnessTestError(realmSource.realmGet$fitnessTestError());
		unmanagedCopy.realmSet$intervalAvgBurnRate(realmSource.realmGet$intervalAvgBurnRate());
		unmanagedCopy.realmSet$intervalDone(realmSource.realmGet$intervalDone());
		unmanagedCopy.realmSet$maxPower(realmSource.realmGet$maxPower());
		unmanagedCopy.realmSet$maxRpm(realmSource.realmGet$maxRpm());
		unmanagedCopy.realmSet$averageIntensity(realmSource.realmGet$averageIntensity());
		unmanagedCopy.realmSet$afterBurnAchieved(realmSource.realmGet$afterBurnAchieved());
		unmanagedCopy.realmSet$afterBurnTime(realmSource.realmGet$afterBurnTime());
		unmanagedCopy.realmSet$consoleResetFlag(realmSource.realmGet$consoleResetFlag());
		unmanagedCopy.realmSet$maxHeartRate(realmSource.realmGet$maxHeartRate());
		unmanagedCopy.realmSet$isEnabled(realmSource.realmGet$isEnabled());

		return unmanagedObject;
	}

	/**
	 * Overwrites every column of an existing managed row except the primary key with newObject's
	 * values; the key is skipped because the target already holds the matching key and its setter
	 * throws once construction is over. Links are resolved through the cache first, then through
	 * RealmUser and RealmAward copyOrUpdate with update forced to true.
	 */
	static RealmWorkout update(Realm realm, RealmWorkout realmObject, RealmWorkout newObject, Map<RealmModel, RealmObjectProxy> cache) {
		RealmWorkoutRealmProxyInterface realmObjectTarget = (RealmWorkoutRealmProxyInterface) realmObject;
		RealmWorkoutRealmProxyInterface realmObjectSource = (RealmWorkoutRealmProxyInterface) newObject;
		realmObjectTarget.realmSet$date(realmObjectSource.realmGet$date());
		RealmUser userObj = realmObjectSource.realmGet$user();
		if (userObj == null) {
			realmObjectTarget.realmSet$user(null);
		} else {
			RealmUser cacheuser = (RealmUser) cache.get(userObj);
			if (cacheuser != null) {
				realmObjectTarget.realmSet$user(cacheuser);
			} else {
				// update is passed as true whatever the original caller gave, because this method
				// is only reached when updating.
				realmObjectTarget.realmSet$user(RealmUserRealmProxy.copyOrUpdate(realm, userObj, true, cache));
			}
		}
		realmObjectTarget.realmSet$recordID(realmObjectSource.realmGet$recordID());
		realmObjectTarget.realmSet$programID(realmObjectSource.realmGet$programID());
		realmObjectTarget.realmSet$dayFromConsole(realmObjectSource.realmGet$dayFromConsole());
		realmObjectTarget.realmSet$monthFromConsole(realmObjectSource.realmGet$monthFromConsole());
		realmObjectTarget.realmSet$yearFromConsole(realmObjectSource.realmGet$yearFromConsole());
		realmObjectTarget.realmSet$secondsFromConsole(realmObjectSource.realmGet$secondsFromConsole());
		realmObjectTarget.realmSet$minutesFromConsole(realmObjectSource.realmGet$minutesFromConsole());
		realmObjectTarget.realmSet$hoursFromConsole(realmObjectSource.realmGet$hoursFromConsole());
		realmObjectTarget.realmSet$finishTime(realmObjectSource.realmGet$finishTime());
		realmObjectTarget.realmSet$elapsedTime(realmObjectSource.realmGet$elapsedTime());
		realmObjectTarget.realmSet$calories(realmObjectSource.realmGet$calories());
		realmObjectTarget.realmSet$avgHeartRate(realmObjectSource.realmGet$avgHeartRate());
		realmObjectTarget.realmSet$avgHeartRateMeasurementTime(realmObjectSource.realmGet$avgHeartRateMeasurementTime());
		realmObjectTarget.realmSet$avgResistance(realmObjectSource.realmGet$avgResistance());
		realmObjectTarget.realmSet$completed(realmObjectSource.realmGet$completed());
		realmObjectTarget.realmSet$dateValid(realmObjectSource.realmGet$dateValid());
		RealmList<RealmAward> awardsListList = realmObjectSource.realmGet$awardsList();
		RealmList<RealmAward> awardsListRealmList = realmObjectTarget.realmGet$awardsList();
		// A null source list fails this test and takes the clear branch, leaving the target list
		// empty.
		if (awardsListList != null && awardsListList.size() == awardsListRealmList.size()) {
			// Lists of equal length are updated element by element.
			for (int i = 0, objectsSize = awardsListList.size(); i < objectsSize; i++) {
				RealmAward awardsListItem = awardsListList.get(i);
				RealmAward cacheawardsList = (RealmAward) cache.get(awardsListItem);
				if (cacheawardsList != null) {
					awardsListRealmList.set(i, cacheawardsList);
				} else {
					// set replaces the link at position i, so list length stays the same and order
					// follows the source.
					awardsListRealmList.set(i, RealmAwardRealmProxy.copyOrUpdate(realm, awardsListItem, true, cache));
				}
			}
		} else {
			// Otherwise we first clear out the existing list and then add all the new items in.
			awardsListRealmList.clear();
			if (awardsListList != null) {
				for (int i = 0; i < awardsListList.size(); i++) {
					RealmAward awardsListItem = awardsListList.get(i);
					RealmAward cacheawardsList = (RealmAward) cache.get(awardsListItem);
					if (cacheawardsList != null) {
						awardsListRealmList.add(cacheawardsList);
					} else {
						awardsListRealmList.add(RealmAwardRealmProxy.copyOrUpdate(realm, awardsListItem, true, cache));
					}
				}
			}
		}
		realmObjectTarget.realmSet$avgLateralWidth(realmObjectSource.realmGet$avgLateralWidth());
		realmObjectTarget.realmSet$avgPower(realmObjectSource.realmGet$avgPower());
		realmObjectTarget.realmSet$avgRPM(realmObjectSource.realmGet$avgRPM());
		realmObjectTarget.realmSet$deltaTime(realmObjectSource.realmGet$deltaTime());
		realmObjectTarget.realmSet$timeInForwaredDirection(realmObjectSource.realmGet$timeInForwaredDirection());
		realmObjectTarget.realmSet$timeInLowerBodyPosition(realmObjectSource.realmGet$timeInLowerBodyPosition());
		realmObjectTarget.realmSet$timeInReverseDirection(realmObjectSource.realmGet$timeInReverseDirection());
		realmObjectTarget.realmSet$timeInTotalBodyPosition(realmObjectSource.realmGet$timeInTotalBodyPosition());
		realmObjectTarget.realmSet$timeInUpperBodyPosition(realmObjectSource.realmGet$timeInUpperBodyPosition());
		realmObjectTarget.realmSet$totalIntervals(realmObjectSource.realmGet$totalIntervals());
		realmObjectTarget.realmSet$avgCalorieBurnPerMinute(realmObjectSource.realmGet$avgCalorieBurnPerMinute());
		realmObjectTarget.realmSet$completedIntervals(realmObjectSource.realmGet$completedIntervals());
		realmObjectTarget.realmSet$highestBurnRate(realmObjectSource.realmGet$highestBurnRate());
		realmObjectTarget.realmSet$fitnessTestError(realmObjectSource.realmGet$fitnessTestError());
		realmObjectTarget.realmSet$intervalAvgBurnRate(realmObjectSource.realmGet$intervalAvgBurnRate());
		realmObjectTarget.realmSet$intervalDone(realmObjectSource.realmGet$intervalDone());
		realmObjectTarget.realmSet$maxPower(realmObjectSource.realmGet$maxPower());
		realmObjectTarget.realmSet$maxRpm(realmObjectSource.realmGet$maxRpm());
		realmObjectTarget.realmSet$averageIntensity(realmObjectSource.realmGet$averageIntensity());
		realmObjectTarget.realmSet$afterBurnAchieved(realmObjectSource.realmGet$afterBurnAchieved());
		realmObjectTarget.realmSet$afterBurnTime(realmObjectSource.realmGet$afterBurnTime());
		realmObjectTarget.realmSet$consoleResetFlag(realmObjectSource.realmGet$consoleResetFlag());
		realmObjectTarget.realmSet$maxHeartRate(realmObjectSource.realmGet$maxHeartRate());
		realmObjectTarget.realmSet$isEnabled(realmObjectSource.realmGet$isEnabled());
		return realmObject;
	}

	/**
	 * Produces a one-line dump of all 44 properties in schema order; when RealmObject.isValid is
	 * false, e.g. after the row is deleted, it returns "Invalid object" instead of calling getters
	 * that would fail.
	 */
	@Override
	@SuppressWarnings("ArrayToString")
	public String toString() {
		if (!RealmObject.isValid(this)) {
			return "Invalid object";
		}
		// Each property is appended as {name:value} with commas between, giving for example
		// RealmWorkout = proxy[{uniqueIdentifier:7},{date:0},...].
		StringBuilder stringBuilder = new StringBuilder("RealmWorkout = proxy[");
		stringBuilder.append("{uniqueIdentifier:");
		stringBuilder.append(realmGet$uniqueIdentifier());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{date:");
		stringBuilder.append(realmGet$date());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{user:");
		// Links are not expanded: user appears as the text RealmUser or null, and awardsList only
		// as its size, e.g. RealmList<RealmAward>[3], which keeps the output bounded.
		stringBuilder.append(realmGet$user() != null ? "RealmUser" : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{recordID:");
		stringBuilder.append(realmGet$recordID());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{programID:");
		stringBuilder.append(realmGet$programID());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{dayFromConsole:");
		stringBuilder.append(realmGet$dayFromConsole());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{monthFromConsole:");
		stringBuilder.append(realmGet$monthFromConsole());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{yearFromConsole:");
		stringBuilder.append(realmGet$yearFromConsole());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{secondsFromConsole:");
		stringBuilder.append(realmGet$secondsFromConsole());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{minutesFromConsole:");
		stringBuilder.append(realmGet$minutesFromConsole());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{hoursFromConsole:");
		stringBuilder.append(realmGet$hoursFromConsole());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{finishTime:");
		stringBuilder.append(realmGet$finishTime());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{elapsedTime:");
		stringBuilder.append(realmGet$elapsedTime());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{calories:");
		stringBuilder.append(realmGet$calories());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{avgHeartRate:");
		stringBuilder.append(realmGet$avgHeartRate());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{avgHeartRateMeasurementTime:");
		stringBuilder.append(realmGet$avgHeartRateMeasurementTime());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{avgResistance:");
		stringBuilder.append(realmGet$avgResistance());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{completed:");
		stringBuilder.append(realmGet$completed());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{dateValid:");
		stringBuilder.append(realmGet$dateValid());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{awardsList:");
		stringBuilder.append("RealmList<RealmAward>[").append(realmGet$awardsList().size()).append("]");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{avgLateralWidth:");
		stringBuilder.append(realmGet$avgLateralWidth());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{avgPower:");
		stringBuilder.append(realmGet$avgPower());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{avgRPM:");
		stringBuilder.append(realmGet$avgRPM());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{deltaTime:");
		stringBuilder.append(realmGet$deltaTime());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{timeInForwaredDirection:");
		stringBuilder.append(realmGet$timeInForwaredDirection());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{timeInLowerBodyPosition:");
		stringBuilder.append(realmGet$timeInLowerBodyPosition());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{timeInReverseDirection:");
		stringBuilder.append(realmGet$timeInReverseDirection());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{timeInTotalBodyPosition:");
		stringBuilder.append(realmGet$timeInTotalBodyPosition());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{timeInUpperBodyPosition:");
		stringBuilder.append(realmGet$timeInUpperBodyPosition());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{totalIntervals:");
		stringBuilder.append(realmGet$totalIntervals());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{avgCalorieBurnPerMinute:");
		stringBuilder.append(realmGet$avgCalorieBurnPerMinute());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{completedIntervals:");
		stringBuilder.append(realmGet$completedIntervals());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{highestBurnRate:");
		stringBuilder.append(realmGet$highestBurnRate());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{fitnessTestError:");
		stringBuilder.append(realmGet$fitnessTestError());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{intervalAvgBurnRate:");
		stringBuilder.append(realmGet$intervalAvgBurnRate());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{intervalDone:");
		stringBuilder.append(realmGet$intervalDone());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{maxPower:");
		stringBuilder.append(realmGet$maxPower());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{maxRpm:");
		stringBuilder.append(realmGet$maxRpm());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{averageIntensity:");
		stringBuilder.append(realmGet$averageIntensity());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{afterBurnAchieved:");
		stringBuilder.append(realmGet$afterBurnAchieved());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{afterBurnTime:");
		stringBuilder.append(realmGet$afterBurnTime());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{consoleResetFlag:");
		stringBuilder.append(realmGet$consoleResetFlag());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{maxHeartRate:");
		stringBuilder.append(realmGet$maxHeartRate());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{isEnabled:");
		stringBuilder.append(realmGet$isEnabled());
		stringBuilder.append("}");
		stringBuilder.append("]");
		return stringBuilder.toString();
	}

	/**
	 * Exposes the realm-and-row state that copyOrUpdate, insert and other proxies read to tell
	 * managed objects apart and find their row index.
	 */
	@Override
	public ProxyState<?> realmGet$proxyState() {
		return proxyState;
	}

	/**
	 * Hashes database identity, Realm path, table name and row index, with the usual 17 and 31
	 * scheme; the 64-bit row index is folded by XOR of its halves, so index 5 contributes 5, and
	 * two proxies for the same row hash equally, consistent with equals.
	 */
	@Override
	public int hashCode() {
		String realmName = proxyState.getRealm$realm().getPath();
		String tableName = proxyState.getRow$realm().getTable().getName();
		long rowIndex = proxyState.getRow$realm().getIndex();

		int result = 17;
		result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
		result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
		result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
		return result;
	}

	/**
	 * Two proxies are equal when they are the same class and point at the same row of the same
	 * table in the same Realm file; property values are never compared, so different rows with
	 * identical data are not equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The getClass test means an unmanaged RealmWorkout is never equal to a proxy, even when
		// every value matches.
		if (o == null || getClass() != o.getClass()) return false;
		RealmWorkoutRealmProxy aRealmWorkout = (RealmWorkoutRealmProxy)o;

		String path = proxyState.getRealm$realm().getPath();
		String otherPath = aRealmWorkout.proxyState.getRealm$realm().getPath();
		if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

		String tableName = proxyState.getRow$realm().getTable().getName();
		String otherTableName = aRealmWorkout.proxyState.getRow$realm().getTable().getName();
		if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

		if (proxyState.getRow$realm().getIndex() != aRealmWorkout.proxyState.getRow$realm().getIndex()) return false;

		return true;
	}
}

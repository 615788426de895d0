/*
 * Maps each managed RealmDeviceInfo onto one row of the Realm table of the same name, and routes
 * every field read and write through a ProxyState that holds the owning Realm and row.
 * RealmDeviceInfoColumnInfo looks up the eleven column indexes by name from the live schema, and
 * the accessors combine those indexes with the bound row. The one link column, type, points at a
 * RealmDeviceType row and is handled through RealmDeviceTypeRealmProxy. The static methods move
 * objects in and out of the Realm through JSON parsing, copy and copyOrUpdate, native bulk insert
 * and insertOrUpdate, and createDetachedCopy. The copy, insert and detach methods share a cache
 * map so that shared or repeated objects are handled once. realm$injectObjectContext must run
 * before any accessor, because every accessor dereferences proxyState and columnInfo.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.quamelia.coreapp.repository.realmdomain.RealmDeviceInfo;
import com.quamelia.coreapp.repository.realmdomain.RealmDeviceType;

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
 * Every getter and setter declared here is overridden to read or write the row held by proxyState
 * rather than Java fields, so a managed instance sees the database's current values.
 */
public class RealmDeviceInfoRealmProxy extends RealmDeviceInfo
    implements RealmObjectProxy, RealmDeviceInfoRealmProxyInterface {

  /**
   * Holds the table column index for each model field. Accessors reach columns only through these
   * fields, so the names used must stay in step with the schema built in
   * createExpectedObjectSchemaInfo.
   */
  static final class RealmDeviceInfoColumnInfo extends ColumnInfo {
    /**
     * Each value is a column position in the RealmDeviceInfo table, filled by a name lookup, so
     * the order of these declarations does not decide the values.
     */
    long lastSyncStatusIndex;
    long lastSyncStatusDateIndex;
    long statusIndex;
    long mcuFirmwareIndex;
    long bleFirmwareIndex;
    long manufacturerIndex;
    long productModelIndex;
    long consoleStatusIndex;
    long uniqueIdentifierIndex;
    long hardwareVariantIndex;
    long typeIndex;

    /**
     * Resolves every index from the schema the Realm opened. The names passed must match those in
     * createExpectedObjectSchemaInfo and FIELD_NAMES character for character.
     */
    RealmDeviceInfoColumnInfo(OsSchemaInfo schemaInfo) {
      // 11 is the number of columns this info tracks: the ten plain fields plus the type link.
      super(11);
      // The object schema is looked up by the class name that getSimpleClassName returns.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmDeviceInfo");
      this.lastSyncStatusIndex = addColumnDetails("lastSyncStatus", objectSchemaInfo);
      this.lastSyncStatusDateIndex = addColumnDetails("lastSyncStatusDate", objectSchemaInfo);
      this.statusIndex = addColumnDetails("status", objectSchemaInfo);
      this.mcuFirmwareIndex = addColumnDetails("mcuFirmware", objectSchemaInfo);
      this.bleFirmwareIndex = addColumnDetails("bleFirmware", objectSchemaInfo);
      this.manufacturerIndex = addColumnDetails("manufacturer", objectSchemaInfo);
      this.productModelIndex = addColumnDetails("productModel", objectSchemaInfo);
      this.consoleStatusIndex = addColumnDetails("consoleStatus", objectSchemaInfo);
      this.uniqueIdentifierIndex = addColumnDetails("uniqueIdentifier", objectSchemaInfo);
      this.hardwareVariantIndex = addColumnDetails("hardwareVariant", objectSchemaInfo);
      this.typeIndex = addColumnDetails("type", objectSchemaInfo);
    }

    /**
     * Copy constructor behind copy(boolean). The base constructor takes the shared state and the
     * mutability flag, and then copy(src, this) transfers the eleven indexes.
     */
    RealmDeviceInfoColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    /**
     * Returns a fresh copy whose mutability follows the flag and leaves this instance untouched.
     */
    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new RealmDeviceInfoColumnInfo(this, mutable);
    }

    /**
     * Both arguments must be RealmDeviceInfoColumnInfo, or the casts throw ClassCastException. Any
     * index field left out of this list would keep its Java default in the copy.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final RealmDeviceInfoColumnInfo src = (RealmDeviceInfoColumnInfo) rawSrc;
      final RealmDeviceInfoColumnInfo dst = (RealmDeviceInfoColumnInfo) rawDst;
      dst.lastSyncStatusIndex = src.lastSyncStatusIndex;
      dst.lastSyncStatusDateIndex = src.lastSyncStatusDateIndex;
      dst.statusIndex = src.statusIndex;
      dst.mcuFirmwareIndex = src.mcuFirmwareIndex;
      dst.bleFirmwareIndex = src.bleFirmwareIndex;
      dst.manufacturerIndex = src.manufacturerIndex;
      dst.productModelIndex = src.productModelIndex;
      dst.consoleStatusIndex = src.consoleStatusIndex;
      dst.uniqueIdentifierIndex = src.uniqueIdentifierIndex;
      dst.hardwareVariantIndex = src.hardwareVariantIndex;
      dst.typeIndex = src.typeIndex;
    }
  }

  /**
   * Built once when the class loads, before any proxy exists, and handed out by
   * getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Set only in realm$injectObjectContext from the object context and null until then. The
   * accessors read every column index from it.
   */
  private RealmDeviceInfoColumnInfo columnInfo;
  /**
   * Holds the owning Realm, the backing row, the accept-default flag and the excluded field names.
   * A non-null value shows that the context has already been injected.
   */
  private ProxyState<RealmDeviceInfo> proxyState;
  /**
   * Field names in schema order, wrapped as unmodifiable so that callers of getFieldNames cannot
   * change the shared list.
   */
  private static final List<String> FIELD_NAMES;
  static {
    // Same order as the column info constructor and the expected schema builder.
    List<String> fieldNames = new ArrayList<>();
    fieldNames.add("lastSyncStatus");
    fieldNames.add("lastSyncStatusDate");
    fieldNames.add("status");
    fieldNames.add("mcuFirmware");
    fieldNames.add("bleFirmware");
    fieldNames.add("manufacturer");
    fieldNames.add("productModel");
    fieldNames.add("consoleStatus");
    fieldNames.add("uniqueIdentifier");
    fieldNames.add("hardwareVariant");
    fieldNames.add("type");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * proxyState must already be non-null when this body runs, so realm$injectObjectContext has to
   * be called first. Marking construction as finished moves every setter from the default-value
   * path onto the validated path.
   */
  RealmDeviceInfoRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @SuppressWarnings("cast")
  public void realm$injectObjectContext() {
    // Makes the call idempotent: a proxy that is already bound keeps its Realm and row.
    if (this.proxyState != null) {
      return;
    }

    // The context supplies the column info, Realm, row and flags, so it must already describe this
    // object when the call is made.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cast assumes the context carries column info for RealmDeviceInfo. Any other kind throws
    // ClassCastException.
    this.columnInfo = (RealmDeviceInfoColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<RealmDeviceInfo>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // These two values matter only while the proxy is under construction. They decide whether
    // setters keep default writes and which fields the setters leave alone.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  public String realmGet$lastSyncStatus() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastSyncStatusIndex);
  }

  /**
   * While under construction, the value is written as a default only if the context accepts
   * defaults. Afterwards the Realm is validated and the value is written normally. In both paths
   * null is rejected with IllegalArgumentException.
   */
  public void realmSet$lastSyncStatus(String value) {
    if (proxyState.isUnderConstruction()) {
      // Returning here drops the write, so a value assigned during construction reaches the row
      // only when defaults are accepted.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'lastSyncStatus' to null.");
      }
      // Writes through the table by row index, and the trailing true flags the write as a default
      // value.
      row$realm.getTable().setString(columnInfo.lastSyncStatusIndex, row$realm.getIndex(), value, true);
      return;
    }

    // Outside construction, validation runs before the null check, so a closed Realm is reported
    // first even when the value is null.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'lastSyncStatus' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.lastSyncStatusIndex, value);
  }

  @SuppressWarnings("cast")
  public long realmGet$lastSyncStatusDate() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.lastSyncStatusDateIndex);
  }

  /**
   * Follows the same two paths as realmSet$lastSyncStatus but has no null check, because a
   * primitive long cannot be null.
   */
  public void realmSet$lastSyncStatusDate(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      // Flagged as a default value, like the construction-time string writes.
      row$realm.getTable().setLong(columnInfo.lastSyncStatusDateIndex, row$realm.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.lastSyncStatusDateIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$status() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusIndex);
  }

  /**
   * Same construction, default and null rules as realmSet$lastSyncStatus, applied to statusIndex.
   */
  public void realmSet$status(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
      }
      row$realm.getTable().setString(columnInfo.statusIndex, row$realm.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.statusIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$mcuFirmware() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mcuFirmwareIndex);
  }

  /**
   * Same two write paths and the same null rejection as the other string setters, on
   * mcuFirmwareIndex.
   */
  public void realmSet$mcuFirmware(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mcuFirmware' to null.");
      }
      row$realm.getTable().setString(columnInfo.mcuFirmwareIndex, row$realm.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'mcuFirmware' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.mcuFirmwareIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$bleFirmware() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bleFirmwareIndex);
  }

  /**
   * Same pattern as realmSet$lastSyncStatus, on bleFirmwareIndex. A null value throws on both
   * paths.
   */
  public void realmSet$bleFirmware(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'bleFirmware' to null.");
      }
      row$realm.getTable().setString(columnInfo.bleFirmwareIndex, row$realm.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'bleFirmware' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.bleFirmwareIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$manufacturer() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.manufacturerIndex);
  }

  /**
   * Same pattern as realmSet$lastSyncStatus, on manufacturerIndex.
   */
  public void realmSet$manufacturer(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'manufacturer' to null.");
      }
      row$realm.getTable().setString(columnInfo.manufacturerIndex, row$realm.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'manufacturer' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.manufacturerIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$productModel() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productModelIndex);
  }

  /**
   * Same pattern as realmSet$lastSyncStatus, on productModelIndex.
   */
  public void realmSet$productModel(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'productModel' to null.");
      }
      row$realm.getTable().setString(columnInfo.productModelIndex, row$realm.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'productModel' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.productModelIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$consoleStatus() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.consoleStatusIndex);
  }

  /**
   * Same pattern as realmSet$lastSyncStatus, on consoleStatusIndex.
   */
  public void realmSet$consoleStatus(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'consoleStatus' to null.");
      }
      row$realm.getTable().setString(columnInfo.consoleStatusIndex, row$realm.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'consoleStatus' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.consoleStatusIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$uniqueIdentifier() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uniqueIdentifierIndex);
  }

  /**
   * Same pattern as realmSet$lastSyncStatus, on uniqueIdentifierIndex.
   */
  public void realmSet$uniqueIdentifier(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'uniqueIdentifier' to null.");
      }
      row$realm.getTable().setString(columnInfo.uniqueIdentifierIndex, row$realm.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'uniqueIdentifier' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.uniqueIdentifierIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$hardwareVariant() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.hardwareVariantIndex);
  }

  /**
   * Same pattern as realmSet$lastSyncStatus, on hardwareVariantIndex.
   */
  public void realmSet$hardwareVariant(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'hardwareVariant' to null.");
      }
      row$realm.getTable().setString(columnInfo.hardwareVariantIndex, row$realm.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'hardwareVariant' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.hardwareVariantIndex, value);
  }

  @SuppressWarnings("cast")
  public RealmDeviceType realmGet$type() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.typeIndex)) {
      return null;
    }
    return (RealmDeviceType) proxyState.getRealm$realm().get(RealmDeviceType.class, proxyState.getRow$realm().getLink(columnInfo.typeIndex), false, Collections.<String>emptyList());
  }

  /**
   * Unlike the string setters, null is allowed and clears the link. On the construction path only,
   * an unmanaged value is first copied into the Realm.
   */
  public void realmSet$type(RealmDeviceType value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }

      // Lets createOrUpdateUsingJsonObject stop a construction-time link from being written when
      // its JSON supplies a type that is set afterwards.
      if (proxyState.getExcludeFields$realm().contains("type")) {
        return;
      }
      // An unmanaged RealmDeviceType is copied into this Realm first, so the link can point at a
      // real row.
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }

      final Row row$realm = proxyState.getRow$realm();
      // A null default clears the link instead of throwing.
      if (value == null) {
        row$realm.nullifyLink(columnInfo.typeIndex);
        return;
      }
      // Rejects a value that is not a valid managed object of this Realm before its row index is
      // used.
      proxyState.checkValidObject(value);
      // Stores the linked row index, flagged as a default.
      row$realm.getTable().setLink(columnInfo.typeIndex, row$realm.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
      return;
    }

    // Outside construction there is no copyToRealm step, so an unmanaged value reaches
    // checkValidObject unchanged.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.typeIndex);
      return;
    }
    proxyState.checkValidObject(value);
    // Links to the target's row index, read from the target's own proxy state.
    proxyState.getRow$realm().setLink(columnInfo.typeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
  }

  /**
   * Describes the table this proxy expects: the name RealmDeviceInfo, eleven persisted properties
   * and no computed ones. Each addPersistedProperty call passes primary key false, indexed false
   * and required true, which matches the setters that reject null. The type property is an OBJECT
   * link to RealmDeviceType.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmDeviceInfo", 11, 0);
    builder.addPersistedProperty("lastSyncStatus", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("lastSyncStatusDate", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("status", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("mcuFirmware", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("bleFirmware", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("manufacturer", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("productModel", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("consoleStatus", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("uniqueIdentifier", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("hardwareVariant", RealmFieldType.STRING, false, false, true);
    builder.addPersistedLinkProperty("type", RealmFieldType.OBJECT, "RealmDeviceType");
    return builder.build();
  }

  /**
   * Returns the instance built at class load, which all callers share.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Builds new column info for each schema it is given, because the indexes come from that schema.
   */
  public static RealmDeviceInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new RealmDeviceInfoColumnInfo(schemaInfo);
  }

  /**
   * Must match the name passed to the Builder and to getObjectSchemaInfo.
   */
  public static String getSimpleClassName() {
    return "RealmDeviceInfo";
  }

  /**
   * Returns the shared unmodifiable list. Attempts to change it throw
   * UnsupportedOperationException.
   */
  public static List<String> getFieldNames() {
    return FIELD_NAMES;
  }

  @SuppressWarnings("cast")
  public static RealmDeviceInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Capacity 1, because type is the only field this method may exclude.
    final List<String> excludeFields = new ArrayList<String>(1);
    // Excluding type stops a construction-time link from being written when the JSON is about to
    // set its own value.
    if (json.has("type")) {
      excludeFields.add("type");
    }
    // The true argument accepts default values, so construction writes are kept for every field
    // except those excluded.
    RealmDeviceInfo obj = realm.createObjectInternal(RealmDeviceInfo.class, true, excludeFields);

    final RealmDeviceInfoRealmProxyInterface objProxy = (RealmDeviceInfoRealmProxyInterface) obj;
    if (json.has("lastSyncStatus")) {
      // A JSON null is passed to the setter, which throws IllegalArgumentException because the
      // field is required. The same holds for every string key below.
      if (json.isNull("lastSyncStatus")) {
        objProxy.realmSet$lastSyncStatus(null);
      } else {
        objProxy.realmSet$lastSyncStatus((String) json.getString("lastSyncStatus"));
      }
    }
    if (json.has("lastSyncStatusDate")) {
      // Null is rejected here directly, because a long setter cannot receive null.
      if (json.isNull("lastSyncStatusDate")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'lastSyncStatusDate' to null.");
      } else {
        // getLong follows org.json coercion, so a numeric string such as "42" becomes 42. A value
        // that cannot be converted throws JSONException.
        objProxy.realmSet$lastSyncStatusDate((long) json.getLong("lastSyncStatusDate"));
      }
    }
    if (json.has("status")) {
      if (json.isNull("status")) {
        objProxy.realmSet$status(null);
      } else {
        objProxy.realmSet$status((String) json.getString("status"));
      }
    }
    if (json.has("mcuFirmware")) {
      if (json.isNull("mcuFirmware")) {
        objProxy.realmSet$mcuFirmware(null);
      } else {
        objProxy.realmSet$mcuFirmware((String) json.getString("mcuFirmware"));
      }
    }
    if (json.has("bleFirmware")) {
      if (json.isNull("bleFirmware")) {
        objProxy.realmSet$bleFirmware(null);
      } else {
        objProxy.realmSet$bleFirmware((String) json.getString("bleFirmware"));
      }
    }
    if (json.has("manufacturer")) {
      if (json.isNull("manufacturer")) {
        objProxy.realmSet$manufacturer(null);
      } else {
        objProxy.realmSet$manufacturer((String) json.getString("manufacturer"));
      }
    }
    if (json.has("productModel")) {
      if (json.isNull("productModel")) {
        objProxy.realmSet$productModel(null);
      } else {
        objProxy.realmSet$productModel((String) json.getString("productModel"));
      }
    }
    if (json.has("consoleStatus")) {
      if (json.isNull("consoleStatus")) {
        objProxy.realmSet$consoleStatus(null);
      } else {
        objProxy.realmSet$consoleStatus((String) json.getString("consoleStatus"));
      }
    }
    if (json.has("uniqueIdentifier")) {
      if (json.isNull("uniqueIdentifier")) {
        objProxy.realmSet$uniqueIdentifier(null);
      } else {
        objProxy.realmSet$uniqueIdentifier((String) json.getString("uniqueIdentifier"));
      }
    }
    if (json.has("hardwareVariant")) {
      if (json.isNull("hardwareVariant")) {
        objProxy.realmSet$hardwareVariant(null);
      } else {
        objProxy.realmSet$hardwareVariant((String) json.getString("hardwareVariant"));
      }
    }
    if (json.has("type")) {
      if (json.isNull("type")) {
        objProxy.realmSet$type(null);
      } else {
        // A non-null type is built recursively from its nested JSON object with the same update
        // flag. It is then linked after construction, so it goes through the checked setter path.
        RealmDeviceType typeObj = RealmDeviceTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("type"), update);
        objProxy.realmSet$type(typeObj);
      }
    }
    // Returns the managed object built above.
    return obj;
  }

  @TargetApi(11)
  @SuppressWarnings("cast")
  public static RealmDeviceInfo createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    RealmDeviceInfo obj = new RealmDeviceInfo();
    final RealmDeviceInfoRealmProxyInterface objProxy = (RealmDeviceInfoRealmProxyInterface) obj;
    // The reader must be positioned at the start of an object. After endObject it sits past the
    // closing brace.
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("lastSyncStatus")) {
        // A string is read only when the next token is not NULL. A NULL token is skipped and null
        // is handed to the setter of the unmanaged object.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$lastSyncStatus((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$lastSyncStatus(null);
        }
      } else if (name.equals("lastSyncStatusDate")) {
        if (reader.peek() == JsonToken.NULL) {
          // Consumes the null token before throwing, so the reader has moved past the value.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'lastSyncStatusDate' to null.");
        } else {
          // nextLong may also accept a numeric string. A value that does not fit a long throws.
          objProxy.realmSet$lastSyncStatusDate((long) reader.nextLong());
        }
      } else if (name.equals("status")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$status((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$status(null);
        }
      } else if (name.equals("mcuFirmware")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$mcuFirmware((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$mcuFirmware(null);
        }
      } else if (name.equals("bleFirmware")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$bleFirmware((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$bleFirmware(null);
        }
      } else if (name.equals("manufacturer")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$manufacturer((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$manufacturer(null);
        }
      } else if (name.equals("productModel")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$productModel((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$productModel(null);
        }
      } else if (name.equals("consoleStatus")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$consoleStatus((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$consoleStatus(null);
        }
      } else if (name.equals("uniqueIdentifier")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$uniqueIdentifier((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$uniqueIdentifier(null);
        }
      } else if (name.equals("hardwareVariant")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$hardwareVariant((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$hardwareVariant(null);
        }
      } else if (name.equals("type")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$type(null);
        } else {
          // The nested call consumes the whole type object before the loop continues with the next
          // name.
          RealmDeviceType typeObj = RealmDeviceTypeRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$type(typeObj);
        }
      } else {
        // Unknown keys are skipped whole, including any nested object or array.
        reader.skipValue();
      }
    }
    reader.endObject();
    // Values read so far live only in the unmanaged object until this call copies them into the
    // Realm.
    return realm.copyToRealm(obj);
  }

  public static RealmDeviceInfo copyOrUpdate(Realm realm, RealmDeviceInfo object, boolean update,
      Map<RealmModel,RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        // Thread is compared before path, so an object from the same file but another thread still
        // throws.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
        }
        // Same path means the object already lives in this Realm, so no copy is made.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // cache maps source objects to their managed copies for the whole copy operation.
    RealmModel realmObject = (RealmModel) cache.get(object);
    if (realmObject != null) {
      return (RealmDeviceInfo) realmObject;
    } else {
      return copy(realm, object, update, cache);
    }
  }

  public static RealmDeviceInfo copy(Realm realm, RealmDeviceInfo newObject, boolean update,
      Map<RealmModel,RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (RealmDeviceInfo) cachedRealmObject;
    }

    // false means no construction-time defaults are written, because every field is set explicitly
    // below.
    RealmDeviceInfo realmObject = realm.createObjectInternal(RealmDeviceInfo.class, false, Collections.<String>emptyList());
    cache.put(newObject, (RealmObjectProxy) realmObject);

    RealmDeviceInfoRealmProxyInterface realmObjectSource = (RealmDeviceInfoRealmProxyInterface) newObject;
    RealmDeviceInfoRealmProxyInterface realmObjectCopy = (RealmDeviceInfoRealmProxyInterface) realmObject;

    // A null string from the source reaches a setter that throws IllegalArgumentException, because
    // these columns are required.
    realmObjectCopy.realmSet$lastSyncStatus(realmObjectSource.realmGet$lastSyncStatus());
    realmObjectCopy.realmSet$lastSyncStatusDate(realmObjectSource.realmGet$lastSyncStatusDate());
    realmObjectCopy.realmSet$status(realmObjectSource.realmGet$status());
    realmObjectCopy.realmSet$mcuFirmware(realmObjectSource.realmGet$mcuFirmware());
    realmObjectCopy.realmSet$bleFirmware(realmObjectSource.realmGet$bleFirmware());
    realmObjectCopy.realmSet$manufacturer(realmObjectSource.realmGet$manufacturer());
    realmObjectCopy.realmSet$productModel(realmObjectSource.realmGet$productModel());
    realmObjectCopy.realmSet$consoleStatus(realmObjectSource.realmGet$consoleStatus());
    realmObjectCopy.realmSet$uniqueIdentifier(realmObjectSource.realmGet$uniqueIdentifier());
    realmObjectCopy.realmSet$hardwareVariant(realmObjectSource.realmGet$hardwareVariant());

    // The linked type is resolved through cache first and otherwise copied or reused through
    // RealmDeviceTypeRealmProxy.copyOrUpdate with the same cache and flag.
    RealmDeviceType typeObj = realmObjectSource.realmGet$type();
    if (typeObj == null) {
      realmObjectCopy.realmSet$type(null);
    } else {
      RealmDeviceType cachetype = (RealmDeviceType) cache.get(typeObj);
      if (cachetype != null) {
        realmObjectCopy.realmSet$type(cachetype);
      } else {
        realmObjectCopy.realmSet$type(RealmDeviceTypeRealmProxy.copyOrUpdate(realm, typeObj, update, cache));
      }
    }
    return realmObject;
  }

  /**
   * Writes one object straight to the table through native calls, bypassing proxies, and returns
   * the new row index. An object already managed at this Realm's path is not copied, and its
   * existing row index is returned.
   */
  public static long insert(Realm realm, RealmDeviceInfo object, Map<RealmModel,Long> cache) {
    // Checks that the proxy is bound to some Realm before comparing paths, so an unbound proxy
    // falls through to a normal insert.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(RealmDeviceInfo.class);
    // The native pointer is fetched once and reused for every set call on this row.
    long tableNativePtr = table.getNativePtr();
    RealmDeviceInfoColumnInfo columnInfo = (RealmDeviceInfoColumnInfo) realm.getSchema().getColumnInfo(RealmDeviceInfo.class);
    long rowIndex = OsObject.createRow(table);
    // Registered before the link is followed, so a nested call that meets this object again reuses
    // rowIndex.
    cache.put(object, rowIndex);
    String realmGet$lastSyncStatus = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$lastSyncStatus();
    // Null strings are skipped, which leaves that column as the new row was created.
    if (realmGet$lastSyncStatus != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lastSyncStatusIndex, rowIndex, realmGet$lastSyncStatus, false);
    }

    long realmGet$lastSyncStatusDate = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$lastSyncStatusDate();
    // The trailing false marks each write as a regular value rather than a default.
    Table.nativeSetLong(tableNativePtr, columnInfo.lastSyncStatusDateIndex, rowIndex, realmGet$lastSyncStatusDate, false);
    String realmGet$status = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$status();
    if (realmGet$status != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
    }

    String realmGet$mcuFirmware = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$mcuFirmware();
    if (realmGet$mcuFirmware != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mcuFirmwareIndex, rowIndex, realmGet$mcuFirmware, false);
    }

    String realmGet$bleFirmware = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$bleFirmware();
    if (realmGet$bleFirmware != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.bleFirmwareIndex, rowIndex, realmGet$bleFirmware, false);
    }

    String realmGet$manufacturer = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$manufacturer();
    if (realmGet$manufacturer != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.manufacturerIndex, rowIndex, realmGet$manufacturer, false);
    }

    String realmGet$productModel = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$productModel();
    if (realmGet$productModel != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.productModelIndex, rowIndex, realmGet$productModel, false);
    }

    String realmGet$consoleStatus = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$consoleStatus();
    if (realmGet$consoleStatus != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.consoleStatusIndex, rowIndex, realmGet$consoleStatus, false);
    }

    String realmGet$uniqueIdentifier = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$uniqueIdentifier();
    if (realmGet$uniqueIdentifier != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdentifierIndex, rowIndex, realmGet$uniqueIdentifier, false);
    }

    String realmGet$hardwareVariant = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$hardwareVariant();
    if (realmGet$hardwareVariant != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.hardwareVariantIndex, rowIndex, realmGet$hardwareVariant, false);
    }

    RealmDeviceType typeObj = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$type();
    if (typeObj != null) {
      // A type already inserted during this operation is linked by its cached row index instead of
      // being inserted again. For example, two devices sharing one RealmDeviceType object produce
      // one type row, and both links point at that row's index.
      Long cachetype = cache.get(typeObj);
      if (cachetype == null) {
        cachetype = RealmDeviceTypeRealmProxy.insert(realm, typeObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.typeIndex, rowIndex, cachetype, false);
    }
    return rowIndex;
  }

  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(RealmDeviceInfo.class);
    long tableNativePtr = table.getNativePtr();
    RealmDeviceInfoColumnInfo columnInfo = (RealmDeviceInfoColumnInfo) realm.getSchema().getColumnInfo(RealmDeviceInfo.class);
    RealmDeviceInfo object = null;
    while (objects.hasNext()) {
      // Every element must be a RealmDeviceInfo, or the cast throws ClassCastException.
      object = (RealmDeviceInfo) objects.next();
      // Objects already in cache, from an earlier element or a nested insert, are skipped, so an
      // object listed twice yields one row.
      if(cache.containsKey(object)) {
        continue;
      }
      // A managed object at this Realm's path is recorded with its own row index, so later links
      // to it resolve without a new row.
      if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
        continue;
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      String realmGet$lastSyncStatus = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$lastSyncStatus();
      if (realmGet$lastSyncStatus != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.lastSyncStatusIndex, rowIndex, realmGet$lastSyncStatus, false);
      }
      long realmGet$lastSyncStatusDate = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$lastSyncStatusDate();
      Table.nativeSetLong(tableNativePtr, columnInfo.lastSyncStatusDateIndex, rowIndex, realmGet$lastSyncStatusDate, false);
      String realmGet$status = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$status();
      if (realmGet$status != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
      }
      String realmGet$mcuFirmware = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$mcuFirmware();
      if (realmGet$mcuFirmware != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mcuFirmwareIndex, rowIndex, realmGet$mcuFirmware, false);
      }
      String realmGet$bleFirmware = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$bleFirmware();
      if (realmGet$bleFirmware != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.bleFirmwareIndex, rowIndex, realmGet$bleFirmware, false);
      }
      String realmGet$manufacturer = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$manufacturer();
      if (realmGet$manufacturer != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.manufacturerIndex, rowIndex, realmGet$manufacturer, false);
      }
      String realmGet$productModel = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$productModel();
      if (realmGet$productModel != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.productModelIndex, rowIndex, realmGet$productModel, false);
      }
      String realmGet$consoleStatus = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$consoleStatus();
      if (realmGet$consoleStatus != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.consoleStatusIndex, rowIndex, realmGet$consoleStatus, false);
      }
      String realmGet$uniqueIdentifier = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$uniqueIdentifier();
      if (realmGet$uniqueIdentifier != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdentifierIndex, rowIndex, realmGet$uniqueIdentifier, false);
      }
      String realmGet$hardwareVariant = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$hardwareVariant();
      if (realmGet$hardwareVariant != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.hardwareVariantIndex, rowIndex, realmGet$hardwareVariant, false);
      }
      RealmDeviceType typeObj = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$type();
      if (typeObj != null) {
        Long cachetype = cache.get(typeObj);
        if (cachetype == null) {
          cachetype = RealmDeviceTypeRealmProxy.insert(realm, typeObj, cache);
        }
        // Writes the link through the Table wrapper with the same column, row and target arguments
        // as the single form.
        table.setLink(columnInfo.typeIndex, rowIndex, cachetype, false);
      }
    }
  }

  public static long insertOrUpdate(Realm realm, RealmDeviceInfo object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(RealmDeviceInfo.class);
    long tableNativePtr = table.getNativePtr();
    RealmDeviceInfoColumnInfo columnInfo = (RealmDeviceInfoColumnInfo) realm.getSchema().getColumnInfo(RealmDeviceInfo.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$lastSyncStatus = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$lastSyncStatus();
    if (realmGet$lastSyncStatus != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lastSyncStatusIndex, rowIndex, realmGet$lastSyncStatus, false);
    } else {
      // Writes an explicit null instead of leaving the column as created.
      Table.nativeSetNull(tableNativePtr, columnInfo.lastSyncStatusIndex, rowIndex, false);
    }
    long realmGet$lastSyncStatusDate = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$lastSyncStatusDate();
    Table.nativeSetLong(tableNativePtr, columnInfo.lastSyncStatusDateIndex, rowIndex, realmGet$lastSyncStatusDate, false);
    String realmGet$status = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$status();
    if (realmGet$status != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
    }
    String realmGet$mcuFirmware = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$mcuFirmware();
    if (realmGet$mcuFirmware != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mcuFirmwareIndex, rowIndex, realmGet$mcuFirmware, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mcuFirmwareIndex, rowIndex, false);
    }
    String realmGet$bleFirmware = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$bleFirmware();
    if (realmGet$bleFirmware != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.bleFirmwareIndex, rowIndex, realmGet$bleFirmware, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.bleFirmwareIndex, rowIndex, false);
    }
    String realmGet$manufacturer = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$manufacturer();
    if (realmGet$manufacturer != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.manufacturerIndex, rowIndex, realmGet$manufacturer, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.manufacturerIndex, rowIndex, false);
    }
    String realmGet$productModel = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$productModel();
    if (realmGet$productModel != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.productModelIndex, rowIndex, realmGet$productModel, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.productModelIndex, rowIndex, false);
    }
    String realmGet$consoleStatus = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$consoleStatus();
    if (realmGet$consoleStatus != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.consoleStatusIndex, rowIndex, realmGet$consoleStatus, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.consoleStatusIndex, rowIndex, false);
    }
    String realmGet$uniqueIdentifier = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$uniqueIdentifier();
    if (realmGet$uniqueIdentifier != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdentifierIndex, rowIndex, realmGet$uniqueIdentifier, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.uniqueIdentifierIndex, rowIndex, false);
    }
    String realmGet$hardwareVariant = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$hardwareVariant();
    if (realmGet$hardwareVariant != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.hardwareVariantIndex, rowIndex, realmGet$hardwareVariant, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.hardwareVariantIndex, rowIndex, false);
    }
    RealmDeviceType typeObj = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$type();
    if (typeObj != null) {
      Long cachetype = cache.get(typeObj);
      if (cachetype == null) {
        // Nested type objects go through RealmDeviceTypeRealmProxy.insertOrUpdate with the shared
        // cache.
        cachetype = RealmDeviceTypeRealmProxy.insertOrUpdate(realm, typeObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.typeIndex, rowIndex, cachetype, false);
    } else {
      // A missing type explicitly clears the link on the new row.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.typeIndex, rowIndex);
    }
    return rowIndex;
  }

  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(RealmDeviceInfo.class);
    long tableNativePtr = table.getNativePtr();
    RealmDeviceInfoColumnInfo columnInfo = (RealmDeviceInfoColumnInfo) realm.getSchema().getColumnInfo(RealmDeviceInfo.class);
    RealmDeviceInfo object = null;
    while (objects.hasNext()) {
      object = (RealmDeviceInfo) objects.next();
      // Skips elements already handled in this operation, including ones met as nested links.
      if(cache.containsKey(object)) {
        continue;
      }
      // Records a row already managed here under its own index and moves on without writing.
      if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
        continue;
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      String realmGet$lastSyncStatus = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$lastSyncStatus();
      if (realmGet$lastSyncStatus != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.lastSyncStatusIndex, rowIndex, realmGet$lastSyncStatus, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.lastSyncStatusIndex, rowIndex, false);
      }
      long realmGet$lastSyncStatusDate = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$lastSyncStatusDate();
      Table.nativeSetLong(tableNativePtr, columnInfo.lastSyncStatusDateIndex, rowIndex, realmGet$lastSyncStatusDate, false);
      String realmGet$status = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$status();
      if (realmGet$status != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
      }
      String realmGet$mcuFirmware = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$mcuFirmware();
      if (realmGet$mcuFirmware != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mcuFirmwareIndex, rowIndex, realmGet$mcuFirmware, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mcuFirmwareIndex, rowIndex, false);
      }
      String realmGet$bleFirmware = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$bleFirmware();
      if (realmGet$bleFirmware != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.bleFirmwareIndex, rowIndex, realmGet$bleFirmware, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.bleFirmwareIndex, rowIndex, false);
      }
      String realmGet$manufacturer = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$manufacturer();
      if (realmGet$manufacturer != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.manufacturerIndex, rowIndex, realmGet$manufacturer, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.manufacturerIndex, rowIndex, false);
      }
      String realmGet$productModel = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$productModel();
      if (realmGet$productModel != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.productModelIndex, rowIndex, realmGet$productModel, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.productModelIndex, rowIndex, false);
      }
      String realmGet$consoleStatus = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$consoleStatus();
      if (realmGet$consoleStatus != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.consoleStatusIndex, rowIndex, realmGet$consoleStatus, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.consoleStatusIndex, rowIndex, false);
      }
      String realmGet$uniqueIdentifier = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$uniqueIdentifier();
      if (realmGet$uniqueIdentifier != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdentifierIndex, rowIndex, realmGet$uniqueIdentifier, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.uniqueIdentifierIndex, rowIndex, false);
      }
      String realmGet$hardwareVariant = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$hardwareVariant();
      if (realmGet$hardwareVariant != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.hardwareVariantIndex, rowIndex, realmGet$hardwareVariant, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.hardwareVariantIndex, rowIndex, false);
      }
      RealmDeviceType typeObj = ((RealmDeviceInfoRealmProxyInterface)object).realmGet$type();
      if (typeObj != null) {
        Long cachetype = cache.get(typeObj);
        if (cachetype == null) {
          cachetype = RealmDeviceTypeRealmProxy.insertOrUpdate(realm, typeObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.typeIndex, rowIndex, cachetype, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.typeIndex, rowIndex);
      }
    }
  }

  public static RealmDeviceInfo createDetachedCopy(RealmDeviceInfo realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // For example, with maxDepth 0 the top object is copied at depth 0, and its type is requested
    // at depth 1, which exceeds 0, so the copy's type is null. A null source also yields null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    RealmDeviceInfo unmanagedObject;
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (RealmDeviceInfo)cachedObject.object;
      } else {
        unmanagedObject = (RealmDeviceInfo)cachedObject.object;
        // The same instance is refilled at the lower depth, so its links can now reach one level
        // further. For example, an object first met at depth 2 with maxDepth 2 had its type cut
        // off, and when met again at depth 1 its type is copied at depth 2.
        cachedObject.minDepth = currentDepth;
      }
    } else {
      unmanagedObject = new RealmDeviceInfo();
      // Cached before fields are copied, so a cycle back to this source returns this instance
      // instead of recursing.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    RealmDeviceInfoRealmProxyInterface unmanagedCopy = (RealmDeviceInfoRealmProxyInterface) unmanagedObject;
    RealmDeviceInfoRealmProxyInterface realmSource = (RealmDeviceInfoRealmProxyInterface) realmObject;
    unmanagedCopy.realmSet$lastSyncStatus(realmSource.realmGet$lastSyncStatus());
    unmanagedCopy.realmSet$lastSyncStatusDate(realmSource.realmGet$lastSyncStatusDate());
    unmanagedCopy.realmSet$status(realmSource.realmGet$status());
    unmanagedCopy.realmSet$mcuFirmware(realmSource.realmGet$mcuFirmware());
    unmanagedCopy.realmSet$bleFirmware(realmSource.realmGet$bleFirmware());
    unmanagedCopy.realmSet$manufacturer(realmSource.realmGet$manufacturer());
    unmanagedCopy.realmSet$productModel(realmSource.realmGet$productModel());
    unmanagedCopy.realmSet$consoleStatus(realmSource.realmGet$consoleStatus());
    unmanagedCopy.realmSet$uniqueIdentifier(realmSource.realmGet$uniqueIdentifier());
    unmanagedCopy.realmSet$hardwareVariant(realmSource.realmGet$hardwareVariant());

    // Deep copy of type
    unmanagedCopy.realmSet$type(RealmDeviceTypeRealmProxy.createDetachedCopy(realmSource.realmGet$type(), currentDepth + 1, maxDepth, cache));

    return unmanagedObject;
  }

  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RealmDeviceInfo = proxy[");
    stringBuilder.append("{lastSyncStatus:");
    stringBuilder.append(realmGet$lastSyncStatus());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lastSyncStatusDate:");
    stringBuilder.append(realmGet$lastSyncStatusDate());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{status:");
    stringBuilder.append(realmGet$status());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mcuFirmware:");
    stringBuilder.append(realmGet$mcuFirmware());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{bleFirmware:");
    stringBuilder.append(realmGet$bleFirmware());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{manufacturer:");
    stringBuilder.append(realmGet$manufacturer());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{productModel:");
    stringBuilder.append(realmGet$productModel());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{consoleStatus:");
    stringBuilder.append(realmGet$consoleStatus());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{uniqueIdentifier:");
    stringBuilder.append(realmGet$uniqueIdentifier());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{hardwareVariant:");
    stringBuilder.append(realmGet$hardwareVariant());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{type:");
    // Prints only the class name for a present link, so the linked object's fields are never read.
    stringBuilder.append(realmGet$type() != null ? "RealmDeviceType" : "null");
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
    // Needs a bound proxy state. An unbound proxy throws NullPointerException here.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // XOR of the upper and lower halves folds the 64-bit index into an int.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another RealmDeviceInfoRealmProxy can be equal, so a plain unmanaged RealmDeviceInfo
    // never equals a proxy.
    if (o == null || getClass() != o.getClass()) return false;

    RealmDeviceInfoRealmProxy aRealmDeviceInfo = (RealmDeviceInfoRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aRealmDeviceInfo.proxyState.getRealm$realm().getPath();
    // Null-safe comparison in which two null paths count as equal.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aRealmDeviceInfo.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The row index is checked last, because it is what tells rows of the same table apart.
    if (proxyState.getRow$realm().getIndex() != aRealmDeviceInfo.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

}

/*
 * Builds, copies and detaches RealmAward objects for Realm. The JSON readers fill a plain
 * RealmAward and hand it to the Realm's copyToRealm or copyToRealmOrUpdate; a nested user goes
 * through RealmUserRealmProxy first, with the same update flag. createDetachedCopy works the other
 * way: it turns a stored award into an unmanaged one, and it shares one cache map and a depth
 * count with the user proxy, so each source object is copied once per walk. The instance side only
 * holds a ProxyState, which is filled lazily from BaseRealm's object context.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quamelia.coreapp.repository.realmdomain.RealmAward;

import io.realm.internal.RealmObjectProxy;

import java.io.IOException;
import java.util.Map;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy of RealmAward, reduced to the static members the other proxies call. Awards are keyed by
 * uniqueIdentifier, so an update replaces the stored award with the same key. From JSON only the
 * own fields and the user are read; the detached copy shares the type, workout and initial day.
 */
public class RealmAwardRealmProxy extends RealmAward implements RealmObjectProxy {

  /**
   * Null until realm$injectObjectContext runs. After that it carries the Realm, the row, the
   * default-value flag and the excluded fields that this proxy works through.
   */
  private ProxyState<RealmAward> proxyState;

  RealmAwardRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Makes injection happen once: a later call keeps the first context instead of taking whatever
    // BaseRealm.objectContext holds at that moment.
    if (this.proxyState != null) {
      return;
    }
    // The context must already be set in BaseRealm.objectContext when this runs; if get() returns
    // null, the calls below throw a NullPointerException.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.proxyState = new ProxyState<RealmAward>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  public static RealmAward createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    // The key is required even when update is false. Both a missing key and a JSON null for it
    // fail before any object is built or stored.
    if (!json.has("uniqueIdentifier") || json.isNull("uniqueIdentifier")) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uniqueIdentifier'.");
    }
    final RealmAward obj = new RealmAward();
    obj.setUniqueIdentifier(json.getLong("uniqueIdentifier"));
    // An absent awardDate leaves the value the new RealmAward starts with, but an explicit null
    // throws. The number is passed to DateTime's millisecond-instant constructor.
    if (json.has("awardDate")) {
      if (json.isNull("awardDate")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'awardDate' to null.");
      }
      obj.setAwardDate(new DateTime(json.getLong("awardDate")));
    }
    // An absent or null user leaves the award without one. Otherwise the user is built and stored
    // through its own proxy before the award is copied.
    if (json.has("user") && !json.isNull("user")) {
      obj.setUser(RealmUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update));
    }
    return update ? realm.copyToRealmOrUpdate(obj) : realm.copyToRealm(obj);
  }

  /**
   * Unlike the JSONObject path, this one has no update flag and does not check that
   * uniqueIdentifier appeared. A stream without it keeps whatever key the new RealmAward starts
   * with.
   */
  public static RealmAward createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
    final RealmAward obj = new RealmAward();
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      // Null is checked before the name dispatch. A null key or date throws, while a null user or
      // a null unknown field is just skipped; the null is consumed first so the reader stays in
      // step.
      if (reader.peek() == JsonToken.NULL) {
        reader.skipValue();
        if (name.equals("uniqueIdentifier") || name.equals("awardDate")) {
          throw new IllegalArgumentException("Trying to set non-nullable field '" + name + "' to null.");
        }
      } else if (name.equals("uniqueIdentifier")) {
        obj.setUniqueIdentifier(reader.nextLong());
      } else if (name.equals("awardDate")) {
        obj.setAwardDate(new DateTime(reader.nextLong()));
      } else if (name.equals("user")) {
        obj.setUser(RealmUserRealmProxy.createUsingJsonStream(realm, reader));
      } else {
        // The whole value is skipped, nested objects included, so extra JSON fields are ignored.
        reader.skipValue();
      }
    }
    reader.endObject();
    return realm.copyToRealm(obj);
  }

  public static RealmAward copyOrUpdate(Realm realm, RealmAward object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // A managed award comes back unchanged, without a copy.
    if (RealmObject.isManaged(object)) {
      return object;
    }
    return update ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
  }

  /**
   * Both insert variants always throw UnsupportedOperationException, so awards reach the Realm
   * only through the copy and JSON methods.
   */
  public static long insert(Realm realm, RealmAward object, Map<RealmModel, Long> cache) {
    throw new UnsupportedOperationException("Row insertion is not used by this Realm stand-in");
  }

  public static long insertOrUpdate(Realm realm, RealmAward object, Map<RealmModel, Long> cache) {
    throw new UnsupportedOperationException("Row insertion is not used by this Realm stand-in");
  }

  public static RealmAward createDetachedCopy(RealmAward realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, CacheData<RealmModel>> cache) {
    // Example: with currentDepth 0 and maxDepth 0 the award is copied, but the user call gets
    // depth 1, which is greater than 0, so it returns null and the copy has no user.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    if (cachedObject != null) {
      return (RealmAward) cachedObject.object;
    }
    RealmAward unmanagedObject = new RealmAward();
    // The copy is cached before its fields are filled, so a link that leads back to this award
    // returns the same copy instead of recursing without end.
    cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    unmanagedObject.setUniqueIdentifier(realmObject.getUniqueIdentifier());
    unmanagedObject.setAwardDate(realmObject.getAwardDate());
    unmanagedObject.setUser(RealmUserRealmProxy.createDetachedCopy(realmObject.getUser(), currentDepth + 1, maxDepth, cache));
    // These three links are not passed through createDetachedCopy. They ignore maxDepth and never
    // enter the cache.
    unmanagedObject.setType(realmObject.getType());
    unmanagedObject.setWorkout(realmObject.getWorkout());
    unmanagedObject.setInitialDay(realmObject.getInitialDay());
    return unmanagedObject;
  }
}

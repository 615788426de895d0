/*
 * Turns JSON into stored RealmDeviceType objects and turns stored ones back into plain copies.
 * Both JSON readers fill a new RealmDeviceType field by field: they reject a null integer type,
 * allow a null name, and end in realm.copyToRealm. copyOrUpdate passes managed objects through and
 * copies the rest the same way. createDetachedCopy takes the cache map of whichever walk called
 * it, so a type reached twice in one walk is copied once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quamelia.coreapp.repository.realmdomain.RealmDeviceType;

import io.realm.internal.RealmObjectProxy;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy of RealmDeviceType, reduced to the static members the other proxies call. RealmDeviceType
 * has no primary key, so copying always adds a new object.
 */
public class RealmDeviceTypeRealmProxy extends RealmDeviceType implements RealmObjectProxy {

  /**
   * Null until realm$injectObjectContext fills it from BaseRealm's current object context.
   */
  private ProxyState<RealmDeviceType> proxyState;

  RealmDeviceTypeRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Guards against a second injection replacing the first context.
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.proxyState = new ProxyState<RealmDeviceType>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  public static RealmDeviceType createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    final RealmDeviceType obj = new RealmDeviceType();
    // An absent key keeps the object's starting value for either field. For a present null, type
    // throws but name is stored as null.
    if (json.has("type")) {
      if (json.isNull("type")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
      }
      // getInt converts any JSON number to int by truncation, so 2.9 gives 2. A numeric string is
      // accepted as well.
      obj.setType(json.getInt("type"));
    }
    if (json.has("name")) {
      obj.setName(json.isNull("name") ? null : json.getString("name"));
    }
    return realm.copyToRealm(obj);
  }

  public static RealmDeviceType createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
    final RealmDeviceType obj = new RealmDeviceType();
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      // Nulls are checked per field after the name matches. skipValue consumes the null before
      // throwing, so the reader is not left in the middle of a value.
      if (name.equals("type")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
        }
        obj.setType(reader.nextInt());
      } else if (name.equals("name")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          // A null name is written out explicitly, matching the JSONObject path.
          obj.setName(null);
        } else {
          obj.setName(reader.nextString());
        }
      } else {
        // Unknown names are skipped with their whole value, nested content included.
        reader.skipValue();
      }
    }
    reader.endObject();
    return realm.copyToRealm(obj);
  }

  public static RealmDeviceType copyOrUpdate(Realm realm, RealmDeviceType object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // A managed type is returned as it is, so passing an already stored object never duplicates
    // it.
    if (RealmObject.isManaged(object)) {
      return object;
    }
    return realm.copyToRealm(object);
  }

  /**
   * Both insert variants always throw UnsupportedOperationException.
   */
  public static long insert(Realm realm, RealmDeviceType object, Map<RealmModel, Long> cache) {
    throw new UnsupportedOperationException("Row insertion is not used by this Realm stand-in");
  }

  public static long insertOrUpdate(Realm realm, RealmDeviceType object, Map<RealmModel, Long> cache) {
    throw new UnsupportedOperationException("Row insertion is not used by this Realm stand-in");
  }

  public static RealmDeviceType createDetachedCopy(RealmDeviceType realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, CacheData<RealmModel>> cache) {
    // A null source or a depth past maxDepth gives null. For example, a type linked from an object
    // copied at depth 1 with maxDepth 1 comes in at depth 2 and is dropped.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    if (cachedObject != null) {
      return (RealmDeviceType) cachedObject.object;
    }
    RealmDeviceType unmanagedObject = new RealmDeviceType();
    // Cached before filling, so later lookups in the same walk return this copy. The type has no
    // links of its own to follow.
    cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    unmanagedObject.setType(realmObject.getType());
    unmanagedObject.setName(realmObject.getName());
    return unmanagedObject;
  }
}

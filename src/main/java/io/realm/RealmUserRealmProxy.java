/*
 * Fills new RealmUser objects from a JSONObject or a streaming JsonReader, stores them with
 * realm.copyToRealm, and builds unmanaged copies of stored users. RealmAwardRealmProxy calls these
 * methods for an award's user. It passes its Realm, its reader already positioned at the user
 * object, or its shared detached-copy cache with the next depth. Of the six fields only gender may
 * be null; the four int fields and isActive reject a JSON null.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quamelia.coreapp.repository.realmdomain.RealmUser;

import io.realm.internal.RealmObjectProxy;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy of RealmUser, reduced to the static members the other proxies call. RealmUser has no
 * primary key, so copying always adds a new object.
 */
public class RealmUserRealmProxy extends RealmUser implements RealmObjectProxy {

  /**
   * Null until realm$injectObjectContext runs; holds the Realm and row this proxy works through.
   */
  private ProxyState<RealmUser> proxyState;

  RealmUserRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Keeps the first injected context if injection is called again.
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.proxyState = new ProxyState<RealmUser>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  public static RealmUser createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    final RealmUser obj = new RealmUser();
    // Each key is optional, and an absent one leaves the value RealmUser starts with. A JSON null
    // for any int or boolean field throws before copyToRealm, so that call stores nothing.
    if (json.has("index")) {
      if (json.isNull("index")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
      }
      obj.setIndex(json.getInt("index"));
    }
    if (json.has("numberOfRecords")) {
      if (json.isNull("numberOfRecords")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'numberOfRecords' to null.");
      }
      obj.setNumberOfRecords(json.getInt("numberOfRecords"));
    }
    if (json.has("age")) {
      if (json.isNull("age")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'age' to null.");
      }
      obj.setAge(json.getInt("age"));
    }
    if (json.has("gender")) {
      // gender is the only field where a JSON null is stored as null.
      obj.setGender(json.isNull("gender") ? null : json.getString("gender"));
    }
    if (json.has("weight")) {
      if (json.isNull("weight")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'weight' to null.");
      }
      obj.setWeight(json.getInt("weight"));
    }
    if (json.has("isActive")) {
      if (json.isNull("isActive")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isActive' to null.");
      }
      // getBoolean also accepts the strings "true" and "false", ignoring case.
      obj.setIsActive(json.getBoolean("isActive"));
    }
    return realm.copyToRealm(obj);
  }

  public static RealmUser createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
    final RealmUser obj = new RealmUser();
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      // Null is checked before the name dispatch, so a null for any name except gender throws,
      // unknown names included. For example, {"nickname": null} fails, even though a non-null
      // nickname would simply be skipped.
      if (reader.peek() == JsonToken.NULL) {
        reader.skipValue();
        if (!name.equals("gender")) {
          throw new IllegalArgumentException("Trying to set non-nullable field '" + name + "' to null.");
        }
        obj.setGender(null);
      } else if (name.equals("index")) {
        obj.setIndex(reader.nextInt());
      } else if (name.equals("numberOfRecords")) {
        obj.setNumberOfRecords(reader.nextInt());
      } else if (name.equals("age")) {
        obj.setAge(reader.nextInt());
      } else if (name.equals("gender")) {
        obj.setGender(reader.nextString());
      } else if (name.equals("weight")) {
        obj.setWeight(reader.nextInt());
      } else if (name.equals("isActive")) {
        obj.setIsActive(reader.nextBoolean());
      } else {
        // Unknown non-null values are skipped whole, so extra JSON fields do not break parsing.
        reader.skipValue();
      }
    }
    reader.endObject();
    return realm.copyToRealm(obj);
  }

  public static RealmUser copyOrUpdate(Realm realm, RealmUser object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // A managed user is returned without copying.
    if (RealmObject.isManaged(object)) {
      return object;
    }
    return realm.copyToRealm(object);
  }

  /**
   * Both insert variants always throw UnsupportedOperationException.
   */
  public static long insert(Realm realm, RealmUser object, Map<RealmModel, Long> cache) {
    throw new UnsupportedOperationException("Row insertion is not used by this Realm stand-in");
  }

  public static long insertOrUpdate(Realm realm, RealmUser object, Map<RealmModel, Long> cache) {
    throw new UnsupportedOperationException("Row insertion is not used by this Realm stand-in");
  }

  public static RealmUser createDetachedCopy(RealmUser realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, CacheData<RealmModel>> cache) {
    // Called from the award's copy with currentDepth one higher. With maxDepth equal to the
    // award's depth this returns null, and the detached award has no user.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    if (cachedObject != null) {
      return (RealmUser) cachedObject.object;
    }
    RealmUser unmanagedObject = new RealmUser();
    // Because of the cache lookup above, a user reached from two awards in one walk maps to this
    // single copy on the second visit.
    cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    unmanagedObject.setIndex(realmObject.getIndex());
    unmanagedObject.setNumberOfRecords(realmObject.getNumberOfRecords());
    unmanagedObject.setAge(realmObject.getAge());
    unmanagedObject.setGender(realmObject.getGender());
    unmanagedObject.setWeight(realmObject.getWeight());
    unmanagedObject.setIsActive(realmObject.isIsActive());
    return unmanagedObject;
  }
}

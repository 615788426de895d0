/*
 * Query object that finds the one RealmInitialDay whose type equals the number given at
 * construction. The caller supplies the open Realm when it asks for the result.
 */
package com.quamelia.coreapp.repository.initialday.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmInitialDay;

import io.realm.Realm;

public class InitialDayByTypeSpecification implements RealmInitialDaySpecification {
  private int mInitialDayType;

  public InitialDayByTypeSpecification(int initialDayType) {
    mInitialDayType = initialDayType;
  }

  @Override public RealmInitialDay toRealmUniqueResult(Realm realm) {
    // Gives the first row with this type, or null when no row matches.
    return realm.where(RealmInitialDay.class).equalTo("type", mInitialDayType).findFirst();
  }
}

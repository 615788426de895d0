/*
 * Turns an InitialDay value into the RealmInitialDay row already stored in the Realm given at
 * construction. It finds that row by its type and does not build a new object. Only the
 * single-argument map does any work, and it hands back the stored row itself.
 */
package com.quamelia.coreapp.repository.initialday.mappers;

import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.realmdomain.RealmInitialDay;

import io.realm.Realm;

public class InitialDayToRealmInitialDayMapper implements Mapper<InitialDay, RealmInitialDay> {
  /**
   * This Realm serves every lookup in map, so it must stay open for as long as the mapper is used.
   */
  private Realm mRealm;

  public InitialDayToRealmInitialDayMapper(Realm realm) {
    mRealm = realm;
  }

  @Override public RealmInitialDay map(InitialDay domainModel) {
    // Only the "type" field is matched, so a domain model whose name differs from the stored row
    // still maps to that row. When no row has that type, findFirst gives null.
    return mRealm.where(RealmInitialDay.class).equalTo("type", domainModel.getType()).findFirst();
  }

  @Override public RealmInitialDay mapOneLevel(InitialDay domainModel) {
    return null;
  }

  @Override public RealmInitialDay mapTwoLevelsLight(InitialDay domainModel) {
    return null;
  }

  @Override public RealmInitialDay mapLight(InitialDay domainModel) {
    return null;
  }

  @Override public RealmInitialDay map(InitialDay domainModel, RealmInitialDay realmObject) {
    return null;
  }
}

/*
 * Copies a stored RealmInitialDay into a new InitialDay domain object, carrying over only its name
 * and type. Only the single-argument map fills an object.
 */
package com.quamelia.coreapp.repository.initialday.mappers;

import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.realmdomain.RealmInitialDay;

public class RealmInitialDayToInitialDayMapper implements Mapper<RealmInitialDay, InitialDay> {
  @Override public InitialDay map(RealmInitialDay realmObject) {
    // A new object is built on each call, so later edits to the returned InitialDay stay apart
    // from the Realm row. A null realmObject throws NullPointerException at the first getter.
    InitialDay initialDay = new InitialDay();
    initialDay.setName(realmObject.getName());
    initialDay.setType(realmObject.getType());

    return initialDay;
  }

  @Override public InitialDay map(RealmInitialDay realmObject, InitialDay domainModel) {
    return null;
  }

  @Override public InitialDay mapOneLevel(RealmInitialDay realmObject) {
    return null;
  }

  @Override public InitialDay mapTwoLevelsLight(RealmInitialDay realmObject) {
    return null;
  }

  @Override public InitialDay mapLight(RealmInitialDay realmObject) {
    return null;
  }
}

/*
 * Contract for queries that pick a single RealmInitialDay from a Realm the caller passes in, built
 * on the shared Specification type.
 */
package com.quamelia.coreapp.repository.initialday.specifications;

import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmInitialDay;

import io.realm.Realm;

public interface RealmInitialDaySpecification extends Specification {
  /**
   * Runs against the given Realm and yields at most one row.
   */
  RealmInitialDay toRealmUniqueResult(Realm realm);
}

/*
 * Selects the current user: the first RealmUser whose isActive flag is true, or null when no row
 * is active.
 */
package com.quamelia.coreapp.repository.users.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmUser;

import io.realm.Realm;

public class CurrentUserSpecification implements RealmUserSpecification.UniqueResult {

    @Override
    public RealmUser toUniqueResult(Realm realm) {
        return realm.where(RealmUser.class).equalTo("isActive", true).findFirst();
    }
}

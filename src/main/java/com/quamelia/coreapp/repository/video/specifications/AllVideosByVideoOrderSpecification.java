/*
 * Defines a query that returns every stored RealmVideo, sorted by its videoOrder field in
 * ascending order, bound to the Realm the caller passes in.
 */
package com.quamelia.coreapp.repository.video.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmVideo;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class AllVideosByVideoOrderSpecification implements RealmVideoSpecification.MultipleResults{

    @Override
    public RealmResults<RealmVideo> toMultipleResults(Realm realm) {
        return realm.where(RealmVideo.class).sort("videoOrder", Sort.ASCENDING).findAll();
    }
}

/*
 * Groups the two kinds of video query specification: one builds a list of RealmVideo results and
 * the other builds a single RealmVideo, both from a Realm the caller supplies.
 */
package com.quamelia.coreapp.repository.video.specifications;

import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmVideo;

import io.realm.Realm;
import io.realm.RealmResults;

public interface RealmVideoSpecification {

    public interface MultipleResults extends Specification {
        RealmResults<RealmVideo> toMultipleResults(Realm realm);
    }

    public interface UniqueResult extends Specification {
        RealmVideo toUniqueResult(Realm realm);
    }
}

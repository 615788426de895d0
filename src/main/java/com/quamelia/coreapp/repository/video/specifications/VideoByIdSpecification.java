/*
 * Defines a query that looks up one stored RealmVideo whose id field equals the id given to the
 * constructor.
 */
package com.quamelia.coreapp.repository.video.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmVideo;

import io.realm.Realm;

public class VideoByIdSpecification implements RealmVideoSpecification.UniqueResult {

    private String mId;

    public VideoByIdSpecification(String id) {
        mId = id;
    }

    @Override
    public RealmVideo toUniqueResult(Realm realm) {
        // findFirst yields null when no video has this id, so callers must handle a missing
        // result.
        return realm.where(RealmVideo.class).equalTo("id", mId)
                .findFirst();
    }
}

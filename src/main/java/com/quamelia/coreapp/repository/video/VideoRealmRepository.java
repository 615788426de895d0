/*
 * Stores and reads videos in a Realm database, opening and closing a Realm on each call just as
 * the user repository does. Writes build an unmanaged RealmVideo, fill it with
 * VideoToRealmVideoMapper, and then insert it or replace the stored row by primary key, so add and
 * update are one operation. Reads pass the query to a RealmVideoSpecification sub-interface and
 * copy each result into a plain Video with RealmVideoToVideoMapper before the Realm closes.
 */
package com.quamelia.coreapp.repository.video;

import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmVideo;
import com.quamelia.coreapp.repository.video.mappers.RealmVideoToVideoMapper;
import com.quamelia.coreapp.repository.video.mappers.VideoToRealmVideoMapper;
import com.quamelia.coreapp.repository.video.specifications.RealmVideoSpecification;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class VideoRealmRepository implements Repository<Video> {

    private final RealmConfiguration mRealmConfiguration;
    private final Mapper<RealmVideo, Video> mRealmVideoToVideoMapper;

    public VideoRealmRepository(RealmConfiguration realmConfiguration) {
        mRealmConfiguration = realmConfiguration;
        mRealmVideoToVideoMapper = new RealmVideoToVideoMapper();
    }

    @Override
    public void remove(Video item) {

    }

    @Override
    public void remove(Specification specification) {

    }

    @Override
    public void add(final Video item) {
        final Realm realm = Realm.getInstance(mRealmConfiguration);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Mapper videoToRealmVideoMapper = new VideoToRealmVideoMapper(realm);
                // The object is built outside Realm and only copied in afterwards, so setting its
                // fields needs no managed row.
                RealmVideo realmVideo = new RealmVideo();
                videoToRealmVideoMapper.map(item, realmVideo);
                // copyToRealmOrUpdate replaces the stored row whose primary key matches, or
                // inserts a new one. It requires RealmVideo to declare a primary key.
                realm.copyToRealmOrUpdate(realmVideo);
            }
        });
        realm.close();
    }

    @Override
    public void add(Iterable<Video> items) {

    }

    @Override
    public void update(Video item) {
        // Same upsert path as add: a video with an existing key has every field overwritten, and
        // one with a new key is inserted.
        add(item);
    }

    @Override
    public long getCount() {
        return 0;
    }

    @Override
    public long getCountByInitialDayType(Object betweenDateType) {
        return 0;
    }

    @Override
    public long getCount(Specification specification) {
        return 0;
    }

    @Override
    public boolean getBooleanValue(Specification specification) {
        return false;
    }

    @Override
    public List<Video> queryOneLevel(Specification specification) {
        return null;
    }

    @Override
    public List<Video> queryTwoLevelsLightQuery(Specification specification) {
        return null;
    }

    @Override
    public List<Video> query(Specification specification) {
        // Only RealmVideoSpecification.MultipleResults is accepted; any other specification type
        // fails this cast with ClassCastException.
        RealmVideoSpecification.MultipleResults handler = (RealmVideoSpecification.MultipleResults) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmResults<RealmVideo> results = handler.toMultipleResults(realm);

        List<Video> result = new ArrayList<>();
        // Each RealmVideo is copied into a plain Video before close, because results from a closed
        // Realm can't be read.
        for (RealmVideo item : results) {
            result.add(mRealmVideoToVideoMapper.map(item));
        }
        realm.close();
        return result;
    }

    @Override
    public Video queryForFirstLightQuery(Specification specification) {
        return null;
    }

    @Override
    public Video queryForFirstOneLevel(Specification specification) {
        return null;
    }

    @Override
    public Video queryForFirst(Specification specification) {
        RealmVideoSpecification.UniqueResult handler = (RealmVideoSpecification.UniqueResult) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmVideo result = handler.toUniqueResult(realm);
        // A null result is passed back as null. The mapper has no null check of its own and would
        // throw on it.
        Video video = result != null ? mRealmVideoToVideoMapper.map(result) : null;
        realm.close();
        return video;
    }

    @Override
    public Number queryMaxValue(Specification specification) {
        return null;
    }

    @Override
    public Number queryMinValue(Specification specification) {
        return null;
    }
}

/*
 * Fills a RealmVideo from a plain Video so the video repository can store it. The two-argument map
 * overwrites every field of the given RealmVideo in place and returns it. VideoRealmRepository.add
 * passes a fresh unmanaged object and then copies it into the Realm itself, so this mapper writes
 * nothing to the database.
 */
package com.quamelia.coreapp.repository.video.mappers;

import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.realmdomain.RealmVideo;

import io.realm.Realm;

public class VideoToRealmVideoMapper implements Mapper<Video, RealmVideo> {

    /**
     * Realm this mapper was built for; VideoRealmRepository passes the transaction's own instance.
     */
    private Realm mRealm;

    public VideoToRealmVideoMapper(Realm realm) {
        mRealm = realm;
    }

    @Override
    public RealmVideo mapLight(Video item) {
        return null;
    }

    @Override
    public RealmVideo mapOneLevel(Video item) {
        return null;
    }

    @Override
    public RealmVideo mapTwoLevelsLight(Video item) {
        return null;
    }

    @Override
    public RealmVideo map(Video item) {
        return null;
    }

    /**
     * model must be non-null and comes back as the same instance. If a managed RealmVideo is
     * passed instead of a new one, the caller must already be inside a write transaction.
     */
    @Override
    public RealmVideo map(Video item, RealmVideo model) {
        // Every field is overwritten, including ones the Video leaves unset. A partial Video
        // passed to update therefore replaces the stored values with its defaults.
        model.setId(item.getId());
        model.setBadgeType(item.getBadgeType());
        model.setBrand(item.getBrand());
        model.setContentType(item.getContentType());
        model.setDate(item.getDate());
        // Each suffixed text and filename group mirrors RealmVideoToVideoMapper line for line. A
        // field added to one mapper but not the other is lost on the round trip.
        model.setDescription_De(item.getDescription_De());
        model.setDescription_En(item.getDescription_En());
        model.setDescription_Es(item.getDescription_Es());
        model.setDescription_Fr(item.getDescription_Fr());
        model.setDescription_It(item.getDescription_It());
        model.setFourKVideoFilename_De(item.getFourKVideoFilename_De());
        model.setFourKVideoFilename_En(item.getFourKVideoFilename_En());
        model.setFourKVideoFilename_Es(item.getFourKVideoFilename_Es());
        model.setFourKVideoFilename_Fr(item.getFourKVideoFilename_Fr());
        model.setFourKVideoFilename_It(item.getFourKVideoFilename_It());
        model.setHardwareType(item.getHardwareType());
        model.setHiResThumbFilename(item.getHiResThumbFilename());
        model.setHiResVideoFilename_De(item.getHiResVideoFilename_De());
        model.setHiResVideoFilename_En(item.getHiResVideoFilename_En());
        model.setHiResVideoFilename_Es(item.getHiResVideoFilename_Es());
        model.setHiResVideoFilename_Fr(item.getHiResVideoFilename_Fr());
        model.setHiResVideoFilename_It(item.getHiResVideoFilename_It());
        // Both Video and RealmVideo name their boolean getters isIsEnabled and isIsWatched.
        model.setIsEnabled(item.isIsEnabled());
        model.setIsWatched(item.isIsWatched());
        model.setKeywords(item.getKeywords());
        model.setLengthInSeconds(item.getLengthInSeconds());
        // Same split between getLoResThumbFileName and setLoResThumbFilename as in the read
        // mapper.
        model.setLoResThumbFilename(item.getLoResThumbFileName());
        model.setLoResVideoFilename_De(item.getLoResVideoFilename_De());
        model.setLoResVideoFilename_En(item.getLoResVideoFilename_En());
        model.setLoResVideoFilename_Fr(item.getLoResVideoFilename_Fr());
        model.setLoResVideoFilename_Es(item.getLoResVideoFilename_Es());
        model.setLoResVideoFilename_It(item.getLoResVideoFilename_It());
        model.setModelName(item.getModelName());
        model.setSubscriptionType(item.getSubscriptionType());
        model.setThumbBaseUrl(item.getThumbBaseUrl());
        model.setThumbLocalBaseUrl(item.getThumbLocalBaseUrl());
        model.setThumbName(item.getThumbName());
        model.setThumbUpdatedMillis(item.getThumbUpdatedMillis());
        model.setTitle_De(item.getTitle_De());
        model.setTitle_En(item.getTitle_En());
        model.setTitle_Es(item.getTitle_Es());
        model.setTitle_Fr(item.getTitle_Fr());
        model.setTitle_It(item.getTitle_It());
        // videoOrder and the two millis values are copied unchanged; no order or timestamp is
        // computed here.
        model.setVideoOrder(item.getVideoOrder());
        model.setVideoUpdatedMillis(item.getVideoUpdatedMillis());
        model.setVideoBaseUrl(item.getVideoBaseUrl());
        return model;
    }
}

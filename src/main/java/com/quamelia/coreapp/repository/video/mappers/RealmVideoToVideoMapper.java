/*
 * Turns a stored RealmVideo into a new plain Video by copying every field one to one, for the
 * video repository's reads. Its field list matches VideoToRealmVideoMapper in the same order. A
 * Video written through that mapper and read back here therefore keeps each of these values.
 */
package com.quamelia.coreapp.repository.video.mappers;

import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.realmdomain.RealmVideo;

public class RealmVideoToVideoMapper implements Mapper<RealmVideo, Video> {

    @Override
    public Video mapLight(RealmVideo item) {
        return null;
    }

    @Override
    public Video mapOneLevel(RealmVideo item) {
        return null;
    }

    @Override
    public Video mapTwoLevelsLight(RealmVideo item) {
        return null;
    }

    @Override
    public Video map(RealmVideo item) {
        // item must be non-null, or the first getter call throws NullPointerException. That is why
        // VideoRealmRepository.queryForFirst checks for null before calling.
        Video video = new Video();
        video.setId(item.getId());
        video.setBadgeType(item.getBadgeType());
        video.setBrand(item.getBrand());
        video.setContentType(item.getContentType());
        video.setDate(item.getDate());
        // Text fields come in five suffixed variants, _De, _En, _Es, _Fr and _It. Each variant is
        // copied separately, and none falls back to another when empty.
        video.setDescription_De(item.getDescription_De());
        video.setDescription_En(item.getDescription_En());
        video.setDescription_Es(item.getDescription_Es());
        video.setDescription_Fr(item.getDescription_Fr());
        video.setDescription_It(item.getDescription_It());
        // The same five suffixes repeat for the FourK, HiRes and LoRes video filenames. Adding a
        // suffix means touching every group here and in VideoToRealmVideoMapper.
        video.setFourKVideoFilename_De(item.getFourKVideoFilename_De());
        video.setFourKVideoFilename_En(item.getFourKVideoFilename_En());
        video.setFourKVideoFilename_Es(item.getFourKVideoFilename_Es());
        video.setFourKVideoFilename_Fr(item.getFourKVideoFilename_Fr());
        video.setFourKVideoFilename_It(item.getFourKVideoFilename_It());
        video.setHardwareType(item.getHardwareType());
        video.setHiResThumbFilename(item.getHiResThumbFilename());
        video.setHiResVideoFilename_De(item.getHiResVideoFilename_De());
        video.setHiResVideoFilename_En(item.getHiResVideoFilename_En());
        video.setHiResVideoFilename_Es(item.getHiResVideoFilename_Es());
        video.setHiResVideoFilename_Fr(item.getHiResVideoFilename_Fr());
        video.setHiResVideoFilename_It(item.getHiResVideoFilename_It());
        video.setIsEnabled(item.isIsEnabled());
        video.setIsWatched(item.isIsWatched());
        video.setKeywords(item.getKeywords());
        video.setLengthInSeconds(item.getLengthInSeconds());
        // The getter is spelled getLoResThumbFileName while the setter uses Filename. Keep both
        // spellings in step when renaming either class.
        video.setLoResThumbFilename(item.getLoResThumbFileName());
        video.setLoResVideoFilename_De(item.getLoResVideoFilename_De());
        video.setLoResVideoFilename_En(item.getLoResVideoFilename_En());
        // In this group only, Fr comes before Es. The order has no effect on the result, since
        // each setter is independent.
        video.setLoResVideoFilename_Fr(item.getLoResVideoFilename_Fr());
        video.setLoResVideoFilename_Es(item.getLoResVideoFilename_Es());
        video.setLoResVideoFilename_It(item.getLoResVideoFilename_It());
        video.setModelName(item.getModelName());
        video.setSubscriptionType(item.getSubscriptionType());
        video.setThumbBaseUrl(item.getThumbBaseUrl());
        video.setThumbLocalBaseUrl(item.getThumbLocalBaseUrl());
        video.setThumbName(item.getThumbName());
        // Millis values are copied as they are, with no conversion.
        video.setThumbUpdatedMillis(item.getThumbUpdatedMillis());
        video.setTitle_De(item.getTitle_De());
        video.setTitle_En(item.getTitle_En());
        video.setTitle_Es(item.getTitle_Es());
        video.setTitle_Fr(item.getTitle_Fr());
        video.setTitle_It(item.getTitle_It());
        video.setVideoOrder(item.getVideoOrder());
        video.setVideoUpdatedMillis(item.getVideoUpdatedMillis());
        video.setVideoBaseUrl(item.getVideoBaseUrl());
        return video;
    }

    @Override
    public Video map(RealmVideo item, Video model) {
        return null;
    }
}

/*
 * Stores one video's catalogue entry as a row in a local Realm database so it can be read offline.
 * Each field is a stored column with a matching getter and setter, and none of them hold any
 * logic. Text that varies by language is kept as five parallel columns ending in es, en, de, it
 * and fr; callers pick which column to read, and nothing here chooses one. The nested Fields class
 * gives column names as strings for queries, so it must stay in step with the field names.
 */
package com.quamelia.coreapp.repository.realmdomain;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * This class is used to store the Video data model offline.
 */
public class RealmVideo extends RealmObject {
    @PrimaryKey @Required private String id;
    @Required private String title_es;
    @Required private String title_en;
    @Required private String title_de;
    @Required private String title_it;
    @Required private String title_fr;
    @Required private String description_es;
    @Required private String description_en;
    @Required private String description_de;
    @Required private String description_it;
    @Required private String description_fr;
    /**
     * date is kept as text, so sorting by it follows character order, which matches calendar order
     * only if the stored format makes the two agree.
     */
    @Required private String date;
    /**
     * lengthInSeconds is also text, not a number, so any arithmetic on a duration must parse it
     * first. A Realm sort on a String column compares characters, which puts "90" after "120".
     */
    @Required private String lengthInSeconds;
    @Required private String keywords;
    /**
     * Video filenames form a grid of three qualities (4K, high and low resolution) by the same
     * five languages, fifteen columns in all. The base URL fields below are single columns shared
     * by every row of that grid.
     */
    @Required private String fourkVideoFilename_es;
    @Required private String fourkVideoFilename_en;
    @Required private String fourkVideoFilename_de;
    @Required private String fourkVideoFilename_it;
    @Required private String fourkVideoFilename_fr;
    @Required private String hiResVideoFilename_es;
    @Required private String hiResVideoFilename_en;
    @Required private String hiResVideoFilename_de;
    @Required private String hiResVideoFilename_it;
    @Required private String hiResVideoFilename_fr;
    @Required private String loResVideoFilename_es;
    @Required private String loResVideoFilename_en;
    @Required private String loResVideoFilename_de;
    @Required private String loResVideoFilename_it;
    @Required private String loResVideoFilename_fr;
    @Required private String videoBaseUrl;
    /**
     * Thumbnails exist only in high and low resolution and are not split by language.
     */
    @Required private String hiResThumbFilename;
    @Required private String loResThumbFilename;
    @Required private String thumbBaseUrl;
    private int videoOrder;
    private int badgeType;
    @Required private String brand;
    @Required private String hardwareType;
    @Required private String modelName;
    @Required private String contentType;
    @Required private String subscriptionType;
    /**
     * The video and its thumbnail each carry their own update time in milliseconds. This class
     * only stores the two values and compares neither.
     */
    private long videoUpdatedMillis;
    private long thumbUpdatedMillis;
    private boolean isEnabled;
    /**
     * thumbLocalBaseUrl and thumbName sit beside the remote thumbBaseUrl and, like every other
     * column, are stored and returned unchanged.
     */
    @Required private String thumbLocalBaseUrl;
    @Required private String thumbName;
    private boolean isWatched;

    /**
     * Realm creates objects through a public no-argument constructor. Removing it, or leaving only
     * constructors that take parameters, would stop Realm from loading rows.
     */
    public RealmVideo() {
    }

    /**
     * Holds field-name constants for string-based Realm queries, such as an equality filter on ID
     * or a sort on ORDER. Queries name columns by these strings, so renaming id or videoOrder
     * without updating them makes queries fail at run time rather than at compile time.
     */
    public class Fields {
        public static final String ID = "id";

        /**
         * ORDER names the int column videoOrder, so a sort on it is numeric, unlike a sort on the
         * String columns.
         */
        public static final String ORDER = "videoOrder";
    }

    public String getId() {
        return id;
    }

    /**
     * On an object already managed by Realm, each setter writes straight to the database and must
     * be called inside a write transaction. On an unmanaged instance a setter only sets the Java
     * field until the object is copied into Realm. Realm also does not allow the primary key of a
     * managed object to be changed.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Each title getter returns its own language column exactly as stored. There is no fallback to
     * another language, so a language that was never filled in returns whatever non-null string
     * was saved for it.
     */
    public String getTitle_Es() {
        return title_es;
    }

    public void setTitle_Es(String title) {
        this.title_es = title;
    }

    public String getTitle_En() {
        return title_en;
    }

    public void setTitle_En(String title) {
        this.title_en = title;
    }

    public String getTitle_De() {
        return title_de;
    }

    public void setTitle_De(String title) {
        this.title_de = title;
    }

    public String getTitle_It() {
        return title_it;
    }

    public void setTitle_It(String title) {
        this.title_it = title;
    }

    public String getTitle_Fr() {
        return title_fr;
    }

    public void setTitle_Fr(String title) {
        this.title_fr = title;
    }

    public String getDescription_Es() {
        return description_es;
    }

    public void setDescription_Es(String description) {
        this.description_es = description;
    }

    public String getDescription_En() {
        return description_en;
    }

    public void setDescription_En(String description) {
        this.description_en = description;
    }

    public String getDescription_De() {
        return description_de;
    }

    public void setDescription_De(String description) {
        this.description_de = description;
    }

    public String getDescription_It() {
        return description_it;
    }

    public void setDescription_It(String description) {
        this.description_it = description;
    }

    public String getDescription_Fr() {
        return description_fr;
    }

    public void setDescription_Fr(String description) {
        this.description_fr = description;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLengthInSeconds() {
        return lengthInSeconds;
    }

    public void setLengthInSeconds(String legnthInSeconds) {
        this.lengthInSeconds = legnthInSeconds;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /**
     * The 4K, high and low resolution getters work the same way, and each returns only the column
     * for its own quality and language.
     */
    public String getFourKVideoFilename_Es() {
        return fourkVideoFilename_es;
    }

    public void setFourKVideoFilename_Es(String videoFilename) {
        this.fourkVideoFilename_es = videoFilename;
    }

    public String getFourKVideoFilename_En() {
        return fourkVideoFilename_en;
    }

    public void setFourKVideoFilename_En(String videoFilename) {
        this.fourkVideoFilename_en = videoFilename;
    }

    public String getFourKVideoFilename_De() {
        return fourkVideoFilename_de;
    }

    public void setFourKVideoFilename_De(String videoFilename) {
        this.fourkVideoFilename_de = videoFilename;
    }

    public String getFourKVideoFilename_It() {
        return fourkVideoFilename_it;
    }

    public void setFourKVideoFilename_It(String videoFilename) {
        this.fourkVideoFilename_it = videoFilename;
    }

    public String getFourKVideoFilename_Fr() {
        return fourkVideoFilename_fr;
    }

    public void setFourKVideoFilename_Fr(String videoFilename) {
        this.fourkVideoFilename_fr = videoFilename;
    }

    public String getHiResVideoFilename_Es() {
        return hiResVideoFilename_es;
    }

    public void setHiResVideoFilename_Es(String videoFilename) {
        this.hiResVideoFilename_es = videoFilename;
    }

    public String getHiResVideoFilename_En() {
        return hiResVideoFilename_en;
    }

    public void setHiResVideoFilename_En(String videoFilename) {
        this.hiResVideoFilename_en = videoFilename;
    }

    public String getHiResVideoFilename_De() {
        return hiResVideoFilename_de;
    }

    public void setHiResVideoFilename_De(String videoFilename) {
        this.hiResVideoFilename_de = videoFilename;
    }

    public String getHiResVideoFilename_It() {
        return hiResVideoFilename_it;
    }

    public void setHiResVideoFilename_It(String videoFilename) {
        this.hiResVideoFilename_it = videoFilename;
    }

    public String getHiResVideoFilename_Fr() {
        return hiResVideoFilename_fr;
    }

    public void setHiResVideoFilename_Fr(String videoFilename) {
        this.hiResVideoFilename_fr = videoFilename;
    }

    public String getLoResVideoFilename_Es() {
        return loResVideoFilename_es;
    }

    public void setLoResVideoFilename_Es(String videoFilename) {
        this.loResVideoFilename_es = videoFilename;
    }

    public String getLoResVideoFilename_En() {
        return loResVideoFilename_en;
    }

    public void setLoResVideoFilename_En(String videoFilename) {
        this.loResVideoFilename_en = videoFilename;
    }

    public String getLoResVideoFilename_De() {
        return loResVideoFilename_de;
    }

    public void setLoResVideoFilename_De(String videoFilename) {
        this.loResVideoFilename_de = videoFilename;
    }

    public String getLoResVideoFilename_It() {
        return loResVideoFilename_it;
    }

    public void setLoResVideoFilename_It(String videoFilename) {
        this.loResVideoFilename_it = videoFilename;
    }

    public String getLoResVideoFilename_Fr() {
        return loResVideoFilename_fr;
    }

    public void setLoResVideoFilename_Fr(String videoFilename) {
        this.loResVideoFilename_fr = videoFilename;
    }

    public String getVideoBaseUrl() {
        return videoBaseUrl;
    }

    public void setVideoBaseUrl(String baseUrl) {
        this.videoBaseUrl = baseUrl;
    }

    public String getHiResThumbFilename() {
        return hiResThumbFilename;
    }

    public void setHiResThumbFilename(String thumbFilename) {
        this.hiResThumbFilename = thumbFilename;
    }

    /**
     * This getter is spelled getLoResThumbFileName, with a capital N, unlike its setter
     * setLoResThumbFilename, so callers must use this exact spelling.
     */
    public String getLoResThumbFileName() {
        return loResThumbFilename;
    }

    public void setLoResThumbFilename(String thumbFilename) {
        this.loResThumbFilename = thumbFilename;
    }

    public String getThumbBaseUrl() {
        return thumbBaseUrl;
    }

    public void setThumbBaseUrl(String baseUrl) {
        this.thumbBaseUrl = baseUrl;
    }

    public int getVideoOrder() {
        return videoOrder;
    }

    public void setVideoOrder(int videoOrder) {
        this.videoOrder = videoOrder;
    }

    public int getBadgeType() {
        return badgeType;
    }

    /**
     * badgeType is a bare int, and no range is checked here, so any value is stored as given.
     */
    public void setBadgeType(int badgeType) {
        this.badgeType = badgeType;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getHardwareType() {
        return hardwareType;
    }

    public void setHardwareType(String hardwareType) {
        this.hardwareType = hardwareType;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    public long getVideoUpdatedMillis() {
        return videoUpdatedMillis;
    }

    public void setVideoUpdatedMillis(long videoUpdatedMillis) {
        this.videoUpdatedMillis = videoUpdatedMillis;
    }

    public long getThumbUpdatedMillis() {
        return thumbUpdatedMillis;
    }

    public void setThumbUpdatedMillis(long thumbUpdatedMillis) {
        this.thumbUpdatedMillis = thumbUpdatedMillis;
    }

    /**
     * The boolean getters are named isIsEnabled and isIsWatched because the fields themselves
     * begin with "is". Both return false until they are set.
     */
    public boolean isIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getThumbLocalBaseUrl() {
        return thumbLocalBaseUrl;
    }

    public void setThumbLocalBaseUrl(String thumbLocalBaseUrl) {
        this.thumbLocalBaseUrl = thumbLocalBaseUrl;
    }

    public String getThumbName() {
        return thumbName;
    }

    public void setThumbName(String thumbName) {
        this.thumbName = thumbName;
    }

    public boolean isIsWatched() {
        return isWatched;
    }

    /**
     * Marking a stored video as watched persists only when this setter runs on a managed object
     * inside a write transaction.
     */
    public void setIsWatched(boolean isWatched) {
        this.isWatched = isWatched;
    }
}

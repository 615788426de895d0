/*
 * Carries one video's catalogue record as plain fields: an id, titles and descriptions in five
 * languages, file names for three video qualities per language, thumbnail names, base URLs,
 * ordering, badge and device details, two long update values and two flags. Besides getters and
 * setters, it implements Android's Parcelable so a Video can be flattened into a Parcel and
 * rebuilt from it. The Parcel constructor and writeToParcel form a pair: they read and write the
 * same 46 values in the same order and with the same types, because a Parcel stores values by
 * position and not by name.
 */
package com.quamelia.coreapp.domain.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class Video implements Parcelable {

    /**
     * Identifier kept as text; nothing here parses or checks it, and it is null after the
     * no-argument constructor until set.
     */
    private String id;
    /**
     * Titles, one field per language suffix; each getter returns only its own field, with no
     * fallback to another language when that one is null.
     */
    private String title_es;
    private String title_en;
    private String title_de;
    private String title_it;
    private String title_fr;
    /**
     * Descriptions follow the same one-field-per-language pattern as the titles.
     */
    private String description_es;
    private String description_en;
    private String description_de;
    private String description_it;
    private String description_fr;
    /**
     * Date and length are both kept as strings, so any parsing or arithmetic on them is left to
     * the caller.
     */
    private String date;
    private String lengthInSeconds;
    private String keywords;
    /**
     * Video file names are grouped by quality (4K, high, low) and then by language, giving fifteen
     * separate name fields, each with its own getter and setter.
     */
    private String fourKVideoFilename_es;
    private String fourKVideoFilename_en;
    private String fourKVideoFilename_de;
    private String fourKVideoFilename_it;
    private String fourKVideoFilename_fr;
    private String hiResVideoFilename_es;
    private String hiResVideoFilename_en;
    private String hiResVideoFilename_de;
    private String hiResVideoFilename_it;
    private String hiResVideoFilename_fr;
    private String loResVideoFilename_es;
    private String loResVideoFilename_en;
    private String loResVideoFilename_de;
    private String loResVideoFilename_it;
    private String loResVideoFilename_fr;
    /**
     * One base URL field held apart from all fifteen file names; this class never joins the base
     * and a file name itself.
     */
    private String videoBaseUrl;
    /**
     * Two thumbnail file names with their own base URL, kept separate from the video base URL.
     */
    private String hiResThumbFilename;
    private String loResThumbFilename;
    private String thumbBaseUrl;
    /**
     * Primitive fields default to 0, or false for the booleans, when a Video is made with the
     * no-argument constructor and not set afterward.
     */
    private int videoOrder;
    private int badgeType;
    private String brand;
    private String hardwareType;
    private String modelName;
    private String contentType;
    private String subscriptionType;
    /**
     * Two independent long values, one for the video and one for the thumbnail; the class stores
     * them only and never compares them.
     */
    private long videoUpdatedMillis;
    private long thumbUpdatedMillis;
    private boolean isEnabled;
    /**
     * Kept alongside thumbBaseUrl as a separate field; nothing in this class chooses between the
     * two.
     */
    private String thumbLocalBaseUrl;
    private String thumbName;
    /**
     * Last value in the Parcel layout; a field added after it must be written last in
     * writeToParcel and read last in the Parcel constructor.
     */
    private boolean isWatched;

    /**
     * Leaves every string null and every number and flag at its default, for callers that fill the
     * object through setters.
     */
    public Video(){}

    /**
     * Rebuilds a Video from a Parcel by reading values in exactly the order writeToParcel wrote
     * them; reading one field out of place shifts every later value into the wrong field, or
     * breaks once the types stop lining up. A null string written by writeString comes back as
     * null here.
     */
    protected Video(Parcel in) {
        id = in.readString();
        title_es = in.readString();
        title_en = in.readString();
        title_de = in.readString();
        title_it = in.readString();
        title_fr = in.readString();
        description_es = in.readString();
        description_en = in.readString();
        description_de = in.readString();
        description_it = in.readString();
        description_fr = in.readString();
        date = in.readString();
        lengthInSeconds = in.readString();
        keywords = in.readString();
        fourKVideoFilename_es = in.readString();
        fourKVideoFilename_en = in.readString();
        fourKVideoFilename_de = in.readString();
        fourKVideoFilename_it = in.readString();
        fourKVideoFilename_fr = in.readString();
        hiResVideoFilename_es = in.readString();
        hiResVideoFilename_en = in.readString();
        hiResVideoFilename_de = in.readString();
        hiResVideoFilename_it = in.readString();
        hiResVideoFilename_fr = in.readString();
        loResVideoFilename_es = in.readString();
        loResVideoFilename_en = in.readString();
        loResVideoFilename_de = in.readString();
        loResVideoFilename_it = in.readString();
        loResVideoFilename_fr = in.readString();
        videoBaseUrl = in.readString();
        hiResThumbFilename = in.readString();
        loResThumbFilename = in.readString();
        thumbBaseUrl = in.readString();
        // The two ints sit between the thumbBaseUrl string and the brand string, matching
        // writeToParcel; swapping these two reads would put the badge type into videoOrder.
        videoOrder = in.readInt();
        badgeType = in.readInt();
        brand = in.readString();
        hardwareType = in.readString();
        modelName = in.readString();
        contentType = in.readString();
        subscriptionType = in.readString();
        // Longs are read with readLong to match writeLong; reading them with readInt would consume
        // the wrong width and misalign every value after.
        videoUpdatedMillis = in.readLong();
        thumbUpdatedMillis = in.readLong();
        // The boolean travels as a byte: any non-zero byte reads as true, so the 1 written for
        // true comes back true and 0 comes back false.
        isEnabled = in.readByte() != 0;
        thumbLocalBaseUrl = in.readString();
        thumbName = in.readString();
        isWatched = in.readByte() != 0;
    }

    /**
     * Factory the Android framework looks up by this exact name to rebuild Video objects, and
     * arrays of them, from a Parcel.
     */
    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Accessors below do no conversion or validation: each getter returns its field as stored,
     * null included, and each setter overwrites it.
     */
    public String getTitle_Es() {
        return title_es;
    }

    public void setTitle_Es(String title_es) {
        this.title_es = title_es;
    }

    public String getTitle_En() {
        return title_en;
    }

    public void setTitle_En(String title_en) {
        this.title_en = title_en;
    }

    public String getTitle_De() {
        return title_de;
    }

    public void setTitle_De(String title_de) {
        this.title_de = title_de;
    }

    public String getTitle_It() {
        return title_it;
    }

    public void setTitle_It(String title_it) {
        this.title_it = title_it;
    }

    public String getTitle_Fr() {
        return title_fr;
    }

    public void setTitle_Fr(String title_fr) {
        this.title_fr = title_fr;
    }

    public String getDescription_Es() {
        return description_es;
    }

    public void setDescription_Es(String description_es) {
        this.description_es = description_es;
    }

    public String getDescription_En() {
        return description_en;
    }

    public void setDescription_En(String description_en) {
        this.description_en = description_en;
    }

    public String getDescription_De() {
        return description_de;
    }

    public void setDescription_De(String description_de) {
        this.description_de = description_de;
    }

    public String getDescription_It() {
        return description_it;
    }

    public void setDescription_It(String description_it) {
        this.description_it = description_it;
    }

    public String getDescription_Fr() {
        return description_fr;
    }

    public void setDescription_Fr(String description_fr) {
        this.description_fr = description_fr;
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

    public void setLengthInSeconds(String lengthInSeconds) {
        this.lengthInSeconds = lengthInSeconds;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /**
     * Adding a language means adding a field to each quality group plus its accessors, and writing
     * and reading it at the same position in both Parcel methods.
     */
    public String getFourKVideoFilename_Es() {
        return fourKVideoFilename_es;
    }

    public void setFourKVideoFilename_Es(String fourKVideoFilename_es) {
        this.fourKVideoFilename_es = fourKVideoFilename_es;
    }

    public String getFourKVideoFilename_En() {
        return fourKVideoFilename_en;
    }

    public void setFourKVideoFilename_En(String fourKVideoFilename_en) {
        this.fourKVideoFilename_en = fourKVideoFilename_en;
    }

    public String getFourKVideoFilename_De() {
        return fourKVideoFilename_de;
    }

    public void setFourKVideoFilename_De(String fourKVideoFilename_de) {
        this.fourKVideoFilename_de = fourKVideoFilename_de;
    }

    public String getFourKVideoFilename_It() {
        return fourKVideoFilename_it;
    }

    public void setFourKVideoFilename_It(String fourKVideoFilename_it) {
        this.fourKVideoFilename_it = fourKVideoFilename_it;
    }

    public String getFourKVideoFilename_Fr() {
        return fourKVideoFilename_fr;
    }

    public void setFourKVideoFilename_Fr(String fourKVideoFilename_fr) {
        this.fourKVideoFilename_fr = fourKVideoFilename_fr;
    }

    public String getHiResVideoFilename_Es() {
        return hiResVideoFilename_es;
    }

    public void setHiResVideoFilename_Es(String hiResVideoFilename_es) {
        this.hiResVideoFilename_es = hiResVideoFilename_es;
    }

    public String getHiResVideoFilename_En() {
        return hiResVideoFilename_en;
    }

    public void setHiResVideoFilename_En(String hiResVideoFilename_en) {
        this.hiResVideoFilename_en = hiResVideoFilename_en;
    }

    public String getHiResVideoFilename_De() {
        return hiResVideoFilename_de;
    }

    public void setHiResVideoFilename_De(String hiResVideoFilename_de) {
        this.hiResVideoFilename_de = hiResVideoFilename_de;
    }

    public String getHiResVideoFilename_It() {
        return hiResVideoFilename_it;
    }

    public void setHiResVideoFilename_It(String hiResVideoFilename_it) {
        this.hiResVideoFilename_it = hiResVideoFilename_it;
    }

    public String getHiResVideoFilename_Fr() {
        return hiResVideoFilename_fr;
    }

    public void setHiResVideoFilename_Fr(String hiResVideoFilename_fr) {
        this.hiResVideoFilename_fr = hiResVideoFilename_fr;
    }

    public String getLoResVideoFilename_Es() {
        return loResVideoFilename_es;
    }

    public void setLoResVideoFilename_Es(String loResVideoFilename_es) {
        this.loResVideoFilename_es = loResVideoFilename_es;
    }

    public String getLoResVideoFilename_En() {
        return loResVideoFilename_en;
    }

    public void setLoResVideoFilename_En(String loResVideoFilename_en) {
        this.loResVideoFilename_en = loResVideoFilename_en;
    }

    public String getLoResVideoFilename_De() {
        return loResVideoFilename_de;
    }

    public void setLoResVideoFilename_De(String loResVideoFilename_de) {
        this.loResVideoFilename_de = loResVideoFilename_de;
    }

    public String getLoResVideoFilename_It() {
        return loResVideoFilename_it;
    }

    public void setLoResVideoFilename_It(String loResVideoFilename_it) {
        this.loResVideoFilename_it = loResVideoFilename_it;
    }

    public String getLoResVideoFilename_Fr() {
        return loResVideoFilename_fr;
    }

    public void setLoResVideoFilename_Fr(String loResVideoFilename_fr) {
        this.loResVideoFilename_fr = loResVideoFilename_fr;
    }

    public String getVideoBaseUrl() {
        return videoBaseUrl;
    }

    public void setVideoBaseUrl(String videoBaseUrl) {
        this.videoBaseUrl = videoBaseUrl;
    }

    public String getHiResThumbFilename() {
        return hiResThumbFilename;
    }

    public void setHiResThumbFilename(String hiResThumbFilename) {
        this.hiResThumbFilename = hiResThumbFilename;
    }

    public String getLoResThumbFileName() {
        return loResThumbFilename;
    }

    public void setLoResThumbFilename(String loResThumbFilename) {
        this.loResThumbFilename = loResThumbFilename;
    }

    public String getThumbBaseUrl() {
        return thumbBaseUrl;
    }

    public void setThumbBaseUrl(String thumbBaseUrl) {
        this.thumbBaseUrl = thumbBaseUrl;
    }

    /**
     * Ordering value stored as given; no sorting happens in this class.
     */
    public int getVideoOrder() {
        return videoOrder;
    }

    public void setVideoOrder(int videoOrder) {
        this.videoOrder = videoOrder;
    }

    public int getBadgeType() {
        return badgeType;
    }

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
     * The boolean getters are named isIsEnabled and isIsWatched, so callers reach the flags only
     * by those exact names.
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

    public void setIsWatched(boolean isWatched) {
        this.isWatched = isWatched;
    }

    /**
     * Flattens the record in a fixed order: 33 strings, two ints, five strings, two longs, a byte,
     * two strings and a byte. The flags argument is not consulted, since every field is a plain
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title_es);
        dest.writeString(title_en);
        dest.writeString(title_de);
        dest.writeString(title_it);
        dest.writeString(title_fr);
        dest.writeString(description_es);
        dest.writeString(description_en);
        dest.writeString(description_de);
        dest.writeString(description_it);
        dest.writeString(description_fr);
        dest.writeString(date);
        dest.writeString(lengthInSeconds);
        dest.writeString(keywords);
        dest.writeString(fourKVideoFilename_es);
        dest.writeString(fourKVideoFilename_en);
        dest.writeString(fourKVideoFilename_de);
        dest.writeString(fourKVideoFilename_it);
        dest.writeString(fourKVideoFilename_fr);
        dest.writeString(hiResVideoFilename_es);
        dest.writeString(hiResVideoFilename_en);
        dest.writeString(hiResVideoFilename_de);
        dest.writeString(hiResVideoFilename_it);
        dest.writeString(hiResVideoFilename_fr);
        dest.writeString(loResVideoFilename_es);
        dest.writeString(loResVideoFilename_en);
        dest.writeString(loResVideoFilename_de);
        dest.writeString(loResVideoFilename_it);
        dest.writeString(loResVideoFilename_fr);
        dest.writeString(videoBaseUrl);
        dest.writeString(hiResThumbFilename);
        dest.writeString(loResThumbFilename);
        dest.writeString(thumbBaseUrl);
        // Ints and longs are written with their own methods so that each read in the Parcel
        // constructor consumes exactly the same width.
        dest.writeInt(videoOrder);
        dest.writeInt(badgeType);
        dest.writeString(brand);
        dest.writeString(hardwareType);
        dest.writeString(modelName);
        dest.writeString(contentType);
        dest.writeString(subscriptionType);
        dest.writeLong(videoUpdatedMillis);
        dest.writeLong(thumbUpdatedMillis);
        // Each boolean is stored as byte 1 for true or 0 for false; for example, isEnabled true
        // writes 1, which the constructor reads back as 1 != 0, giving true.
        dest.writeByte((byte) (isEnabled ? 1 : 0));
        dest.writeString(thumbLocalBaseUrl);
        dest.writeString(thumbName);
        dest.writeByte((byte) (isWatched ? 1 : 0));
    }

    /**
     * Returns 0 because the Parcel holds no file descriptors, only strings and numbers.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

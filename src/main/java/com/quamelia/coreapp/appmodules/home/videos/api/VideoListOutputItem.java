/*
 * Holds one video entry from the video list response, with Gson mapping each snake_case JSON key
 * to a field through its SerializedName annotation. Every field starts as null, so a key missing
 * from the JSON leaves its getter returning null. Callers must check for null before unboxing the
 * BigDecimal or Boolean values. Video and thumbnail locations are stored as a base URL field plus
 * separate filename fields per resolution, and this class never joins them.
 */
package com.quamelia.coreapp.appmodules.home.videos.api;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * Nautilus Video List Output item
 */
public class VideoListOutputItem {
    @SerializedName("id")
    private String id = null;

    @SerializedName("title")
    private String title = null;

    @SerializedName("description")
    private String description = null;

    /**
     * Kept as the raw string the server sends; no date parsing happens here.
     */
    @SerializedName("date")
    private String date = null;

    /**
     * The length stays a string, so callers must parse it before doing arithmetic; Gson also reads
     * a JSON number into this String field as its text.
     */
    @SerializedName("length_in_seconds")
    private String lengthInSeconds = null;

    @SerializedName("keywords")
    private String keywords = null;

    /**
     * A Java identifier cannot start with a digit, so the JSON key 4k_video_filename maps to a
     * field with a leading underscore, and the accessors drop that underscore.
     */
    @SerializedName("4k_video_filename")
    private String _4kVideoFilename = null;

    @SerializedName("hi_res_video_filename")
    private String hiResVideoFilename = null;

    @SerializedName("lo_res_video_filename")
    private String loResVideoFilename = null;

    /**
     * Base part shared by the three video filename fields; joining base and filename is left to
     * callers.
     */
    @SerializedName("video_base_url")
    private String videoBaseUrl = null;

    @SerializedName("hi_res_thumb_filename")
    private String hiResThumbFilename = null;

    @SerializedName("lo_res_thumb_filename")
    private String loResThumbFilename = null;

    /**
     * Base part shared by the two thumbnail filename fields, stored apart from them like the video
     * URL.
     */
    @SerializedName("thumb_base_url")
    private String thumbBaseUrl = null;

    /**
     * BigDecimal accepts both integer and decimal JSON numbers without losing precision; it stays
     * null when the key is absent.
     */
    @SerializedName("video_order")
    private BigDecimal videoOrder = null;

    /**
     * Numeric badge code from the server; to compare it with the int codes in VideoBadgeTypes it
     * must be null-checked and converted, for example 2 becomes NEW.
     */
    @SerializedName("badge_type")
    private BigDecimal badgeType = null;

    @SerializedName("brand")
    private String brand = null;

    @SerializedName("hardware_type")
    private String hardwareType = null;

    @SerializedName("model_name")
    private String modelName = null;

    @SerializedName("content_type")
    private String contentType = null;

    @SerializedName("subscription_type")
    private String subscriptionType = null;

    /**
     * Change time in milliseconds as an exact BigDecimal; thumb_updated_millis below uses the same
     * unit and type.
     */
    @SerializedName("video_updated_millis")
    private BigDecimal videoUpdatedMillis = null;

    @SerializedName("thumb_updated_millis")
    private BigDecimal thumbUpdatedMillis = null;

    /**
     * Boxed Boolean with three states: true, false, or null when the key is missing, and unboxing
     * a null throws a NullPointerException.
     */
    @SerializedName("is_enabled")
    private Boolean isEnabled = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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
     * The accessors omit the underscore, so callers see the property as 4kVideoFilename.
     */
    public String get4kVideoFilename() {
        return _4kVideoFilename;
    }

    public void set4kVideoFilename(String _4kVideoFilename) {
        this._4kVideoFilename = _4kVideoFilename;
    }

    public String getHiResVideoFilename() {
        return hiResVideoFilename;
    }

    public void setHiResVideoFilename(String hiResVideoFilename) {
        this.hiResVideoFilename = hiResVideoFilename;
    }

    public String getLoResVideoFilename() {
        return loResVideoFilename;
    }

    public void setLoResVideoFilename(String loResVideoFilename) {
        this.loResVideoFilename = loResVideoFilename;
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

    public String getLoResThumbFilename() {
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

    public BigDecimal getVideoOrder() {
        return videoOrder;
    }

    public void setVideoOrder(BigDecimal videoOrder) {
        this.videoOrder = videoOrder;
    }

    public BigDecimal getBadgeType() {
        return badgeType;
    }

    public void setBadgeType(BigDecimal badgeType) {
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

    public BigDecimal getVideoUpdatedMillis() {
        return videoUpdatedMillis;
    }

    public void setVideoUpdatedMillis(BigDecimal videoUpdatedMillis) {
        this.videoUpdatedMillis = videoUpdatedMillis;
    }

    public BigDecimal getThumbUpdatedMillis() {
        return thumbUpdatedMillis;
    }

    public void setThumbUpdatedMillis(BigDecimal thumbUpdatedMillis) {
        this.thumbUpdatedMillis = thumbUpdatedMillis;
    }

    /**
     * Returns the boxed value, so a missing is_enabled key gives null rather than false.
     */
    public Boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }
}

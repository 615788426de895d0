/*
 * Holds the data for one workout entry: two names, two video URL strings, a legend text and an
 * Android drawable resource id, all set by the one constructor. Each string field except the
 * simple name can be replaced later through a setter; the simple name only has a getter, and the
 * image id is final.
 */
package com.quamelia.coreapp.domain.dto;

import android.support.annotation.DrawableRes;

public class ObjLearnWorkout {
    private String mWorkoutName;
    private String mSimpleWorkoutName;
    private String mVideoUrl;
    private String mStaticVideoUrl;
    private String mLegend;

    /**
     * Must be a drawable resource id, as the annotation tells lint; being final with no setter,
     * the value given at construction stays for the object's whole life.
     */
    @DrawableRes
    private final int programImg;

    public ObjLearnWorkout(String workoutName, String simpleWorkoutName, String videoUrl, String staticVideoUrl, String legend, @DrawableRes int programImg){
        mWorkoutName = workoutName;
        mSimpleWorkoutName = simpleWorkoutName;
        mVideoUrl = videoUrl;
        mStaticVideoUrl = staticVideoUrl;
        mLegend = legend;
        this.programImg = programImg;
    }

    public String getStaticVideoUrl() {
        return mStaticVideoUrl;
    }


    public void setStaticVideoUrl(String mStaticVideoUrl) {
        this.mStaticVideoUrl = mStaticVideoUrl;
    }

    public String getmWorkoutName() {
        return mWorkoutName;
    }

    public void setmWorkoutName(String mWorkoutName) {
        this.mWorkoutName = mWorkoutName;
    }

    public String getmVideoUrl() {
        return mVideoUrl;
    }

    public void setmVideoUrl(String mVideoUrl) {
        this.mVideoUrl = mVideoUrl;
    }

    public String getmLegend() {
        return mLegend;
    }

    public void setmLegend(String mLegend) {
        this.mLegend = mLegend;
    }

    public String getSimpleWorkoutName() { return mSimpleWorkoutName; }

    public int getProgramImg() {
        return programImg;
    }
}

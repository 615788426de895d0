/*
 * Holds one achievement row's values, all final: the date text and title that are shown, a
 * drawable resource id, and a long passed as diffInDays that getLongDate returns unchanged.
 */
package com.quamelia.coreapp.appmodules.home.achievements.adapter;

import android.support.annotation.DrawableRes;

public class RowItem {
    private final String mDateText;
    private final String mTitle;
    @DrawableRes
    private final int mImageId;
    private final long mDate;

    public RowItem(String dateText, String title, int imageId, long diffInDays) {
        mDateText = dateText;
        mTitle = title;
        mImageId = imageId;
        mDate = diffInDays;
    }

    public String getStringDate() {
        return mDateText;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getImageId() {
        return mImageId;
    }

    public long getLongDate() {
        return mDate;
    }
}

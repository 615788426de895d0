/*
 * Holds one immutable records row: a string resource id for the title, the value's display text,
 * and a color resource id that the adapter resolves for the title text.
 */
package com.quamelia.coreapp.appmodules.home.records.adapter;

public class RecordRowItem {
    private final int mTitle;
    private final String mRowValue;
    private final int mTitleColor;


    public RecordRowItem(int title, String rowValue, int titleColor) {
        mTitle = title;
        mRowValue = rowValue;
        mTitleColor = titleColor;
    }

    public int getTitle() {
        return mTitle;
    }

    public String getRowValue() {
        return mRowValue;
    }

    public int getTitleColor() {
        return mTitleColor;
    }
}

// Stand-in for play-services-fitness's Value: one field's value in a DataPoint.
package com.google.android.gms.fitness.data;

public final class Value {

    private final int mFormat;
    private boolean mSet;
    private float mValue;

    Value(int format) {
        mFormat = format;
    }

    public int getFormat() {
        return mFormat;
    }

    public boolean isSet() {
        return mSet;
    }

    public void setFloat(float value) {
        if (mFormat != Field.FORMAT_FLOAT) {
            throw new IllegalStateException("Value is not in float format");
        }
        mValue = value;
        mSet = true;
    }

    public float asFloat() {
        if (mFormat != Field.FORMAT_FLOAT) {
            throw new IllegalStateException("Value is not in float format");
        }
        return mValue;
    }
}

// Stand-in for play-services-fitness's Value: one field's value in a DataPoint.
package com.google.android.gms.fitness.data;

/**
 * A field's value, held as a float: setFloat and asFloat both throw unless the format is float.
 */
public final class Value {

    private final int mFormat;
    private float mValue;

    Value(int format) {
        mFormat = format;
    }

    public int getFormat() {
        return mFormat;
    }

    public void setFloat(float value) {
        if (mFormat != Field.FORMAT_FLOAT) {
            throw new IllegalStateException("Value is not in float format");
        }
        mValue = value;
    }

    public float asFloat() {
        if (mFormat != Field.FORMAT_FLOAT) {
            throw new IllegalStateException("Value is not in float format");
        }
        return mValue;
    }
}

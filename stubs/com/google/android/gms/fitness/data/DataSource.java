// Stand-in for play-services-fitness's DataSource and its Builder: who produced a DataSet.
package com.google.android.gms.fitness.data;

import android.content.Context;

public final class DataSource {

    public static final int TYPE_RAW = 0;
    public static final int TYPE_DERIVED = 1;

    private final DataType mDataType;
    private final String mName;
    private final int mType;

    private DataSource(Builder builder) {
        mDataType = builder.mDataType;
        mName = builder.mName;
        mType = builder.mType;
    }

    public DataType getDataType() {
        return mDataType;
    }

    public String getName() {
        return mName;
    }

    public int getType() {
        return mType;
    }

    public static final class Builder {

        private DataType mDataType;
        private String mName = "";
        private int mType = -1;

        /** The data source belongs to the app that inserts it; nothing reads it back here. */
        public Builder setAppPackageName(Context context) {
            // Ignores the context, so the source names no app; Google Fit's builder records the
            // context's package name as the source's application.
            return this;
        }

        public Builder setDataType(DataType dataType) {
            mDataType = dataType;
            return this;
        }

        public Builder setName(String name) {
            mName = name;
            return this;
        }

        public Builder setType(int type) {
            mType = type;
            return this;
        }

        public DataSource build() {
            if (mDataType == null) {
                throw new IllegalStateException("Must set data type");
            }
            if (mType < 0) {
                throw new IllegalStateException("Must set data source type");
            }
            return new DataSource(this);
        }
    }
}

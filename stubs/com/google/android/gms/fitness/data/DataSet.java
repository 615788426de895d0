// Stand-in for play-services-fitness's DataSet: the DataPoints of one DataSource.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataSet {

    private final DataSource mDataSource;
    private final List<DataPoint> mDataPoints = new ArrayList<>();

    private DataSet(DataSource dataSource) {
        mDataSource = dataSource;
    }

    public static DataSet create(DataSource dataSource) {
        if (dataSource == null) {
            throw new NullPointerException("DataSource should be specified");
        }
        return new DataSet(dataSource);
    }

    public DataPoint createDataPoint() {
        return new DataPoint(mDataSource);
    }

    public void add(DataPoint dataPoint) {
        // Sources match here only by reference, and the point's timestamp goes unchecked; Google
        // Fit compares stream identifiers and validates the point.
        if (dataPoint.getDataSource() != mDataSource) {
            throw new IllegalArgumentException("DataPoint does not match the DataSet's source");
        }
        mDataPoints.add(dataPoint);
    }

    public DataSource getDataSource() {
        return mDataSource;
    }

    public DataType getDataType() {
        return mDataSource.getDataType();
    }

    public List<DataPoint> getDataPoints() {
        return Collections.unmodifiableList(mDataPoints);
    }
}

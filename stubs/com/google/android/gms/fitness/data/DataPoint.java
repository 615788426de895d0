// Stand-in for play-services-fitness's DataPoint: the values of a DataType over a time interval.
package com.google.android.gms.fitness.data;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Keeps one Value per field of its source's data type, in the type's field order, and its interval
 * in nanoseconds. getValue finds a field's Value by that order and throws IllegalArgumentException
 * for a field the type lacks.
 */
public final class DataPoint {

    private final DataSource mDataSource;
    private final Value[] mValues;
    private long mStartNanos;
    private long mEndNanos;

    DataPoint(DataSource dataSource) {
        mDataSource = dataSource;
        List<Field> fields = dataSource.getDataType().getFields();
        mValues = new Value[fields.size()];
        for (int i = 0; i < mValues.length; i++) {
            mValues[i] = new Value(fields.get(i).getFormat());
        }
    }

    public DataPoint setTimeInterval(long startTime, long endTime, TimeUnit timeUnit) {
        mStartNanos = timeUnit.toNanos(startTime);
        mEndNanos = timeUnit.toNanos(endTime);
        return this;
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(mStartNanos, TimeUnit.NANOSECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(mEndNanos, TimeUnit.NANOSECONDS);
    }

    public DataSource getDataSource() {
        return mDataSource;
    }

    public DataType getDataType() {
        return mDataSource.getDataType();
    }

    public Value getValue(Field field) {
        int index = getDataType().getFields().indexOf(field);
        if (index < 0) {
            throw new IllegalArgumentException(field + " not a field of " + getDataType());
        }
        return mValues[index];
    }
}

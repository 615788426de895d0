// Stand-in for play-services-fitness's DataType: a named kind of fitness data and its fields.
package com.google.android.gms.fitness.data;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DataType {

    public static final DataType TYPE_CALORIES_EXPENDED =
            new DataType("com.google.calories.expended", Field.FIELD_CALORIES);
    public static final DataType TYPE_HEART_RATE_BPM =
            new DataType("com.google.heart_rate.bpm", Field.FIELD_BPM);
    public static final DataType TYPE_CYCLING_WHEEL_RPM =
            new DataType("com.google.cycling.wheel_revolution.rpm", Field.FIELD_RPM);

    private final String mName;
    private final List<Field> mFields;

    private DataType(String name, Field... fields) {
        mName = name;
        mFields = Collections.unmodifiableList(Arrays.asList(fields));
    }

    public String getName() {
        return mName;
    }

    public List<Field> getFields() {
        return mFields;
    }

    @Override
    public String toString() {
        // Only the name here, where Google Fit's DataType wraps the name and its fields.
        return mName;
    }
}

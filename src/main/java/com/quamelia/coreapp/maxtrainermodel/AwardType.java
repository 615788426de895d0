package com.quamelia.coreapp.maxtrainermodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A kind of award; its name is an AwardTypeEnum constant's string form.
 */
@DatabaseTable(tableName = "award_type")
public class AwardType {

    public static final String ID_FIELD_NAME = "id";
    public static final String NAME = "name";

    @DatabaseField(columnName = ID_FIELD_NAME, generatedId = true)
    private int mId;

    @DatabaseField(columnName = NAME)
    private String mName;

    public AwardType() {
        //empty constructor for ormlite
    }

    public String getmName() {
        return mName;
    }
}

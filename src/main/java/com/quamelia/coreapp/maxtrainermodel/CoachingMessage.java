/*
 * Stores one coaching message: its text and the CoachingMsgType that says when it applies. Each
 * row gets a generated id, which ActiveCoachingMessage uses to point at it.
 */
package com.quamelia.coreapp.maxtrainermodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "coaching_message")
public class CoachingMessage{
    public static final String ID_FIELD_NAME = "id";
    public static final String MESSAGE = "message";
    public static final String COACHING_MSG_TYPE = "coaching_msg_type";


    @DatabaseField(columnName = ID_FIELD_NAME, generatedId = true)
    private int mId;

    @DatabaseField(columnName = MESSAGE)
    private String mMessage;

    /**
     * ORMLite's default enum handling stores the constant's name, so renaming a CoachingMsgType
     * constant leaves existing rows unreadable as that type.
     */
    @DatabaseField(columnName = COACHING_MSG_TYPE)
    private CoachingMsgType mCoachingMsgType;

    /**
     * Needed by ORMLite to build instances when reading rows.
     */
    public CoachingMessage(){

    }

    public int getmId() {
        return mId;
    }

    public String getmMessage() {
        return mMessage;
    }

    public CoachingMsgType getmCoachingMsgType() {
        return mCoachingMsgType;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public void setmMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public void setmCoachingMsgType(CoachingMsgType mCoachingMsgType) {
        this.mCoachingMsgType = mCoachingMsgType;
    }
}

/*
 * Holds which coaching message is currently active, as a table row that points to a
 * coaching_message row by its id.
 */
package com.quamelia.coreapp.maxtrainermodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "active_coaching_message")
public class ActiveCoachingMessage {

    public static final String ID_FIELD_NAME = "id";
    public static final String COACHING_MESSAGE = "coaching_message";

    @DatabaseField(columnName = ID_FIELD_NAME, generatedId = true)
    private int mId;

    /**
     * On create, ORMLite first inserts a CoachingMessage that has no id yet; on query, it loads
     * the whole referenced message rather than only its id.
     */
    @DatabaseField(columnName = COACHING_MESSAGE, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private CoachingMessage mCoachingMessage;

    /**
     * ORMLite builds rows through this no-argument constructor.
     */
    public ActiveCoachingMessage(){

    }

    public int getmId() {
        return mId;
    }

    public CoachingMessage getmCoachingMessage() {
        return mCoachingMessage;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public void setmCoachingMessage(CoachingMessage mCoachingMessage) {
        this.mCoachingMessage = mCoachingMessage;
    }
}

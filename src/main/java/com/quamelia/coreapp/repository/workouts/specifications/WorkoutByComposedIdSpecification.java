/*
 * Looks up one workout by matching its record id, the user's index and all six console timestamp
 * fields exactly, so the record id alone never decides the match.
 */
package com.quamelia.coreapp.repository.workouts.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.Realm;

/**
 * Returns the workout matching the given record id, user number and console date.
 */
public class WorkoutByComposedIdSpecification implements RealmWorkoutSpecification.UniqueResult {

    private int mRecordId;
    private int mUserNumber;
    private int mOriginalYear;
    private int mOriginalMonth;
    private int mOriginalDay;
    private int mOriginalHour;
    private int mOriginalMinute;
    private int mOriginalSecond;

    /**
     * Each argument is stored for the field it maps to in the query below, so swapping two of
     * them, such as hour and minute, would change which workout matches.
     */
    public WorkoutByComposedIdSpecification(int recordID, int userNumber, int year, int month, int day,
                                            int hour, int minute, int second) {
        mRecordId = recordID;
        mUserNumber = userNumber;
        mOriginalYear = year;
        mOriginalMonth = month;
        mOriginalDay = day;
        mOriginalHour = hour;
        mOriginalMinute = minute ;
        mOriginalSecond = second;
    }

    @Override
    public RealmWorkout toUniqueResult(Realm realm) {
        // All conditions must hold together, and findFirst gives null when nothing matches or the
        // first hit when several do. user.index is read through the linked user object, which
        // tells apart workouts of different users that share an id and a console time.
        return realm.where(RealmWorkout.class)
                    .equalTo("recordID", mRecordId)
                    .equalTo("secondsFromConsole", mOriginalSecond)
                    .equalTo("minutesFromConsole", mOriginalMinute)
                    .equalTo("hoursFromConsole", mOriginalHour)
                    .equalTo("dayFromConsole", mOriginalDay)
                    .equalTo("monthFromConsole", mOriginalMonth)
                    .equalTo("yearFromConsole", mOriginalYear)
                    .equalTo("user.index", mUserNumber)
                    .findFirst();
    }

}

/*
 * Kinds of coaching message, each tied to a fixed int code. toInt and equalsCode go from a
 * constant to its code, and getCoachingMsgType goes back by testing each constant's code in turn.
 */
package com.quamelia.coreapp.maxtrainermodel;

public enum CoachingMsgType {
    /**
     * Codes run 0 to 7 in declaration order, so each code equals the ordinal. A new constant also
     * needs its own branch in getCoachingMsgType, or its code falls to the last branch.
     */
    NO_WORKOUTS_IN_FIVE_DAYS(0),
    THREE_TIME_WORKOUTS_ROW(1),
    THREE_DISTANCE_WORKOUTS_ROW_MILES(2),
    THREE_DISTANCE_WORKOUTS_ROW_KM(3),
    ENCOURAGE_INTERVAL_WORKOUT(4),
    ENCOURAGE_CALORIE_WORKOUT(5),
    ENCOURAGE_TIME_WORKOUT(6),
    ENCOURAGE_DISTANCE_WORKOUT(7);

    private final int mCode;

    //Please give this a number and then increment.
    public static final int COACHING_MESSAGES_VERSION = 1;

    CoachingMsgType(int val){
        this.mCode = val;
    }

    /**
     * Compares only the raw code; for example, THREE_TIME_WORKOUTS_ROW.equalsCode(1) is true and
     * equalsCode(2) is false.
     */
    public boolean equalsCode(int b){
        return (b==mCode);
    }

    public int toInt(){
        return mCode;
    }

    // Unknown codes fall back to ENCOURAGE_DISTANCE_WORKOUT
    public static CoachingMsgType getCoachingMsgType(int coachingMsgInt){
        if(NO_WORKOUTS_IN_FIVE_DAYS.toInt() == coachingMsgInt){
            return NO_WORKOUTS_IN_FIVE_DAYS;
        }
        else if(THREE_TIME_WORKOUTS_ROW.toInt() == coachingMsgInt){
            return THREE_TIME_WORKOUTS_ROW;
        }
        else if(THREE_DISTANCE_WORKOUTS_ROW_MILES.toInt() == coachingMsgInt){
            return THREE_DISTANCE_WORKOUTS_ROW_MILES;
        }
        else if(THREE_DISTANCE_WORKOUTS_ROW_KM.toInt() == coachingMsgInt){
            return THREE_DISTANCE_WORKOUTS_ROW_KM;
        }
        else if(ENCOURAGE_INTERVAL_WORKOUT.toInt() == coachingMsgInt){
            return ENCOURAGE_INTERVAL_WORKOUT;
        }
        else if(ENCOURAGE_CALORIE_WORKOUT.toInt() == coachingMsgInt){
            return ENCOURAGE_CALORIE_WORKOUT;
        }
        else if(ENCOURAGE_TIME_WORKOUT.toInt() == coachingMsgInt){
            return ENCOURAGE_TIME_WORKOUT;
        }
        else
        {
            // Code 7 lands here as a real match, and so does any code outside 0 to 6, such as 42
            // or -1.
            return ENCOURAGE_DISTANCE_WORKOUT;
        }
    }
}

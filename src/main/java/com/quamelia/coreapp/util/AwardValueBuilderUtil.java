/*
 * Maps an award type code to localized text: one method gives the award's completion label and the
 * other its interval detail label. Both compare the code against the type values of four
 * AwardTypeEnum constants in the same order, and any other code falls back to an empty string.
 */
package com.quamelia.coreapp.util;

import android.content.Context;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.awards.AwardTypeEnum;

public class AwardValueBuilderUtil {

    /**
     * Returns the completion string for the first matching constant; for example, the seven-minute
     * constant's type yields awards_seven_minutes_completed.
     */
    public static String getAwardsValue(Context context, int type){

        if(type==AwardTypeEnum.SEVEN_MIN_WORKOUT_COMPLETED.getType()){
            return context.getString(R.string.awards_seven_minutes_completed);
        }
        else if(type==AwardTypeEnum.FOURTEEN_MIN_WORKOUT_COMPLETED.getType()){
            return context.getString(R.string.awards_fourteen_minutes_completed);
        }else if(type==AwardTypeEnum.FIFTEEN_MIN_WORKOUT_COMPLETED.getType()){
            return context.getString(R.string.awards_fifteen_minutes_completed);
        }else if(type==AwardTypeEnum.TWENTY_ONE_MIN_WORKOUT_COMPLETED.getType()){
            return context.getString(R.string.awards_twenty_one_minutes_completed);
        }else {
            return "";
        }
    }

    /**
     * Mirrors getAwardsValue branch for branch, so a new award type needs a case added in both
     * methods.
     */
    public static String getAwardDetailItemValue(Context context, int type){
        if(type==AwardTypeEnum.SEVEN_MIN_WORKOUT_COMPLETED.getType()){
            return context.getString(R.string.awards_seven_min_interval);
        }
        else if(type==AwardTypeEnum.FOURTEEN_MIN_WORKOUT_COMPLETED.getType()){
            return context.getString(R.string.awards_fourteen_min_interval);
        }else if(type==AwardTypeEnum.FIFTEEN_MIN_WORKOUT_COMPLETED.getType()){
            return context.getString(R.string.awards_fifteen_min_interval);
        }else if(type==AwardTypeEnum.TWENTY_ONE_MIN_WORKOUT_COMPLETED.getType()){
            return context.getString(R.string.awards_twenty_one_min_interval);
        }else {
            return "";
        }
    }
}

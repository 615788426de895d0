/*
 * Turns an award into display text for the awards screens. Each text method branches on the
 * award's numeric type code, compares it with the AwardTypeEnum codes and reads localized strings
 * from the context. Codes not handled in a chain fall through to AwardValueBuilderUtil, so the
 * chains only cover the types whose text is built here. The detail text also pulls figures from
 * the award's workout or its times value, and the week count is read from stored weeks through the
 * week repository.
 */
package com.quamelia.coreapp.appmodules.awards.mainsection.adapters;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.awards.AwardTypeEnum;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.utils.WorkoutUtil;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.week.specifications.WeekByDateAndInitialDayTypeSpecification;
import com.quamelia.coreapp.util.AwardValueBuilderUtil;

import org.joda.time.DateTime;

public class AwardValueBuilder
{
    private Context mContext;
    private SharedPreferences mPreferences;
    /**
     * Source of stored weeks, queried by date and initial-day type when counting a week's
     * workouts.
     */
    private Repository<Week> mWeekRepository;

    public AwardValueBuilder(Context context, SharedPreferences preferences, Repository<Week> weekRepository)
    {
        mContext = context;
        mPreferences = preferences;
        mWeekRepository = weekRepository;
    }

    /**
     * Returns the short label for an award: each type code handled here maps to one fixed string
     * resource, so the label never carries a figure. Any other code is resolved by
     * AwardValueBuilderUtil.
     */
    public String getAwardValue(Award award)
    {
        if (award.getType().getType() == AwardTypeEnum.MOST_CALORIES_PER_WORKOUT.getType())
        {
            return mContext.getString(R.string.awards_cal);
        }
        else if (award.getType().getType() == AwardTypeEnum.HIGHEST_AVG_CALORIE_PER_WORKOUT.getType())
        {
            return mContext.getString(R.string.awards_cal_avg);
        }
        else if (award.getType().getType() == AwardTypeEnum.HIGHEST_RESISTANCE_PER_WORKOUT.getType())
        {
            return mContext.getString(R.string.awards_resistance);
        }
        else if (award.getType().getType() == AwardTypeEnum.THREE_OR_MORE_WORKOUTS_IN_A_WEEK.getType())
        {
            return mContext.getString(R.string.awards_three_times);
        }
        else if (award.getType().getType() == AwardTypeEnum.MOST_WORKOUTS_WEEK.getType())
        {
            return mContext.getString(R.string.awards_most);
        }
        else if (award.getType().getType() == AwardTypeEnum.FIRST_WORKOUT.getType())
        {
            return mContext.getString(R.string.awards_first);
        }
        else if (award.getType().getType() == AwardTypeEnum.BEST_WORKOUT.getType())
        {
            return mContext.getString(R.string.awards_best);
        }
        return AwardValueBuilderUtil.getAwardsValue(mContext, award.getType().getType());
    }

    /**
     * Builds the detail line by joining a figure with a resource string. For example, a
     * MOST_CALORIES_PER_WORKOUT award whose workout has 350 calories yields "350" followed by the
     * awards_calories_burned text. BEST_WORKOUT has no branch here, so it reaches the fallback at
     * the end.
     */
    public String getAwardDetailItemValue(Award award)
    {
        StringBuilder stringBuilder = new StringBuilder();
        if (award.getType().getType() == AwardTypeEnum.MOST_CALORIES_PER_WORKOUT.getType())
        {
            return stringBuilder
                    .append(award.getWorkout().getCalories())
                    .append(mContext.getString(R.string.awards_calories_burned))
                    .toString();
        }

        else if (award.getType().getType() == AwardTypeEnum.HIGHEST_AVG_CALORIE_PER_WORKOUT.getType())
        {
            // The average figure is formatted by WorkoutUtil from the workout and the shared
            // preferences, and the unit label is appended after it.
            return stringBuilder
                    .append(WorkoutUtil.getAvgCalorieBurnByConsoleTypeAsString(mPreferences, award.getWorkout(), true))
                    .append(mContext.getString(R.string.awards_calories_min))
                    .toString();
        }
        else if (award.getType().getType() == AwardTypeEnum.HIGHEST_RESISTANCE_PER_WORKOUT.getType())
        {
            // Here the label comes first and the workout's average resistance follows it, the
            // reverse of the other branches.
            return stringBuilder
                    .append(mContext.getString(R.string.awards_resistance_level))
                    .append(award.getWorkout().getAvgResistance())
                    .toString();
        }
        else if (award.getType().getType() == AwardTypeEnum.THREE_OR_MORE_WORKOUTS_IN_A_WEEK.getType()
                || award.getType().getType() == AwardTypeEnum.MOST_WORKOUTS_WEEK.getType())
        {
            return stringBuilder
                    .append(award.getTimesValue())
                    .append(mContext.getString(R.string.awards_times_label))
                    .toString();
        }
        else if (award.getType().getType() == AwardTypeEnum.FIRST_WORKOUT.getType())
        {
            // The first-workout text uses no workout figure, only the fixed string.
            return stringBuilder
                    .append(mContext.getString(R.string.awards_first))
                    .toString();
        }

        // Reached by every type code not matched above, including BEST_WORKOUT.
        return AwardValueBuilderUtil.getAwardDetailItemValue(mContext, award.getType().getType());
    }

    /**
     * Counts workouts in the week that holds the given date, where the week boundaries depend on
     * the initial-day type. The total comes from the first stored week matching both values.
     */
    public int getAmountWorkoutsInWeek(DateTime date, int weekDayInitialType)
    {
        WeekByDateAndInitialDayTypeSpecification weekByDateAndInitialDaySpecification = new WeekByDateAndInitialDayTypeSpecification(date, weekDayInitialType);
        Week week = mWeekRepository.queryForFirst(weekByDateAndInitialDaySpecification);

        return week.getTotalWorkouts();
    }
}

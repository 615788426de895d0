/*
 * Fills the header row of the award detail list from one Award. addHeaderRow is the entry point.
 * It sets the icon from the type's popover image name, then colours and shows or hides the
 * dividers, writes the description and the date, and finally sets the value text, each step
 * branching on the award's numeric type code. The date formatter is built once per builder in the
 * default locale's short date style. The InitialDay given at construction decides where a weekly
 * award's week starts and which awards count toward the best-workout total.
 */
package com.quamelia.coreapp.appmodules.awards.mainsection.adapters.detail;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.awards.AwardTypeEnum;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.utils.AwardsUtil;
import com.quamelia.coreapp.domain.utils.WorkoutUtil;
import com.quamelia.coreapp.util.DateUtil;
import com.quamelia.coreapp.util.ResourcesUtil;

import java.util.List;
import java.util.Locale;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class AwardDetailHeaderBuilder
{
    /**
     * Fixed for the builder's lifetime, so every row it fills uses the same week start.
     */
    private final InitialDay mInitialDay;
    private DateTimeFormatter mDateTimeFormatter;
    private Context mContext;
    private SharedPreferences mPreferences;

    public AwardDetailHeaderBuilder(Context context,
                                    SharedPreferences preferences,
                                    InitialDay initialDay)
    {
        mContext = context;
        mPreferences = preferences;
        mInitialDay = initialDay;
        mDateTimeFormatter = DateTimeFormat.shortDate().withLocale(Locale.getDefault());
    }

    public void addHeaderRow(AwardDetailHeaderViewHolder holder, Award award)
    {
        AwardType awardType = award.getType();
        // The popover image name is resolved to a drawable resource id at bind time, so the name
        // must match an existing drawable.
        holder.mImgViewAwardIcon.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), ResourcesUtil.getDrawableResourceId(award.getType().getPopoverImage(), mContext), null));
        addHeaderDividers(holder, awardType);
        setAwardDescription(holder, award);
        setHeaderDateValue(holder, award);
        setHeaderValue(holder, award);
    }

    private void setHeaderDateValue(AwardDetailHeaderViewHolder holder, Award award)
    {
        // Weekly awards show the start of their week; all others show the date of the workout that
        // earned them.
        if (AwardsUtil.isWeeklyAward(award))
        {
            setWeeklyAwardDate(holder, award);
        }
        else
        {
            holder.mTxtViewAwardDate.setText(mDateTimeFormatter.print(award.getWorkout().getDate()));
        }
    }

    private void setWeeklyAwardDate(AwardDetailHeaderViewHolder holder, Award award)
    {
        // Shows the week-of label followed by the first day of the week that holds the award date,
        // counted from the configured initial day.
        holder
                .mTxtViewAwardDate
                .setText(
                        new StringBuilder()
                                .append(mContext.getString(R.string.award_detail_week_of))
                                .append(mDateTimeFormatter.print(DateUtil.getFirstDayOfWeek(award.getAwardDate(), mInitialDay.getType()))));
    }

    private void setHeaderValue(AwardDetailHeaderViewHolder holder, Award award)
    {
        if (award.getType().getType() == AwardTypeEnum.MOST_CALORIES_PER_WORKOUT.getType())
        {
            setCalorieValue(holder, award, award.getType());
        }
        else
        {
            // Only the most-calories type shows a value; every other type hides the view.
            // setCalorieValue makes it visible again, so each bind sets the view's visibility
            // explicitly.
            holder.mTxtViewAwardValue.setVisibility(View.GONE);
        }
    }

    private void addHeaderDividers(AwardDetailHeaderViewHolder holder, AwardType awardType)
    {
        // Both dividers are optional in the holder, so they are coloured only when the layout has
        // both of them.
        if (holder.mHeaderDividerTop != null
                && holder.mHeaderDividerBottom != null)
        {
            // Color.parseColor throws IllegalArgumentException if the type's hex code is not a
            // valid colour string.
            holder.mHeaderDividerTop.setBackgroundColor(Color.parseColor(awardType.getHexColorCode()));
            holder.mHeaderDividerBottom.setBackgroundColor(Color.parseColor(awardType.getHexColorCode()));
        }

        // On phones the bottom divider is hidden for first-workout and best-workout awards;
        // tablets keep it.
        if ((awardType.getType() == AwardTypeEnum.FIRST_WORKOUT.getType()
                || awardType.getType() == AwardTypeEnum.BEST_WORKOUT.getType())
                && holder.mHeaderDividerBottom != null
                && !(mContext.getResources().getBoolean(R.bool.is_tablet)))
        {
            holder.mHeaderDividerBottom.setVisibility(View.GONE);
        }
        else if (holder.mHeaderDividerBottom != null)
        {
            holder.mHeaderDividerBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the description from the type's popover title resource key, adding a figure for the
     * types that have one.
     */
    private void setAwardDescription(AwardDetailHeaderViewHolder holder, Award award)
    {
        if (award.getType().getType() == AwardTypeEnum.MOST_CALORIES_PER_WORKOUT.getType())
        {
            setAwardDescription(holder, award.getType().getPopoverTitle(), String.valueOf(award.getWorkout().getCalories()));
        }
        else if (award.getType().getType() == AwardTypeEnum.HIGHEST_AVG_CALORIE_PER_WORKOUT.getType())
        {
            setAwardDescription(holder, award.getType().getPopoverTitle(), WorkoutUtil.getAvgCalorieBurnByConsoleTypeAsString(mPreferences, award.getWorkout(), true));
        }
        else if (award.getType().getType() == AwardTypeEnum.HIGHEST_RESISTANCE_PER_WORKOUT.getType())
        {
            setAwardDescription(holder, award.getType().getPopoverTitle(), String.valueOf(award.getWorkout().getAvgResistance()));
        }
        else if (award.getType().getType() == AwardTypeEnum.MOST_WORKOUTS_WEEK.getType())
        {
            setAwardDescription(holder, award.getType().getPopoverTitle(), String.valueOf(award.getTimesValue()));
        }
        else if (award.getType().getType() == AwardTypeEnum.BEST_WORKOUT.getType())
        {
            // The best-workout text appends a count of the workout's other awards to the title.
            StringBuilder stringBuilder = new StringBuilder();
            holder
                    .mTxtViewAwardDescription
                    .setText(
                            stringBuilder
                                    .append(ResourcesUtil.getStringByKey(award.getType().getPopoverTitle(), mContext))
                                    .append(" ")
                                    .append(mContext.getString(R.string.awards, getAwardsAmountWithoutBestWorkout(award.getWorkout().getAwardsList(), mInitialDay))));
        }
        else
        {
            holder.mTxtViewAwardDescription.setText(ResourcesUtil.getStringByKey(award.getType().getPopoverTitle(), mContext));
        }
    }

    /**
     * Counts the awards that are not BEST_WORKOUT and whose initial-day type matches the given one
     * or equals 3. For example, a list holding BEST_WORKOUT, MOST_CALORIES with a matching initial
     * day, HIGHEST_RESISTANCE with initial day 3, and MOST_WORKOUTS_WEEK with another initial day
     * gives 2. An empty list gives 0.
     */
    public static int getAwardsAmountWithoutBestWorkout(List<Award> awards, InitialDay initialDay)
    {
        int validAwards = 0;
        for (Award award : awards)
        {
            if (award.getType().getType() != AwardTypeEnum.BEST_WORKOUT.getType()
                    && (award.getInitialDay().getType() == initialDay.getType()
                    || award.getInitialDay().getType() == 3))
            {
                validAwards++;
            }
        }
        return validAwards;
    }

    /**
     * Joins the resolved title and the value with one space, for example a title followed by "
     * 420".
     */
    private void setAwardDescription(AwardDetailHeaderViewHolder holder, String stringResource, String value)
    {
        StringBuilder stringBuilder = new StringBuilder();

        holder
                .mTxtViewAwardDescription
                .setText(
                        stringBuilder
                                .append(ResourcesUtil.getStringByKey(stringResource, mContext))
                                .append(" ")
                                .append(value));
    }

    /**
     * Makes the value view visible before writing to it, which undoes the hiding done in
     * setHeaderValue.
     */
    private void setCalorieValue(AwardDetailHeaderViewHolder holder, Award award, AwardType awardType)
    {
        StringBuilder stringBuilder = new StringBuilder();
        holder.mTxtViewAwardValue.setVisibility(View.VISIBLE);
        if (awardType.getType() == AwardTypeEnum.MOST_CALORIES_PER_WORKOUT.getType())
        {
            // For most-calories awards the value is the workout's calories as plain digits, with
            // no unit.
            holder
                    .mTxtViewAwardValue
                    .setText(stringBuilder
                            .append(award.getWorkout().getCalories())
                            .toString());
        }
        else
        {
            holder
                    .mTxtViewAwardValue
                    .setText(stringBuilder
                            .append(WorkoutUtil.getAvgCalorieBurnByConsoleTypeAsString(mPreferences, award.getWorkout(), true))
                            .append(mContext.getString(R.string.awards_avg))
                            .toString());
        }
    }
}

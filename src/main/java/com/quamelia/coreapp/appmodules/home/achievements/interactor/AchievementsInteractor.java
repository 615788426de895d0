/*
 * Builds the home-screen achievements list. It merges stored awards and goal achievements into one
 * list of RowItem rows, newest first. executeUseCase queries both repositories, filtered by the
 * injected InitialDay type, and turns each award and achievement into a row holding a date
 * caption, a title, a drawable id and an epoch-millisecond sort key. It then sorts the rows by
 * that key and passes the list to the use case callback inside a ResponseValue. The week
 * repository is read only while formatting week-based award captions, and the shared preferences
 * only for the average-calorie caption.
 */
package com.quamelia.coreapp.appmodules.home.achievements.interactor;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.awards.AwardTypeEnum;
import com.quamelia.coreapp.appmodules.awards.mainsection.adapters.detail.AwardDetailHeaderBuilder;
import com.quamelia.coreapp.appmodules.home.achievements.adapter.RowItem;
import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.GoalType;
import com.quamelia.coreapp.domain.dto.GoalTypeEnum;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.utils.AwardsUtil;
import com.quamelia.coreapp.domain.utils.WorkoutUtil;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.achievements.specifications.AllAchievementsSpecification;
import com.quamelia.coreapp.repository.awards.specifications.AllAwardsSpecification;
import com.quamelia.coreapp.repository.week.specifications.GetWeekTotalWorkoutByInitialDaySpecification;
import com.quamelia.coreapp.usecasehandler.UseCase;
import com.quamelia.coreapp.util.DateUtil;
import com.quamelia.coreapp.util.ResourcesUtil;

import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Works synchronously inside executeUseCase. Every repository query and string lookup happens
 * before the single onSuccess call, and this class never calls an error callback.
 */
public class AchievementsInteractor extends UseCase<AchievementsInteractor.RequestValues, AchievementsInteractor.ResponseValue> {

    private final Repository<Award> mAwardsRepository;
    private final Repository<Achievement> mAchievementRepository;
    /**
     * Read only by the average-calorie caption, where it is handed to WorkoutUtil together with
     * the workout.
     */
    SharedPreferences mPreferences;
    private final Context mContext;
    /**
     * Its type filters both repository queries and sets the week boundaries used for the sort key
     * and for weekly goals. Award week captions use the award's own initial day instead.
     */
    private final InitialDay mInitialDay;
    private final Repository<Week> mWeekRepository;
    /**
     * Medium-style date in the default locale, taken when the interactor is built, so a later
     * locale change does not reach this instance.
     */
    private final DateTimeFormatter mDateTimeFormatter = DateTimeFormat.mediumDate().withLocale(Locale.getDefault());

    @Inject
    public AchievementsInteractor(SharedPreferences preferences, Repository<Award> awardsRepository, Repository<Achievement> achievementRepository,
                                  Context context, Repository<Week> weekRepository, InitialDay initialDay) {
        mPreferences = preferences;
        mAwardsRepository = awardsRepository;
        mAchievementRepository = achievementRepository;
        mContext = context;
        mInitialDay = initialDay;
        mWeekRepository = weekRepository;
    }

    @Override
    protected void executeUseCase(AchievementsInteractor.RequestValues requestValues) {
        // The request carries no input, so every execution rebuilds the whole list from the
        // repositories.
        getUseCaseCallback().onSuccess(new AchievementsInteractor.ResponseValue(getAllAwardsAndAchievements()));
    }

    /**
     * Counts with the same two specifications the list uses, so callers get the total without
     * building rows; for example, 3 awards and 2 achievements give 5.
     */
    public long getAchievementsAndAwardsCount() {
        long awardsCount = mAwardsRepository.getCount(new AllAwardsSpecification(mInitialDay.getType()));
        long achievementCount = mAchievementRepository.getCount(new AllAchievementsSpecification(mInitialDay.getType()));
        return awardsCount + achievementCount;
    }

    private List<RowItem> getAllAwardsAndAchievements() {
        List<Award> allAwards = mAwardsRepository.query(new AllAwardsSpecification(mInitialDay.getType()));
        List<Achievement> achievements = mAchievementRepository.query(new AllAchievementsSpecification(mInitialDay.getType()));

        List<RowItem> dataList = new ArrayList<>();
        for (Award award : allAwards) {
            DateTime date;
            // Weekly awards are moved to the last day of their week under the injected initial
            // day. The row's caption and its sort key both use that week-end date, so an award
            // earned mid-week sorts as if earned when its week closed.
            if (AwardsUtil.isWeeklyAward(award)) {
                date = DateUtil.getLastDayOfWeek(award.getAwardDate(), mInitialDay.getType());
            } else {
                date = award.getAwardDate();
            }
            dataList.add(new RowItem(getAwardDate(award, date), getAwardRowText(award),
                    getAwardRowImageId(award), date.getMillis()));
        }

        for (Achievement achievement : achievements) {
            // Every achievement gets the goal drawable. The medium-date string is built for every
            // achievement, but only the calorie and time captions print it.
            dataList.add(new RowItem(getDateForAchievement(achievement, achievement.getGoalAchievementDate().toString(mDateTimeFormatter)),
                    getStringForAchievement(achievement.getGoalType()), R.drawable.ic_award_goal, achievement.getGoalAchievementDate().getMillis()));
        }

        // Sorting must come after both loops so that awards and achievements interleave by date
        // instead of staying grouped.
        sortDataListByDate(dataList);
        return dataList;
    }

    /**
     * Picks a caption template by comparing the award type's int code with each AwardTypeEnum code
     * in turn. The first match wins, and any unmatched code falls through to the interval-program
     * template. The two week branches print the week's workout count and the first day of the
     * week, computed with the award's own initial day.
     */
    private String getAwardDate(Award award, DateTime awardDate) {
        if (award.getType().getType() == AwardTypeEnum.MOST_CALORIES_PER_WORKOUT.getType()) {
            // Prints the workout's calorie total followed by the formatted date.
            return mContext.getString(R.string.awards_goals_fragment_date_format_most_calories_per_workout,
                    award.getWorkout().getCalories(), awardDate.toString(mDateTimeFormatter));

        } else if (award.getType().getType() == AwardTypeEnum.HIGHEST_AVG_CALORIE_PER_WORKOUT.getType()) {
            // The average comes from WorkoutUtil, which also receives the preferences.
            return mContext.getString(R.string.awards_goals_fragment_date_format_highest_avg_calories,
                    WorkoutUtil.getAvgCalorieBurnByConsoleType(mPreferences, award.getWorkout()), awardDate.toString(mDateTimeFormatter));

        } else if (award.getType().getType() == AwardTypeEnum.THREE_OR_MORE_WORKOUTS_IN_A_WEEK.getType()) {
            // The count is looked up at the raw award date, while the printed day is the start of
            // the week holding the adjusted date.
            return mContext.getString(R.string.awards_goals_fragment_week_of,
                    getAmountWorkoutsInWeek(award.getAwardDate(), award.getInitialDay().getType()),
                    DateUtil.getFirstDayOfWeek(awardDate, award.getInitialDay().getType()).toString(mDateTimeFormatter));

        } else if (award.getType().getType() == AwardTypeEnum.MOST_WORKOUTS_WEEK.getType()) {
            // Same template and arguments as the three-workouts branch; only the icon differs
            // between the two.
            return mContext.getString(R.string.awards_goals_fragment_week_of,
                    getAmountWorkoutsInWeek(award.getAwardDate(), award.getInitialDay().getType()),
                    DateUtil.getFirstDayOfWeek(awardDate, award.getInitialDay().getType()).toString(mDateTimeFormatter));

        } else if (award.getType().getType() == AwardTypeEnum.HIGHEST_RESISTANCE_PER_WORKOUT.getType()) {
            return mContext.getString(R.string.awards_goals_fragment_date_format_highest_resistance_per_workout,
                    award.getWorkout().getAvgResistance(), awardDate.toString(mDateTimeFormatter));

        } else if (award.getType().getType() == AwardTypeEnum.BEST_WORKOUT.getType()) {
            // The number shown is the workout's other awards, counted as the award's detail counts
            // them.
            return mContext.getString(R.string.awards_goals_fragment_date_format_best_workout,
                    AwardDetailHeaderBuilder.getAwardsAmountWithoutBestWorkout(award.getWorkout().getAwardsList(), mInitialDay), awardDate.toString(mDateTimeFormatter));

        } else if (award.getType().getType() == AwardTypeEnum.FIRST_WORKOUT.getType()) {
            // First-workout rows show the bare date with no template.
            return awardDate.toString(mDateTimeFormatter);

        } else {
            return mContext.getString(R.string.awards_goals_fragment_date_format_interval_program, awardDate.toString(mDateTimeFormatter));
        }
    }

    /**
     * Sorts in place, newest first, by comparing row2 with row1. For example, rows at 1000 and
     * 2000 ms end up as 2000, 1000. Collections.sort is stable, so rows with equal times keep
     * their insertion order, awards before achievements.
     */
    private void sortDataListByDate(List<RowItem> dataList) {
        Collections.sort(dataList, new Comparator<RowItem>() {
            public int compare(RowItem row1, RowItem row2) {
                // Comparing boxed Long values with compareTo avoids the overflow that casting a
                // long difference to int could cause.
                Long longDate1 = row1.getLongDate();
                Long longDate2 = row2.getLongDate();
                return longDate2.compareTo(longDate1);
            }
        });
    }

    /**
     * Treats the award type's name as a string-resource key and returns the text stored under it.
     */
    private String getAwardRowText(Award award) {
        return ResourcesUtil.getStringByKey(award.getType().getName(), mContext);
    }

    /**
     * Maps the type code to an icon in the same order as getAwardDate. Any unmatched code gets the
     * rocket icon.
     */
    private int getAwardRowImageId(Award award) {
        if (award.getType().getType() == AwardTypeEnum.MOST_CALORIES_PER_WORKOUT.getType()) {
            return R.drawable.ic_award_calories_type;

        } else if (award.getType().getType() == AwardTypeEnum.HIGHEST_AVG_CALORIE_PER_WORKOUT.getType()) {
            return R.drawable.ic_award_flame_type;

        } else if (award.getType().getType() == AwardTypeEnum.THREE_OR_MORE_WORKOUTS_IN_A_WEEK.getType()) {
            return R.drawable.ic_award_3_times_type;

        } else if (award.getType().getType() == AwardTypeEnum.MOST_WORKOUTS_WEEK.getType()) {
            return R.drawable.ic_award_most_times_type;

        } else if (award.getType().getType() == AwardTypeEnum.HIGHEST_RESISTANCE_PER_WORKOUT.getType()) {
            return R.drawable.ic_award_resistance_type;

        } else if (award.getType().getType() == AwardTypeEnum.BEST_WORKOUT.getType()) {
            return R.drawable.ic_award_best_workout_type;

        } else if (award.getType().getType() == AwardTypeEnum.FIRST_WORKOUT.getType()) {
            return R.drawable.ic_award_first_workout_type;

        } else {
            return R.drawable.ic_award_rocket_type;
        }
    }

    /**
     * Weekly-workout and calorie goals have their own titles; every other goal type gets the
     * time-goal title.
     */
    private String getStringForAchievement(GoalType goalType) {
        if (goalType.getType() == GoalTypeEnum.WORKOUTS_PER_WEEK.type()) {
            return mContext.getString(R.string.awards_goals_fragment_workouts_week_goal_format);

        } else if (goalType.getType() == GoalTypeEnum.CALORIES_PER_WORKOUT.type()) {
            return mContext.getString(R.string.awards_goals_fragment_calorie_goal_format);

        } else {
            return mContext.getString(R.string.awards_goals_fragment_time_goal_format);
        }
    }

    /**
     * Weekly-workout goals ignore the date argument and show the first day of the achievement's
     * week under the injected initial day. The other two cases insert the preformatted date
     * unchanged.
     */
    private String getDateForAchievement(Achievement achievement, String date) {
        if (achievement.getGoalType().getType() == GoalTypeEnum.WORKOUTS_PER_WEEK.type()) {
            return mContext.getString(R.string.awards_goals_fragment_workouts_week_goal_date_format,
                    DateUtil.getFirstDayOfWeek(achievement.getGoalAchievementDate(), mInitialDay.getType()).toString(mDateTimeFormatter));

        } else if (achievement.getGoalType().getType() == GoalTypeEnum.CALORIES_PER_WORKOUT.type()) {
            return mContext.getString(R.string.awards_goals_fragment_workouts_calorie_goal_date_format, date);
        } else {
            return mContext.getString(R.string.awards_goals_fragment_workouts_time_goal_date_format, date);
        }
    }

    private int getAmountWorkoutsInWeek(DateTime date, int initialDay) {
        // Takes the maximum total-workout value the week repository holds for the week containing
        // date under the given initial day, narrowed to int.
        return mWeekRepository.queryMaxValue(new GetWeekTotalWorkoutByInitialDaySpecification(date, initialDay)).intValue();
    }

    /**
     * Carries no fields; every instance triggers the same full load.
     */
    public static final class RequestValues implements UseCase.RequestValues {
        public RequestValues() {

        }
    }

    /**
     * Data returned to the callback
     */
    public static final class ResponseValue implements UseCase.ResponseValue {

        /**
         * The checked list passed in at construction; getRowItems returns this same reference.
         */
        private final List<RowItem> mRowItems;

        ResponseValue(@NonNull List<RowItem> rowItems) {
            // Rejects a null list at construction, so getRowItems never returns null.
            mRowItems = Preconditions.checkNotNull(rowItems, "tasks cannot be null!");
        }

        public List<RowItem> getRowItems() {
            return mRowItems;
        }
    }

}

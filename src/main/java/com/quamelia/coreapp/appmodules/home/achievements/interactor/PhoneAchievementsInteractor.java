/*
 * Finds the most recent award or goal achievement for the phone home card and returns its icon,
 * title and date caption through the use case callback. loadLastAwardInfo asks each repository for
 * its first row under the injected initial-day type. If both are null it sends an empty
 * ResponseValue. Otherwise an existing achievement wins over any award, whichever is newer. Each
 * path calls onSuccess exactly once through getUseCaseCallback(), including when loadLastAwardInfo
 * is called directly rather than through executeUseCase.
 */
package com.quamelia.coreapp.appmodules.home.achievements.interactor;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.awards.AwardTypeEnum;
import com.quamelia.coreapp.appmodules.awards.mainsection.adapters.detail.AwardDetailHeaderBuilder;
import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.GoalTypeEnum;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.utils.WorkoutUtil;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.achievements.specifications.MostRecentAchievementSpecification;
import com.quamelia.coreapp.repository.awards.specifications.MostRecentAwardSpecification;
import com.quamelia.coreapp.repository.week.specifications.GetWeekTotalWorkoutByInitialDaySpecification;
import com.quamelia.coreapp.usecasehandler.UseCase;
import com.quamelia.coreapp.util.DateUtil;
import com.quamelia.coreapp.util.ResourcesUtil;

import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class PhoneAchievementsInteractor extends UseCase<PhoneAchievementsInteractor.RequestValues, PhoneAchievementsInteractor.ResponseValue> {

    private final Repository<Award> mAwardRepository;
    private final Repository<Achievement> mAchievementRepository;
    private final Context mContext;
    private final SharedPreferences mPreferences;
    /**
     * Its type filters both most-recent queries and feeds the best-workout award count. Week
     * captions use the award's own initial day instead.
     */
    private final InitialDay mInitialDay;
    private final Repository<Week> mWeekRepository;

    @Inject
    public PhoneAchievementsInteractor(Repository<Award> awardRepository, Repository<Achievement> achievementsRepository,
                                       Repository<Week> weekRepository, InitialDay initialDay,
                                       Context context, SharedPreferences sharedPreferences) {
        mAwardRepository = awardRepository;
        mAchievementRepository = achievementsRepository;
        mWeekRepository = weekRepository;
        mInitialDay = initialDay;
        mContext = context;
        mPreferences = sharedPreferences;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // The request carries nothing, so each run reloads from the repositories.
        loadLastAwardInfo();
    }

    public void loadLastAwardInfo() {
        // A null from either query is treated as nothing stored of that kind.
        Award lastAward = mAwardRepository.queryForFirst(new MostRecentAwardSpecification(mInitialDay.getType()));
        Achievement lastAchievement = mAchievementRepository.queryForFirst(new MostRecentAchievementSpecification(mInitialDay.getType()));
        if (lastAward == null && lastAchievement == null) {
            // Empty marker: emptyValues is true, the drawable is 0 and both strings are empty.
            ResponseValue responseValue = new ResponseValue(true);
            getUseCaseCallback().onSuccess(responseValue);
        } else {
            if(lastAchievement != null){
                //An existing achievement takes precedence over the award.
                loadLastAchievementInfo(lastAchievement);
            } else {
                loadLastAwardInfo(lastAward);
            }
        }
    }

    /**
     * Builds the award card. The title comes from the type name used as a string-resource key, the
     * caption comes from getAwardDate using the raw award date, and the icon is picked by type
     * code with the rocket icon as default.
     */
    private void loadLastAwardInfo(Award lastAward) {
        // Built on each call, so it follows the default locale at that moment.
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.mediumDate().withLocale(Locale.getDefault());

        String description = ResourcesUtil.getStringByKey(lastAward.getType().getName(), mContext);
        String date = getAwardDate(lastAward, lastAward.getAwardDate(), dateTimeFormatter);

        int drawableId;
        if (lastAward.getType().getType() == AwardTypeEnum.MOST_CALORIES_PER_WORKOUT.getType()) {
            drawableId = R.drawable.ic_award_calories_type;

        } else if (lastAward.getType().getType() == AwardTypeEnum.HIGHEST_AVG_CALORIE_PER_WORKOUT.getType()) {
            drawableId = R.drawable.ic_award_flame_type;

        } else if (lastAward.getType().getType() == AwardTypeEnum.THREE_OR_MORE_WORKOUTS_IN_A_WEEK.getType()) {
            drawableId = R.drawable.ic_award_3_times_type;

        } else if (lastAward.getType().getType() == AwardTypeEnum.MOST_WORKOUTS_WEEK.getType()) {
            drawableId = R.drawable.ic_award_most_times_type;

        } else if (lastAward.getType().getType() == AwardTypeEnum.HIGHEST_RESISTANCE_PER_WORKOUT.getType()) {
            drawableId = R.drawable.ic_award_resistance_type;

        } else if (lastAward.getType().getType() == AwardTypeEnum.BEST_WORKOUT.getType()) {
            drawableId = R.drawable.ic_award_best_workout_type;

        } else if (lastAward.getType().getType() == AwardTypeEnum.FIRST_WORKOUT.getType()) {
            drawableId = R.drawable.ic_award_first_workout_type;

        } else {
            drawableId = R.drawable.ic_award_rocket_type;
        }

        ResponseValue responseValue = new ResponseValue(drawableId, description, date);
        getUseCaseCallback().onSuccess(responseValue);
    }

    /**
     * Chooses among the same templates, in the same order, as the full achievements list. The
     * formatter is passed in so the caller decides the date style, and unmatched type codes fall
     * to the interval-program template.
     */
    private String getAwardDate(Award award, DateTime awardDate, DateTimeFormatter dateTimeFormatter) {
        if (award.getType().getType() == AwardTypeEnum.MOST_CALORIES_PER_WORKOUT.getType()) {
            return mContext.getString(R.string.awards_goals_fragment_date_format_most_calories_per_workout,
                    award.getWorkout().getCalories(), awardDate.toString(dateTimeFormatter));

        } else if (award.getType().getType() == AwardTypeEnum.HIGHEST_AVG_CALORIE_PER_WORKOUT.getType()) {
            return mContext.getString(R.string.awards_goals_fragment_date_format_highest_avg_calories,
                    WorkoutUtil.getAvgCalorieBurnByConsoleType(mPreferences, award.getWorkout()), awardDate.toString(dateTimeFormatter));

        } else if (award.getType().getType() == AwardTypeEnum.THREE_OR_MORE_WORKOUTS_IN_A_WEEK.getType()) {
            // Prints the workout count for the week containing the award date under the award's
            // initial day, followed by that week's first day.
            return mContext.getString(R.string.awards_goals_fragment_week_of,
                    getAmountWorkoutsInWeek(award.getAwardDate(), award.getInitialDay().getType()),
                    DateUtil.getFirstDayOfWeek(awardDate, award.getInitialDay().getType()).toString(dateTimeFormatter));

        } else if (award.getType().getType() == AwardTypeEnum.MOST_WORKOUTS_WEEK.getType()) {
            return mContext.getString(R.string.awards_goals_fragment_week_of,
                    getAmountWorkoutsInWeek(award.getAwardDate(), award.getInitialDay().getType()),
                    DateUtil.getFirstDayOfWeek(awardDate, award.getInitialDay().getType()).toString(dateTimeFormatter));

        } else if (award.getType().getType() == AwardTypeEnum.HIGHEST_RESISTANCE_PER_WORKOUT.getType()) {
            return mContext.getString(R.string.awards_goals_fragment_date_format_highest_resistance_per_workout,
                    award.getWorkout().getAvgResistance(), awardDate.toString(dateTimeFormatter));

        } else if (award.getType().getType() == AwardTypeEnum.BEST_WORKOUT.getType()) {
            // Shows the workout's other awards, counted as the award's detail counts them.
            return mContext.getString(R.string.awards_goals_fragment_date_format_best_workout,
                    AwardDetailHeaderBuilder.getAwardsAmountWithoutBestWorkout(award.getWorkout().getAwardsList(), mInitialDay), awardDate.toString(dateTimeFormatter));

        } else if (award.getType().getType() == AwardTypeEnum.FIRST_WORKOUT.getType()) {
            // First-workout awards show the bare date with no template.
            return awardDate.toString(dateTimeFormatter);

        } else {
            return mContext.getString(R.string.awards_goals_fragment_date_format_interval_program, awardDate.toString(dateTimeFormatter));
        }
    }

    /**
     * The parameter holds an achievement despite its name. Every achievement gets the goal icon.
     * Its date uses the long locale style, which is longer than the medium style used for award
     * captions.
     */
    private void loadLastAchievementInfo(Achievement lastAward) {
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.longDate().withLocale(Locale.getDefault());

        String date = lastAward.getGoalAchievementDate().toString(dateTimeFormatter);
        String description;
        int drawableId = R.drawable.ic_award_goal;

        // Weekly-workout and calorie goals have their own titles; any other goal type gets the
        // time-goal title.
        if (lastAward.getGoalType().getType() == GoalTypeEnum.WORKOUTS_PER_WEEK.type()) {
            description = mContext.getString(R.string.awards_goals_fragment_workouts_week_goal_format);

        } else if (lastAward.getGoalType().getType() == GoalTypeEnum.CALORIES_PER_WORKOUT.type()) {
            description = mContext.getString(R.string.awards_goals_fragment_calorie_goal_format);
        } else {
            description = mContext.getString(R.string.awards_goals_fragment_time_goal_format);
        }

        ResponseValue responseValue = new ResponseValue(drawableId, description, date);
        getUseCaseCallback().onSuccess(responseValue);
    }

    private int getAmountWorkoutsInWeek(DateTime date, int initialDay) {
        // Maximum total-workout value stored for the week containing date under the given initial
        // day, narrowed to int.
        return mWeekRepository.queryMaxValue(new GetWeekTotalWorkoutByInitialDaySpecification(date, initialDay)).intValue();
    }

    /**
     * Carries no fields; every instance triggers the same lookup.
     */
    public static final class RequestValues implements UseCase.RequestValues {
        public RequestValues() {
        }
    }

    /**
     * Holds either a filled card or an empty marker. isEmptyValues tells them apart, because the
     * empty form still answers the other getters, with 0 and empty strings.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {

        private final int drawableId;
        private final String description;
        private final String date;
        private final boolean emptyValues;

        public ResponseValue(int drawableId, String description, String date) {
            this.drawableId = drawableId;
            this.description = description;
            this.date = date;
            // A filled card is never marked empty.
            this.emptyValues = false;
        }

        /**
         * Leaves drawableId 0, which is not a valid Android resource id, so a caller must check
         * isEmptyValues before using the icon.
         */
        public ResponseValue(boolean emptyValues) {
            this.emptyValues = emptyValues;
            this.drawableId = 0;
            this.description = "";
            this.date = "";
        }

        public int getDrawableId() {
            return drawableId;
        }

        public String getDescription() {
            return description;
        }

        public String getDate() {
            return date;
        }

        public boolean isEmptyValues() {
            return emptyValues;
        }
    }

}

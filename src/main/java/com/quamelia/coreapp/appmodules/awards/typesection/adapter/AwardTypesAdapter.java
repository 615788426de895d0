/*
 * Shows one RecyclerView row per award type: the row item list is read by position, and each row
 * is inflated from award_type_row_item and filled by its view holder. A row with an award is drawn
 * at full opacity with a date and value line built per award type. A row without one uses the
 * disabled image, dimmed, with that line hidden. The value builder and preferences sit in static
 * fields so the static holder can reach them, so the most recently constructed adapter supplies
 * them to every holder.
 */
package com.quamelia.coreapp.appmodules.awards.typesection.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.awards.AwardTypeEnum;
import com.quamelia.coreapp.appmodules.awards.mainsection.adapters.AwardValueBuilder;
import com.quamelia.coreapp.appmodules.awards.mainsection.adapters.detail.AwardDetailHeaderBuilder;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.domain.utils.WorkoutUtil;
import com.quamelia.coreapp.util.DateUtil;
import com.quamelia.coreapp.util.ResourcesUtil;

import java.util.List;
import java.util.Locale;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class AwardTypesAdapter extends RecyclerView.Adapter<AwardTypesAdapter.AwardsTypesViewHolder> {
    /**
     * The list given to the constructor is kept as is, so changing it without notifying the
     * adapter leaves rows stale.
     */
    private final List<AwardTypeRowItem> mAwardValues;
    private static AwardValueBuilder mAwardValueBuilder;
    private static SharedPreferences mPreferences;

    /**
     * Opacity for a row whose award type has not been won; rows with an award use 1.
     */
    private static final float IMAGE_ALPHA = 0.4f;
    private static final float TEXT_ALPHA = 0.5f;

    public AwardTypesAdapter(final List<AwardTypeRowItem> awardValues, final AwardValueBuilder awardValueBuilder, final SharedPreferences preferences) {
        mAwardValues = awardValues;
        mAwardValueBuilder = awardValueBuilder;
        mPreferences = preferences;
    }

    @Override
    public AwardsTypesViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.award_type_row_item, parent, false);
        return new AwardsTypesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AwardsTypesViewHolder holder, final int position) {
        // The award may be null, and bind picks the dimmed layout in that case.
        holder.bind(mAwardValues.get(position).getAwardType(), mAwardValues.get(position).getAward());
    }

    @Override
    public int getItemCount() {
        return mAwardValues.size();
    }

    public static class AwardsTypesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.circle_container)
        ImageView imageViewCircleContainer;

        @BindView(R.id.name)
        TextView textViewName;

        @BindView(R.id.last_award_date_and_value)
        TextView textViewDateAndValue;

        /**
         * Long date format for the default locale at construction time, used for every date this
         * holder prints.
         */
        private final DateTimeFormatter dateTimeFormatter;

        AwardsTypesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Holders start dimmed, and bind sets alpha again on every call because a recycled
            // holder may still carry full opacity from a row that had an award.
            imageViewCircleContainer.setAlpha(IMAGE_ALPHA);
            textViewName.setAlpha(TEXT_ALPHA);
            dateTimeFormatter = DateTimeFormat.longDate().withLocale(Locale.getDefault());
        }

        /**
         * Without an award, the image switches to the disabled variant, the row is dimmed again and
         * the value line is hidden. setAwardValue is not called.
         */
        public void bind(@NonNull AwardType awardType, @Nullable Award award) {

            // The enabled image is the default; the no-award branch swaps in the disabled one
            // before the resource is set below.
            String imageName = awardType.getTypeImage();

            if (award != null) {
                imageViewCircleContainer.setAlpha(1);
                textViewName.setAlpha(1);
                setAwardValue(award, itemView.getContext());
            } else {
                imageName = awardType.getTypeImageDisabled();
                imageViewCircleContainer.setAlpha(IMAGE_ALPHA);
                textViewName.setAlpha(TEXT_ALPHA);
                textViewDateAndValue.setText(null);
                textViewDateAndValue.setVisibility(View.GONE);
            }

            // Image and label are looked up by name at bind time, so the award type's stored names
            // must match drawable and string resource keys.
            imageViewCircleContainer.setImageResource(ResourcesUtil.getDrawableResourceId(imageName, itemView.getContext()));
            textViewName.setText(ResourcesUtil.getStringByKey(awardType.getName(), itemView.getContext()));
        }

        private void setAwardValue(final Award award, final Context context) {
            // Starts as the workout's formatted date; the branches below wrap it with a per-type
            // value, and a type that matches no branch shows just this date.
            String awardValueText = award.getWorkout().getDate().toString(dateTimeFormatter);

            // Award types are compared by their numeric type code.
            if (award.getType().getType() == AwardTypeEnum.MOST_CALORIES_PER_WORKOUT.getType()) {
                awardValueText = context.getString(R.string.award_types_activity_most_calories_per_workout_date_and_value, award.getWorkout().getCalories(), awardValueText);
            } else if (award.getType().getType() == AwardTypeEnum.HIGHEST_AVG_CALORIE_PER_WORKOUT.getType()) {
                // The average comes from WorkoutUtil using the stored preferences and fills the
                // value slot of the string.
                String wattsHrDistanceOrEnergy = WorkoutUtil.getAvgCalorieBurnByConsoleTypeAsString(mPreferences, award.getWorkout(), true);
                awardValueText = context.getString(R.string.award_types_activity_highest_avg_calorie_date_and_value, wattsHrDistanceOrEnergy, awardValueText);
            } else if (award.getType().getType() == AwardTypeEnum.HIGHEST_RESISTANCE_PER_WORKOUT.getType()) {
                awardValueText = context.getString(R.string.award_types_activity_highest_resistance_level_date_and_value, award.getWorkout().getAvgResistance(), awardValueText);
            } else if (award.getType().getType() == AwardTypeEnum.MOST_WORKOUTS_WEEK.getType()) {
                // Week awards show the workout count and the week's first day instead of the
                // workout date, both derived from the award date and its initial day.
                int workoutCount = mAwardValueBuilder.getAmountWorkoutsInWeek(award.getAwardDate(), award.getInitialDay().getType());
                String firstDayOfWeek = DateUtil.getFirstDayOfWeek(award.getAwardDate(), award.getInitialDay().getType()).toString(dateTimeFormatter);
                awardValueText = context.getString(R.string.award_types_activity_most_workouts_per_week_date_and_value, workoutCount, firstDayOfWeek);
            } else if (award.getType().getType() == AwardTypeEnum.THREE_OR_MORE_WORKOUTS_IN_A_WEEK.getType()) {
                String firstDayOfWeek = DateUtil.getFirstDayOfWeek(award.getAwardDate(), award.getInitialDay().getType()).toString(dateTimeFormatter);
                // Only the week's first day is passed, with no count.
                awardValueText = context.getString(R.string.award_types_activity_most_three_workouts_per_week_date_and_value, firstDayOfWeek);
            } else if (award.getType().getType() == AwardTypeEnum.BEST_WORKOUT.getType()) {
                // The workout's other awards, counted as its detail counts them.
                int count = AwardDetailHeaderBuilder.getAwardsAmountWithoutBestWorkout(award.getWorkout().getAwardsList(), award.getInitialDay());
                awardValueText = context.getString(R.string.award_types_activity_best_workout_date_and_value, count, awardValueText);
            } else if (award.getType().getType() == AwardTypeEnum.FIRST_WORKOUT.getType()) {
                // The first workout award shows only the workout date
            }

            textViewDateAndValue.setText(awardValueText);
            // Visibility is restored here because a recycled holder may have been hidden by the
            // no-award branch of bind.
            textViewDateAndValue.setVisibility(View.VISIBLE);
        }
    }


}

/*
 * Shows journal workout rows in a RecyclerView, followed by one trailing padding row whose height
 * lets the last date group fill the screen. setAdapterItems replaces the rows and records the
 * recycler height and the index of the last dated row. As rows are laid out, their measured
 * heights are stored on the shared view model, and each stored height or padding bind recomputes
 * the padding height. Selection, lookups by id, month or position, and the item count all read the
 * same item list that the recycler shows.
 */
package com.quamelia.coreapp.appmodules.journal.journalcalendar.adapter;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.view.OnItemClickListener;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.viewmodel.JournalCalendarViewModel;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.util.GetProgramNameHelper;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class WorkoutListAdapter extends RecyclerView.Adapter<WorkoutListAdapter.ViewHolder> {
    /**
     * Each value is returned by getItemViewType and picks one of the three row layouts in
     * onCreateViewHolder.
     */
    private static final int DATE_AND_WORKOUT_VIEW_TYPE = 0;
    private static final int WORKOUT_VIEW_TYPE = 1;
    private static final int PADDING_BOTTOM_VIEW_TYPE = 2;
    private final List<RowItem> items;
    private final OnItemClickListener listener;
    /**
     * Read once at construction, with 3 when the key is missing, and passed to every bind to
     * resolve program name strings.
     */
    private final int mMachineType;
    private final JournalCalendarViewModel mJournalCalendarViewModel;
    private final DateTimeFormatter mDateTimeFormatter;
    /**
     * Stays zero until setAdapterItems is called, so padding computed before then is always 0.
     */
    private int mRecyclerViewHeight;
    private int mLastDatePosition;
    /**
     * Kept so that row heights measured later can resize the padding row after it has been bound.
     */
    private View mPaddingBottomView;

    public WorkoutListAdapter(List<RowItem> items, OnItemClickListener listener, SharedPreferences preferences, JournalCalendarViewModel journalCalendarViewModel) {
        this.items = items;
        this.listener = listener;
        this.mMachineType = preferences.getInt("CURRENT_CONSOLE_PAIRED_KEY", 3);
        this.mJournalCalendarViewModel = journalCalendarViewModel;
        // Built once with the default locale at construction, so a later locale change does not
        // affect it.
        mDateTimeFormatter = DateTimeFormat.longDate().withLocale(Locale.getDefault());
    }

    @Override
    public WorkoutListAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view;
        if (viewType == WORKOUT_VIEW_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.journal_workout_row_item, parent, false);
            registerOnGlobalLayoutListener(view, viewType);
        } else if (viewType == DATE_AND_WORKOUT_VIEW_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.journal_workout_and_date_row_item, parent, false);
            registerOnGlobalLayoutListener(view, viewType);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.journal_workout_row_item_padding_bottom, parent, false);
            mPaddingBottomView = view;
        }

        return new ViewHolder(view);
    }

    /**
     * The listener stays attached until the view reports a nonzero height, then removes itself so
     * it runs only once. Each newly created holder registers its own listener, so the stored
     * height for a type is overwritten by the most recent measurement.
     */
    private void registerOnGlobalLayoutListener(final View view, final int viewType) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int height = view.getHeight();
                        if (viewType == WORKOUT_VIEW_TYPE && height > 0) {
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            mJournalCalendarViewModel.recyclerViewRowItemHeight = height;
                            bindPaddingBottomView();
                        } else if (viewType == DATE_AND_WORKOUT_VIEW_TYPE && height > 0) {
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            mJournalCalendarViewModel.recyclerViewRowItemWithDateHeight = height;
                            bindPaddingBottomView();
                        }
                    }
                }
        );
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount adds exactly one position past the last item, so this branch is only the
        // padding row.
        if (position >= items.size()) {
            return PADDING_BOTTOM_VIEW_TYPE;
        } else if (items.get(position).isShowDate()) {
            return DATE_AND_WORKOUT_VIEW_TYPE;
        } else {
            return WORKOUT_VIEW_TYPE;
        }
    }

    @Override
    public void onBindViewHolder(WorkoutListAdapter.ViewHolder holder, int position) {
        if (position < items.size()) {
            holder.bind(items.get(position), listener, mMachineType, mDateTimeFormatter, items.get(position).isShowDivider());
        } else {
            // The reference is refreshed on every bind, so a recycled padding holder is the one
            // that gets resized.
            mPaddingBottomView = holder.itemView;
            bindPaddingBottomView();
        }
    }

    /**
     * Adds up the stored heights of the rows from the last dated row to the end, then sizes the
     * padding to fill the rest of the recycler. For example, with a recycler of 1000, a dated row
     * of 120 and two plain rows of 80, the rows total 280 and the padding is 720. When the rows
     * exceed the recycler height, the padding is 0.
     */
    private void bindPaddingBottomView() {
        int itemsHeight = 0;
        for (int i = mLastDatePosition; i < items.size(); i++) {
            if (items.get(i).isShowDate()) {
                itemsHeight = itemsHeight + mJournalCalendarViewModel.recyclerViewRowItemWithDateHeight;
            } else {
                itemsHeight = itemsHeight + mJournalCalendarViewModel.recyclerViewRowItemHeight;
            }
        }

        // Stays null until the padding row is first created, so heights measured earlier only take
        // effect on the next bind.
        if (mPaddingBottomView != null) {
            mPaddingBottomView.getLayoutParams().height = itemsHeight <= mRecyclerViewHeight ? mRecyclerViewHeight - itemsHeight : 0;
            mPaddingBottomView.setLayoutParams(mPaddingBottomView.getLayoutParams());
        }
    }

    /**
     * The height and last dated index are set before notifyDataSetChanged, so the rebound padding
     * row uses the new values. The list given to the constructor is cleared and refilled in place.
     */
    public void setAdapterItems(List<RowItem> rowList, int recyclerViewHeight) {
        mRecyclerViewHeight = recyclerViewHeight;
        mLastDatePosition = getLastPositionWithDate(rowList);
        items.clear();
        items.addAll(rowList);
        notifyDataSetChanged();
    }

    /**
     * Returns the index of the last row with showDate, or 0 when no row has it or the list is
     * empty; for flags true, false, true, false the result is 2.
     */
    private int getLastPositionWithDate(List<RowItem> rowList) {
        int position = 0;
        for (int i = 0; i < rowList.size(); i++) {
            if (rowList.get(i).isShowDate()) {
                position = i;
            }
        }
        return position;
    }

    public List<RowItem> getItems() {
        return items;
    }

    /**
     * A single pass clears the previous row and marks the current one, then refreshes only those
     * rows. Ids that match nothing cause no refresh. If both ids are the same, the row ends up
     * selected and is refreshed once.
     */
    public void setSelected(long previousID, long currentID) {
        int indexPrev = -1;
        int indexCurrent = -1;
        for (int i = 0; i < items.size(); i++) {
            Workout workout = items.get(i).getWorkout();
            if (workout.getUniqueIdentifier() == previousID) {
                items.get(i).setSelected(false);
                indexPrev = i;
            }
            if (workout.getUniqueIdentifier() == currentID) {
                items.get(i).setSelected(true);
                indexCurrent = i;
            }
        }
        if (indexPrev > -1) {
            notifyItemChanged(indexPrev);
        }
        if (indexCurrent > -1) {
            notifyItemChanged(indexCurrent);
        }
    }

    /**
     * Returns the first matching index, or 0 when nothing matches, which looks the same as a match
     * in the first row.
     */
    public int getItemPositionByUniqueId(long uniqueId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getWorkout().getUniqueIdentifier() == uniqueId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns the first index, in list order, whose workout falls in the same year and month as
     * the calendar, or -1 when none does.
     */
    public int getMonthLastWorkoutPosition(Calendar calendar) {
        DateTime dateTime = new DateTime(calendar);

        for (int i = 0; i < items.size(); i++) {
            Workout workout = items.get(i).getWorkout();
            if (workout.getDate().getYear() == dateTime.getYear() && workout.getDate().getMonthOfYear() == dateTime.getMonthOfYear()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns null for an empty list; any position outside the list, -1 included, falls back to
     * the last workout.
     */
    public Workout getItemWorkout(int position) {
        if (items.isEmpty()) {
            return null;
        }
        if (position > -1 && position < items.size()) {
            return items.get(position).getWorkout();
        } else {
            return items.get(items.size() - 1).getWorkout();
        }
    }

    @Override
    public int getItemCount() {
        // The extra position is the padding row, added only when there is at least one item, so an
        // empty list shows nothing.
        return items.size() > 0 ? items.size() + 1 : 0;
    }

    /**
     * Counts only the workout rows, without the padding row.
     */
    public int getItemsCount() {
        return items.size();
    }

    /**
     * Used for all three layouts; the padding holder is never passed to bind, so its views may be
     * null.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView workoutDate, workoutProgram, workoutValue;
        private View bottomDivider, selectContainer;

        public ViewHolder(View itemView) {
            super(itemView);

            workoutDate = (TextView) itemView.findViewById(R.id.workout_date);
            workoutProgram = (TextView) itemView.findViewById(R.id.workout_program);
            workoutValue = (TextView) itemView.findViewById(R.id.workout_value);
            bottomDivider = itemView.findViewById(R.id.bottom_divider);
            selectContainer = itemView.findViewById(R.id.select_container);
        }

        public void bind(final RowItem item, final OnItemClickListener listener, int machineType, DateTimeFormatter dateTimeFormatter, boolean showDivider) {
            // findViewById returns null for layouts without a date view, so only dated rows set a
            // date.
            if (workoutDate != null) {
                workoutDate.setText(item.getWorkout().getDate().toString(dateTimeFormatter));
            }
            if (showDivider) {
                bottomDivider.setVisibility(View.VISIBLE);
            } else {
                bottomDivider.setVisibility(View.GONE);
            }
            if (item.isSelected()) {
                selectContainer.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.journal_selected_workout_color));
            } else {
                selectContainer.setBackgroundColor(Color.TRANSPARENT);
            }
            String workoutProgramName = itemView.getContext().getString(GetProgramNameHelper.getProgramNameId(machineType, item.getWorkout().getProgramID()));
            workoutValue.setText(itemView.getContext().getString(R.string.calorie_value_format, item.getWorkout().getCalories()));
            // Workouts with invalid dates show the program name in a format that adds an asterisk
            // marker.
            if (!item.getWorkout().isDateValid()) {
                String workoutItemInvalidDateText = itemView.getContext().getString(R.string.journal_workout_list_invalid_date_text_format, workoutProgramName, "*");
                workoutProgram.setText(workoutItemInvalidDateText);
            } else {
                workoutProgram.setText(workoutProgramName);
            }

            // Set again on every bind so a recycled view reports the workout it now shows, not one
            // it showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item.getWorkout(), item.getWorkout().getUniqueIdentifier());
                }
            });
        }
    }
}

/*
 * Shows a list of RowItem entries in a RecyclerView, each row showing a date text, a title and an
 * image. setDataList swaps in a new list together with a mode flag. The flag makes getItemViewType
 * report one type for every row, which onCreateViewHolder turns into either the pop-up row layout
 * or the card row layout. Each ViewHolder binds its three views once, and onBindViewHolder fills
 * them from the item at that position.
 */
package com.quamelia.coreapp.appmodules.home.achievements.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;

import java.util.ArrayList;
import java.util.List;

public class AchievementsAwardGoalsAdapter extends RecyclerView.Adapter<AchievementsAwardGoalsAdapter.ViewHolder> {

    /**
     * Starts as an empty list, so getItemCount returns 0 before the first setDataList call. A null
     * list passed in later makes getItemCount throw NullPointerException.
     */
    private List<RowItem> mDataList;
    private static final int ON_CARD_VIEW = 0;
    private static final int ON_POP_UP_VIEW = 1;
    /**
     * Applies to the whole list, not to single rows. For example, setDataList(items, true) makes
     * every position type 1 and inflates the pop-up layout for each.
     */
    private boolean mIsInPopUp;

    public AchievementsAwardGoalsAdapter() {
        initDataList();
    }

    private void initDataList() {
        mDataList = new ArrayList<>();
    }

    @Override
    public AchievementsAwardGoalsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        if (viewType == ON_POP_UP_VIEW) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.awards_and_goals_pop_up_row, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.awards_and_goals_row, parent, false);
        }

        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        if (mIsInPopUp) {
            return ON_POP_UP_VIEW;
        } else {
            return ON_CARD_VIEW;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RowItem rowItem = mDataList.get(position);
        holder.bind(rowItem);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setDataList(List<RowItem> dataList, boolean isInPopUp) {
        mIsInPopUp = isInPopUp;

        // The caller's list is kept by reference. If it changes later without another call, the
        // view is out of step until the next notify.
        this.mDataList = dataList;
        // A full refresh is needed because the view type of every row may have changed along with
        // the data.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_date)
        TextView mTxtDate;

        @BindView(R.id.title)
        TextView mTxtTitle;

        @BindView(R.id.image)
        ImageView mImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(RowItem rowItem) {
            mTxtTitle.setText(rowItem.getTitle());
            mTxtDate.setText(rowItem.getStringDate());
            mImage.setImageResource(rowItem.getImageId());
        }
    }
}

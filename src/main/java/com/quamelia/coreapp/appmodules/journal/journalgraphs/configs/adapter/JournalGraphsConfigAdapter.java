package com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.helper.OnStartDragListener;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.presenter.ChartConfigPojo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One row per journal graph: its title, a switch for its visibility and a handle to drag it to
 * another position. The list order is the display order of the graphs.
 */
public class JournalGraphsConfigAdapter extends RecyclerView.Adapter<JournalGraphsConfigAdapter.ViewHolder> {

    /**
     * Told when the user switches a graph on or off; the item already holds the new state.
     */
    public interface SwitchChangeListener {
        void stateChange(ChartConfigPojo chartConfigPojo);
    }

    /**
     * Graph titles by GraphsEnum index, the same order JournalGraphHelper adds the graphs in.
     */
    private static final int[] GRAPH_TITLES = {
            R.string.journal_total_calories_burned_graph_title,
            R.string.journal_total_workout_time_in_min_graph_title,
            R.string.journal_average_resistance_level_graph_title,
            R.string.journal_avg_calorie_burn_per_min_graph_title,
            R.string.journal_avg_heart_rate_graph_title,
            R.string.journal_avg_rpm_graph_title,
            R.string.journal_avg_power_graph_title
    };

    private final OnStartDragListener mOnStartDragListener;
    private final SwitchChangeListener mSwitchChangeListener;
    private final List<ChartConfigPojo> mItems = new ArrayList<>();

    public JournalGraphsConfigAdapter(OnStartDragListener onStartDragListener, SwitchChangeListener switchChangeListener) {
        mOnStartDragListener = onStartDragListener;
        mSwitchChangeListener = switchChangeListener;
    }

    /**
     * Shows the given configs in the given order, replacing any shown before.
     */
    public void addItems(List<ChartConfigPojo> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * The live list, in the current display order.
     */
    public List<ChartConfigPojo> getItems() {
        return mItems;
    }

    /**
     * Moves one row, shifting the rows between the two positions.
     */
    public void onItemMove(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mItems, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mItems, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.journal_graphs_config_row_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ChartConfigPojo item = mItems.get(position);
        holder.mTxtTitle.setText(GRAPH_TITLES[item.getGraphIndex()]);

        // The listener is removed while the state is set, so binding a recycled row reports
        // nothing.
        holder.mSwitchVisibility.setOnCheckedChangeListener(null);
        holder.mSwitchVisibility.setChecked(item.isEnable());
        holder.mSwitchVisibility.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setEnable(isChecked);
                mSwitchChangeListener.stateChange(item);
            }
        });

        holder.mImgDragHandle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    mOnStartDragListener.onStartDrag(holder);
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView mTxtTitle;
        final SwitchCompat mSwitchVisibility;
        final ImageView mImgDragHandle;

        ViewHolder(View itemView) {
            super(itemView);
            mTxtTitle = itemView.findViewById(R.id.graph_config_title);
            mSwitchVisibility = itemView.findViewById(R.id.graph_config_switch);
            mImgDragHandle = itemView.findViewById(R.id.graph_config_drag_handle);
        }
    }
}

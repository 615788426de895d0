/*
 * Shows RecordRowItem rows in a RecyclerView as either card rows or pop-up rows. setItems replaces
 * the rows and picks the style. getItemViewType then gives every row the same type,
 * onCreateViewHolder maps that type to one of two row layouts, and the ViewHolder binds the title
 * and value views by id.
 */
package com.quamelia.coreapp.appmodules.home.records.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;

import java.util.List;

public class RecordsAdapter extends RecyclerView.Adapter<RecordsAdapter.ViewHolder> {

    private static final int ON_CARD_VIEW = 0;
    private static final int ON_POP_UP_VIEW = 1;
    /**
     * setItems clears and refills this list in place, so it must be mutable, and the list passed
     * to the constructor changes with it.
     */
    private final List<RecordRowItem> mItems;

    private boolean mIsInPopUp;

    public RecordsAdapter(List<RecordRowItem> rowItems) {
        mItems = rowItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int res = viewType == ON_POP_UP_VIEW ? R.layout.records_fragment_pop_up_row_item : R.layout.records_fragment_row_item;
        View view = LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTxtViewTitle.setText(mItems.get(position).getTitle());
        // The stored color is a resource id, so it is resolved against the row's context before
        // use.
        holder.mTxtViewTitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), mItems.get(position).getTitleColor()));
        holder.mTxtViewValue.setText(mItems.get(position).getRowValue());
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
    public int getItemCount() {
        return mItems.size();
    }

    public void setItems(List<RecordRowItem> items, boolean isInPopUp) {
        // The flag is set before notifyDataSetChanged, so rows created for the refresh use the new
        // layout.
        mIsInPopUp = isInPopUp;
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.row_title)
        TextView mTxtViewTitle;

        @BindView(R.id.row_value)
        TextView mTxtViewValue;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

package com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.helper;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.adapter.JournalGraphsConfigAdapter;

/**
 * Lets the config rows be reordered by dragging them up or down; swiping is off. Each step of a
 * drag moves the row in the adapter, and the listener hears once when the drag ends after a move.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Told when a drag that moved a row is released, with the row's final position.
     */
    public interface OnItemMoveActionFinishedListener {
        void onItemMoveActionFinished(int newPosition);
    }

    private final JournalGraphsConfigAdapter mAdapter;
    private final OnItemMoveActionFinishedListener mOnItemMoveActionFinishedListener;
    private boolean mItemMoved;

    public SimpleItemTouchHelperCallback(JournalGraphsConfigAdapter adapter,
                                         OnItemMoveActionFinishedListener onItemMoveActionFinishedListener) {
        mAdapter = adapter;
        mOnItemMoveActionFinishedListener = onItemMoveActionFinishedListener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        mItemMoved = true;
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Swiping is disabled.
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Called when the dragged row is dropped. A drag without a move changes nothing.
        if (mItemMoved) {
            mItemMoved = false;
            mOnItemMoveActionFinishedListener.onItemMoveActionFinished(viewHolder.getAdapterPosition());
        }
    }
}

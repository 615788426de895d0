package com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.helper;

import android.support.v7.widget.RecyclerView;

/**
 * Asked to start dragging a row, when the user touches the row's drag handle.
 */
public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}

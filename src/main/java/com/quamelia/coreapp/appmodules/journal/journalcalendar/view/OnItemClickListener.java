/*
 * Callback for a tapped workout row with its selection id. The fragment passes itself to the list
 * adapter as this listener.
 */
package com.quamelia.coreapp.appmodules.journal.journalcalendar.view;

import com.quamelia.coreapp.domain.dto.Workout;

public interface OnItemClickListener {

  void onItemClick(Workout item, long selectedUniqueId);
}

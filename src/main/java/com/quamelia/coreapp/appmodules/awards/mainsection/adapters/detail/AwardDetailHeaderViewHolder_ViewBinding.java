/*
 * Connects an AwardDetailHeaderViewHolder's view fields to the views of its header layout, and
 * clears them again. The constructor looks each view up in source and assigns it to a field of the
 * holder. unbind nulls those same fields and drops the held target. A binding can therefore be
 * unbound only once.
 */
package com.quamelia.coreapp.appmodules.awards.mainsection.adapters.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

/**
 * Binds the award detail header row. The progress bar and both dividers are optional, so a header
 * layout without them leaves those fields null.
 */
public class AwardDetailHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; it is set to null by unbind, which is how a second
   * call is detected.
   */
  private AwardDetailHeaderViewHolder target;

  @UiThread
  public AwardDetailHeaderViewHolder_ViewBinding(AwardDetailHeaderViewHolder target, View source) {
    this.target = target;

    target.mLoadingProgressBar = Utils.findOptionalViewAsType(source, R.id.loading_progress_bar, "field 'mLoadingProgressBar'", ProgressBar.class);
    // The required lookups fail at once, with a message naming the field, when the layout lacks
    // the id or the view has another class. A broken layout therefore shows up when the holder is
    // bound, not later as a null.
    target.mImgViewAwardIcon = Utils.findRequiredViewAsType(source, R.id.text_view_header_award_icon, "field 'mImgViewAwardIcon'", ImageView.class);
    target.mTxtViewAwardDate = Utils.findRequiredViewAsType(source, R.id.text_view_header_award_date, "field 'mTxtViewAwardDate'", TextView.class);
    target.mTxtViewAwardDescription = Utils.findRequiredViewAsType(source, R.id.text_view_header_award_description, "field 'mTxtViewAwardDescription'", TextView.class);
    target.mTxtViewAwardValue = Utils.findRequiredViewAsType(source, R.id.text_view_header_award_detail_value, "field 'mTxtViewAwardValue'", TextView.class);
    // Plain findViewById, so these fields are null when the layout has no dividers.
    target.mHeaderDividerTop = source.findViewById(R.id.linear_layout_header_divider);
    target.mHeaderDividerBottom = source.findViewById(R.id.linear_layout_header_divider_bottom);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardDetailHeaderViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingProgressBar = null;
    target.mImgViewAwardIcon = null;
    target.mTxtViewAwardDate = null;
    target.mTxtViewAwardDescription = null;
    target.mTxtViewAwardValue = null;
    target.mHeaderDividerTop = null;
    target.mHeaderDividerBottom = null;
  }
}

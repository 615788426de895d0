/*
 * ButterKnife binding for AwardsFragment. The constructor looks up eight views by resource id
 * inside the given root view and stores them in the fragment's fields. unbind clears those fields
 * again. Build one binding per inflated view, and unbind it once when that view is torn down.
 */
package com.quamelia.coreapp.appmodules.awards.mainsection.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class AwardsFragment_ViewBinding implements Unbinder {
  private AwardsFragment target;

  @UiThread
  public AwardsFragment_ViewBinding(AwardsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, and the quoted field text names the culprit in the error.
    target.mRecyclerViewAwards = Utils.findRequiredViewAsType(source, R.id.recycler_view_awards, "field 'mRecyclerViewAwards'", RecyclerView.class);
    target.mPopupDetailView = Utils.findRequiredViewAsType(source, R.id.award_detail_content, "field 'mPopupDetailView'", RelativeLayout.class);
    target.mRecyclerViewAwardDetail = Utils.findRequiredViewAsType(source, R.id.recycler_view_award_detail, "field 'mRecyclerViewAwardDetail'", RecyclerView.class);
    // Bound without a type check, so mBackgroundMesh stays a plain View.
    target.mBackgroundMesh = Utils.findRequiredView(source, R.id.background_mesh, "field 'mBackgroundMesh'");
    target.mImgViewExitDetail = Utils.findRequiredViewAsType(source, R.id.image_view_exit_detail, "field 'mImgViewExitDetail'", ImageView.class);
    target.mLayoutExitDetail = Utils.findRequiredViewAsType(source, R.id.layout_exit_detail, "field 'mLayoutExitDetail'", RelativeLayout.class);
    target.mCenterProgressBar = Utils.findRequiredViewAsType(source, R.id.center_progress_bar, "field 'mCenterProgressBar'", ProgressBar.class);
    target.mEmptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'mEmptyStateLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardsFragment target = this.target;
    // A second unbind fails here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the view hierarchy, so the fragment does not keep destroyed
    // views alive after its view is gone.
    target.mRecyclerViewAwards = null;
    target.mPopupDetailView = null;
    target.mRecyclerViewAwardDetail = null;
    target.mBackgroundMesh = null;
    target.mImgViewExitDetail = null;
    target.mLayoutExitDetail = null;
    target.mCenterProgressBar = null;
    target.mEmptyStateLayout = null;
  }
}

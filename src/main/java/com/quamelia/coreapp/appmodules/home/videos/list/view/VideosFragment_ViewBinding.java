/*
 * Binds VideosFragment's two view fields to views in the inflated layout by their ids, and clears
 * them again on unbind.
 */
package com.quamelia.coreapp.appmodules.home.videos.list.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class VideosFragment_ViewBinding implements Unbinder {
  private VideosFragment target;

  @UiThread
  public VideosFragment_ViewBinding(VideosFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mRecyclerViewVideos = Utils.findRequiredViewAsType(source, R.id.videos_recycler_view, "field 'mRecyclerViewVideos'", RecyclerView.class);
    target.mProgressBarVideos = Utils.findRequiredViewAsType(source, R.id.videos_progress_bar, "field 'mProgressBarVideos'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosFragment target = this.target;
    // A second unbind fails at once, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewVideos = null;
    target.mProgressBarVideos = null;
  }
}

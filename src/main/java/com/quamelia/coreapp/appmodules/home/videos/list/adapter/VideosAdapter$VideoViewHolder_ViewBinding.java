/*
 * Binds the four child views of a video row to the fields of a VideosAdapter.VideoViewHolder, and
 * clears those fields again on unbind. The constructor looks up each view by id in the row and
 * fails, naming the field, if a view is missing or of another type.
 */
package com.quamelia.coreapp.appmodules.home.videos.list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class VideosAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private VideosAdapter.VideoViewHolder target;

  @UiThread
  public VideosAdapter$VideoViewHolder_ViewBinding(VideosAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    target.mTxtViewVideoName = Utils.findRequiredViewAsType(source, R.id.video_name_text_view, "field 'mTxtViewVideoName'", TextView.class);
    target.mImageViewVideo = Utils.findRequiredViewAsType(source, R.id.video_thumbnail_image_view, "field 'mImageViewVideo'", ImageView.class);
    target.mTxtViewBadge = Utils.findRequiredViewAsType(source, R.id.badge_text_view, "field 'mTxtViewBadge'", TextView.class);
    target.mCardViewBadge = Utils.findRequiredViewAsType(source, R.id.badge_card_view, "field 'mCardViewBadge'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosAdapter.VideoViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call finds null and throws; each
    // binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtViewVideoName = null;
    target.mImageViewVideo = null;
    target.mTxtViewBadge = null;
    target.mCardViewBadge = null;
  }
}

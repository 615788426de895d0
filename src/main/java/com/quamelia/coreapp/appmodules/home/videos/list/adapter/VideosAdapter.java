/*
 * Feeds a RecyclerView with video rows, each showing the English title, a thumbnail and a badge. A
 * tap on a row passes its Video to the ItemClickListener given at construction. Binding picks
 * either a bundled drawable or a stored file for the thumbnail. It then shows either a watched
 * badge over a dimmed image or a badge chosen from the video's badge type.
 */
package com.quamelia.coreapp.appmodules.home.videos.list.adapter;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.home.videos.api.VideoBadgeTypes;
import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.util.ResourcesUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.VideoViewHolder> {

    /**
     * Opacity for a watched video's thumbnail so it looks dimmed; NO_ALPHA restores full opacity
     * for every other row.
     */
    private static final float SIXTY_PERCENT_ALPHA = 0.6f;
    private static final float NO_ALPHA = 1f;

    private Context mContext;
    /**
     * Backing list for the rows; getItemCount and onBindViewHolder read it directly, so adapter
     * positions index this list.
     */
    private ArrayList<Video> mVideosList;
    private ItemClickListener mItemClickListener;

    public VideosAdapter(Context mContext, ArrayList<Video> videosList, ItemClickListener itemClickListener) {
        this.mContext = mContext;
        this.mVideosList = videosList;
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Empties the current list, points the adapter at the new one and tells the RecyclerView to
     * rebind every row.
     */
    public void setVideosList(ArrayList<Video> videosList) {
        this.mVideosList.clear();
        this.mVideosList = videosList;

        notifyDataSetChanged();
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params, while the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_video_item, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        final Video video = mVideosList.get(position);

        // Null entries are skipped, so no text, image, badge or click listener is set for that
        // position.
        if (video != null) {
            holder.mTxtViewVideoName.setText(video.getTitle_En());

            loadVideoThumbnail(holder, video);

            showVideoBadgeText(holder, video);

            // The listener captures this row's Video; rebinding the holder replaces the listener,
            // so a tap always reports the item currently shown.
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClicked(video);
                }
            });
        }
    }

    // region #private methods

    /**
     * Loads the video thumbnail with Picasso: from a drawable bundled in the APK when the video has a thumb name,
     * otherwise from the hi-res thumbnail file stored in the app's files directory.
     */
    private void loadVideoThumbnail(VideoViewHolder holder, Video video) {
        // getThumbName must be non-null because length() is called on it; fit() scales the bundled
        // drawable to the image view, which the file branch does not do.
        if (video.getThumbName().length() > 0) {
            Picasso.with(mContext)
                    .load(getVideoThumbnail(video))
                    .placeholder(R.drawable.tn_max_generic_high)
                    .fit()
                    .into(holder.mImageViewVideo);
        } else {
            // The filename is resolved under the app's private files directory, so a name like
            // x.jpg becomes filesDir/x.jpg.
            File file = new File(mContext.getFilesDir(), video.getHiResThumbFilename());
            Picasso.with(mContext)
                    .load(file)
                    .placeholder(R.drawable.tn_max_generic_high)
                    .into(holder.mImageViewVideo);

        }
    }

    /**
     * A result of 0 from the name lookup is treated as no matching drawable and replaced by the
     * generic thumbnail.
     */
    private int getVideoThumbnail(Video video) {
        int drawableIdentifier = ResourcesUtil.getDrawableResourceId(video.getThumbName(), mContext);
        return drawableIdentifier != 0 ? drawableIdentifier : R.drawable.tn_max_generic_high;
    }

    private void showVideoBadgeText(VideosAdapter.VideoViewHolder holder, Video video) {
        // The watched state takes precedence: a watched video shows the watched badge whatever its
        // badge type.
        if (video.isIsWatched()) {
            showWatchedBadge(holder, video);
        } else {
            showBadgeAccordingWithType(holder, video);
        }
    }

    private void showWatchedBadge(VideoViewHolder holder, Video video) {
        holder.mCardViewBadge.setVisibility(View.VISIBLE);
        holder.mCardViewBadge.setCardBackgroundColor(ResourcesCompat.getColor(mContext.getResources(), R.color.videos_badge_video_watched_color, null));
        holder.mTxtViewBadge.setText(mContext.getString(R.string.videos_watched_badge_text));
        // Holders are recycled, so the other branch resets alpha to full; otherwise a reused row
        // would stay dimmed.
        holder.mImageViewVideo.setAlpha(SIXTY_PERCENT_ALPHA);
    }

    private void showBadgeAccordingWithType(VideoViewHolder holder, Video video) {
        // Reset before the switch because this holder may last have shown a watched, dimmed video.
        holder.mImageViewVideo.setAlpha(NO_ALPHA);

        // Each known badge type shows the card with the shared badge colour and its own label; for
        // example, type 2 shows the new-badge text.
        switch (video.getBadgeType()) {
            case VideoBadgeTypes.FEATURED:
                holder.mCardViewBadge.setVisibility(View.VISIBLE);
                holder.mCardViewBadge.setCardBackgroundColor(ResourcesCompat.getColor(mContext.getResources(), R.color.videos_badge_background_color, null));
                holder.mTxtViewBadge.setText(mContext.getString(R.string.videos_featured_badge_text));
                break;
            case VideoBadgeTypes.CHALLENGE:
                holder.mCardViewBadge.setVisibility(View.VISIBLE);
                holder.mCardViewBadge.setCardBackgroundColor(ResourcesCompat.getColor(mContext.getResources(), R.color.videos_badge_background_color, null));
                holder.mTxtViewBadge.setText(mContext.getString(R.string.videos_challenge_badge_text));
                break;
            case VideoBadgeTypes.NEW:
                holder.mCardViewBadge.setVisibility(View.VISIBLE);
                holder.mCardViewBadge.setCardBackgroundColor(ResourcesCompat.getColor(mContext.getResources(), R.color.videos_badge_background_color, null));
                holder.mTxtViewBadge.setText(mContext.getString(R.string.videos_new_badge_text));
                break;
            case VideoBadgeTypes.RECOMMENDED:
                holder.mCardViewBadge.setVisibility(View.VISIBLE);
                holder.mCardViewBadge.setCardBackgroundColor(ResourcesCompat.getColor(mContext.getResources(), R.color.videos_badge_background_color, null));
                holder.mTxtViewBadge.setText(mContext.getString(R.string.videos_recommended_badge_text));
                break;
            case VideoBadgeTypes.TRENDING:
                holder.mCardViewBadge.setVisibility(View.VISIBLE);
                holder.mCardViewBadge.setCardBackgroundColor(ResourcesCompat.getColor(mContext.getResources(), R.color.videos_badge_background_color, null));
                holder.mTxtViewBadge.setText(mContext.getString(R.string.videos_trending_badge_text));
                break;
            case VideoBadgeTypes.NONE:
            // NONE and any unlisted code set the card to GONE, so it takes no space in the row.
            default:
                holder.mCardViewBadge.setVisibility(View.GONE);
                break;
        }
    }

    // endregion #private methods

    @Override
    public int getItemCount() {
        // Counts every entry, including null ones, which onBindViewHolder skips.
        return mVideosList.size();
    }

    /**
     * Holds one row's views; ButterKnife fills the annotated fields through the generated binding
     * class, and mView keeps the row root for the click listener.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video_name_text_view)
        TextView mTxtViewVideoName;

        @BindView(R.id.video_thumbnail_image_view)
        ImageView mImageViewVideo;

        @BindView(R.id.badge_text_view)
        TextView mTxtViewBadge;

        @BindView(R.id.badge_card_view)
        CardView mCardViewBadge;

        View mView;

        public VideoViewHolder(View view) {
            super(view);
            // Binding runs in the constructor, so the fields are set before onBindViewHolder
            // touches them.
            ButterKnife.bind(this, view);
            mView = view;
        }
    }

    /**
     * Receives the Video of the tapped row; it is called from the row's click handler on the UI
     * thread.
     */
    public interface ItemClickListener {
        void onItemClicked(Video video);
    }
}

/*
 * Holds the views of an award detail header row and binds an Award to them. The constructor binds
 * the annotated fields with ButterKnife and then creates the header builder from the item view's
 * context. loadView hands all header images and text to that builder and then toggles the optional
 * loading spinner.
 */
package com.quamelia.coreapp.appmodules.awards.mainsection.adapters.detail;

import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.InitialDay;

public class AwardDetailHeaderViewHolder extends AwardDetailViewHolder
{
    /**
     * Nullable because a layout may lack the spinner; loadView checks for null before using it.
     */
    @Nullable
    @BindView(R.id.loading_progress_bar)
    ProgressBar mLoadingProgressBar;

    @BindView(R.id.text_view_header_award_icon)
    ImageView mImgViewAwardIcon;

    @BindView(R.id.text_view_header_award_date)
    TextView mTxtViewAwardDate;

    @BindView(R.id.text_view_header_award_description)
    TextView mTxtViewAwardDescription;

    @BindView(R.id.text_view_header_award_detail_value)
    TextView mTxtViewAwardValue;

    @Nullable
    @BindView(R.id.linear_layout_header_divider)
    View mHeaderDividerTop;

    @Nullable
    @BindView(R.id.linear_layout_header_divider_bottom)
    View mHeaderDividerBottom;

    private AwardDetailHeaderBuilder mHeaderBuilder;

    public AwardDetailHeaderViewHolder(View itemView, InitialDay initialDay, SharedPreferences preferences)
    {
        super(itemView);
        // Binding must come before loadView, since the builder writes into these fields.
        ButterKnife.bind(this, itemView);
        mHeaderBuilder = new AwardDetailHeaderBuilder(itemView.getContext(), preferences, initialDay);
    }

    @Override
    public void loadView(int position, Award item, boolean isSelectedToShare)
    {
        mHeaderBuilder.addHeaderRow(this, item);
        // The spinner shows only when the layout has one and the award asks for loading data.
        // Otherwise it is hidden, so each bind resets it.
        if (mLoadingProgressBar != null
                && item.isNeedShowLoadingData())
        {
            mLoadingProgressBar.getIndeterminateDrawable().setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
            mLoadingProgressBar.setVisibility(View.VISIBLE);
        }
        else if (mLoadingProgressBar != null)
        {
            mLoadingProgressBar.setVisibility(View.GONE);
        }
    }
}

/*
 * The presenter is handed the activity-scoped RecyclerViewModel, and the grid is filled from that
 * model's recyclerViewValue through mAwardsObserver and AwardsAdapter. A tap on a won award goes
 * to the presenter, which answers through loadAwardDetailInfo. That method records the pop-up
 * state in the fragment-scoped AwardDetailViewModel and fills AwardDetailAdapter. The calls must
 * run in order: onCreate creates both view models, onCreateView binds the views, and
 * onActivityCreated injects before configureViews, because configureViews already asks the
 * presenter for the initial day. onStart and onStop tie the presenter's listening to the time the
 * section is visible.
 */
package com.quamelia.coreapp.appmodules.awards.mainsection.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.awards.mainsection.AwardsContract;
import com.quamelia.coreapp.appmodules.awards.mainsection.adapters.AwardValueBuilder;
import com.quamelia.coreapp.appmodules.awards.mainsection.adapters.detail.AwardDetailHeaderViewHolder;
import com.quamelia.coreapp.appmodules.awards.mainsection.adapters.detail.AwardDetailViewHolder;
import com.quamelia.coreapp.appmodules.awards.mainsection.presenter.AwardsBasePresenterInterface;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.utils.AwardsUtil;
import com.quamelia.coreapp.global.Preferences;
import com.quamelia.coreapp.util.DateUtil;
import com.quamelia.coreapp.util.ResourcesUtil;
import com.quamelia.coreapp.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Awards section: a grid of the awards won, padded with empty slots, and a detail pop-up for the
 * tapped award with its header and the other awards of its kind. Back closes the pop-up first;
 * with no pop-up open it asks the host to leave the section.
 */
public class AwardsFragment extends BaseSupportFragment implements AwardsContract.View {

    /**
     * Implemented by the host activity, which leaves the awards section on back navigation.
     */
    public interface OnAwardCallBack {
        void executeBackNavigationFromAwardsSection();
    }

    /**
     * Chosen in configureViews from mIsTablet, a flag inherited from the base fragment.
     */
    private static final int PHONE_GRID_COLUMNS = 3;
    private static final int TABLET_GRID_COLUMNS = 5;
    /**
     * Shared by every fade in and fade out of the pop-up and its background mesh, so both move
     * together.
     */
    private static final int DETAIL_ANIMATION_DURATION = 300;

    /**
     * Not private: AwardsFragment_MembersInjector assigns them.
     */
    @Inject
    AwardsBasePresenterInterface mAwardsPresenter;
    @Inject
    AwardValueBuilder mAwardValueBuilder;

    @BindView(R.id.recycler_view_awards)
    RecyclerView mRecyclerViewAwards;
    @BindView(R.id.award_detail_content)
    RelativeLayout mPopupDetailView;
    @BindView(R.id.recycler_view_award_detail)
    RecyclerView mRecyclerViewAwardDetail;
    @BindView(R.id.background_mesh)
    View mBackgroundMesh;
    @BindView(R.id.image_view_exit_detail)
    ImageView mImgViewExitDetail;
    @BindView(R.id.layout_exit_detail)
    RelativeLayout mLayoutExitDetail;
    @BindView(R.id.center_progress_bar)
    ProgressBar mCenterProgressBar;
    @BindView(R.id.empty_state_layout)
    LinearLayout mEmptyStateLayout;

    /**
     * Lives as long as the activity and is shared with the presenter through setRecyclerViewModel,
     * so it outlives this fragment's views.
     */
    private RecyclerViewModel mRecyclerViewModel;
    /**
     * Records whether the pop-up was open and which awards it showed; onActivityCreated reads both
     * back.
     */
    private AwardDetailViewModel mAwardDetailViewModel;
    /**
     * Both adapters are created in configureViews and are null before it runs.
     */
    private AwardsAdapter mAwardsAdapter;
    private AwardDetailAdapter mAwardDetailAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The award list is kept by the activity, so coming back to the section shows it at once.
        // The pop-up state belongs to this fragment and only survives its recreation.
        mRecyclerViewModel = ViewModelProviders.of(getActivity()).get(RecyclerViewModel.class);
        mAwardDetailViewModel = ViewModelProviders.of(this).get(AwardDetailViewModel.class);
        // Without this, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Drops items added earlier by the host, so only the awards menu is shown.
        if (menu != null) {
            menu.clear();
        }
        inflater.inflate(R.menu.awards_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_awards, container, false);
        // Must run here, because onActivityCreated and configureViews use the bound views.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection happens here; the presenter and value builder are null before.
        setActivityGraph();
        // configureViews calls mAwardsPresenter.getInitialDay, so it has to follow
        // setActivityGraph.
        configureViews();

        // The spinner shows only when no list is kept yet; the observer hides it once a list
        // arrives.
        if (mRecyclerViewModel.recyclerViewValue.getValue() == null) {
            mCenterProgressBar.setVisibility(View.VISIBLE);
        }
        // LiveData hands its current value to an observer that becomes active, so a kept list
        // appears without waiting for loadAwards.
        mRecyclerViewModel.recyclerViewValue.observe(this, mAwardsObserver);
        // Requested on every view creation, whether or not a kept list is already showing.
        mAwardsPresenter.loadAwards();

        // Reopens the pop-up the user had open before the fragment was recreated.
        if (mAwardDetailViewModel.isAwardDetailOpen() && mAwardDetailViewModel.getSelectedAward() != null) {
            // Shown without a fade, because the user already had the pop-up on screen.
            showDetail(mAwardDetailViewModel.getSelectedAward(), false);
        }
    }

    @Override
    protected void setActivityGraph() {
        // Injection fills mAwardsPresenter and mAwardValueBuilder. The next two calls need
        // mRecyclerViewModel, so onCreate must already have run.
        getComponent(MainComponent.class).inject(this);
        mAwardsPresenter.setAwardsView(this);
        mAwardsPresenter.setRecyclerViewModel(mRecyclerViewModel);
    }

    @Override
    protected void configureViews() {
        mAwardsAdapter = new AwardsAdapter();
        // Example: three columns on a phone, five on a tablet.
        mRecyclerViewAwards.setLayoutManager(new GridLayoutManager(getContext(),
                mIsTablet ? TABLET_GRID_COLUMNS : PHONE_GRID_COLUMNS));
        mRecyclerViewAwards.setAdapter(mAwardsAdapter);

        // Handed to every header row of the pop-up together with the presenter's initial day.
        SharedPreferences preferences = getActivity().getSharedPreferences(Preferences.CORE_APP_PREFERENCES, Context.MODE_PRIVATE);
        mAwardDetailAdapter = new AwardDetailAdapter(mAwardsPresenter.getInitialDay(), preferences);
        mRecyclerViewAwardDetail.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewAwardDetail.setAdapter(mAwardDetailAdapter);

        // The close button, its surrounding layout and the mesh behind the pop-up share this
        // listener. A tap outside the pop-up therefore closes it too.
        View.OnClickListener closeDetailClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDetailView();
            }
        };
        mLayoutExitDetail.setOnClickListener(closeDetailClickListener);
        mImgViewExitDetail.setOnClickListener(closeDetailClickListener);
        mBackgroundMesh.setOnClickListener(closeDetailClickListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listens for syncs while the section is on screen, so new awards show up.
        mAwardsPresenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with start in onStart, so the presenter stops listening while the section is
        // hidden.
        mAwardsPresenter.stop();
    }

    /**
     * Shows the awards of the tapped kind. Weekly awards arrive twice: first the tapped award
     * loading its week totals, then the full list; the pop-up is opened only once.
     */
    @Override
    public void loadAwardDetailInfo(List<Award> awards, boolean forceAnimation) {
        // isAdded drops an answer that arrives after the fragment has left its activity. An empty
        // list leaves the pop-up as it is.
        if (!isAdded() || awards.isEmpty()) {
            return;
        }
        // The state is stored before showing, so a recreation at any point afterwards reopens the
        // same awards.
        mAwardDetailViewModel.setSelectedAward(awards);
        mAwardDetailViewModel.setAwardDetailOpenValue(true);
        // Only the first delivery fades in. Example: a weekly tap first arrives with
        // forceAnimation true while the pop-up is hidden, so it fades in. The second delivery
        // finds the pop-up visible, so its list is just replaced.
        showDetail(awards, forceAnimation && mPopupDetailView.getVisibility() != View.VISIBLE);
    }

    /**
     * Closes the pop-up when it is open; otherwise the back navigation leaves the awards section.
     */
    public void closeDetailView() {
        // A null view counts as closed, so back then goes to the host.
        if (mPopupDetailView != null && mPopupDetailView.getVisibility() == View.VISIBLE) {
            // The state is cleared before the fade starts, so a recreation during the fade does
            // not reopen the pop-up.
            mAwardDetailViewModel.setAwardDetailOpenValue(false);
            mAwardDetailViewModel.setSelectedAward(null);
            Util.executeViewFadeOutAnimation(getContext(), DETAIL_ANIMATION_DURATION, mPopupDetailView);
            Util.executeViewFadeOutAnimation(getContext(), DETAIL_ANIMATION_DURATION, mBackgroundMesh);
        } else if (getActivity() instanceof OnAwardCallBack) {
            ((OnAwardCallBack) getActivity()).executeBackNavigationFromAwardsSection();
        }
    }

    private void showDetail(List<Award> awards, boolean animate) {
        mAwardDetailAdapter.setAwards(awards);
        // Returns to the header, since the recycler would otherwise keep the scroll position of
        // the previous award.
        mRecyclerViewAwardDetail.scrollToPosition(0);
        if (animate) {
            Util.executeViewFadeInAnimation(getContext(), DETAIL_ANIMATION_DURATION, mBackgroundMesh);
            Util.executeViewFadeInAnimation(getContext(), DETAIL_ANIMATION_DURATION, mPopupDetailView);
        } else {
            // Both views are shown at once, with the mesh listed first as in the animated branch.
            mBackgroundMesh.setVisibility(View.VISIBLE);
            mPopupDetailView.setVisibility(View.VISIBLE);
        }
    }

    private void onAwardClick(Award award) {
        // Empty slots have no type and open nothing.
        if (award.getType() != null && mPopupDetailView.getVisibility() != View.VISIBLE) {
            // The true flag asks for animation; the answer returns through loadAwardDetailInfo.
            mAwardsPresenter.loadAwardDetailInfo(award, true);
        }
    }

    /**
     * Called with every new award list, and with the kept one when the view comes back.
     */
    private final Observer<List<Award>> mAwardsObserver = new Observer<List<Award>>() {
        @Override
        public void onChanged(@Nullable List<Award> awards) {
            // A missing list keeps the spinner showing. A null spinner means the views are not
            // bound, and then nothing is touched.
            if (awards == null || mCenterProgressBar == null) {
                return;
            }
            mCenterProgressBar.setVisibility(View.GONE);
            if (awards.isEmpty()) {
                mRecyclerViewAwards.setVisibility(View.GONE);
                mEmptyStateLayout.setVisibility(View.VISIBLE);
            } else {
                mEmptyStateLayout.setVisibility(View.GONE);
                mRecyclerViewAwards.setVisibility(View.VISIBLE);
            }
            // Called for an empty list too, so the grid drops any earlier items.
            mAwardsAdapter.setAwards(awards);
        }
    };

    /**
     * The awards grid. Won awards show their type's icon and label; the empty slots added after
     * them show an empty place.
     */
    private class AwardsAdapter extends RecyclerView.Adapter<AwardsAdapter.AwardViewHolder> {

        /**
         * Holds its own copy, which setAwards replaces whole. Later additions or removals in the
         * caller's list do not reach the grid.
         */
        private final List<Award> mAwards = new ArrayList<>();

        void setAwards(List<Award> awards) {
            mAwards.clear();
            mAwards.addAll(awards);
            notifyDataSetChanged();
        }

        @Override
        public AwardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.award_row_item, parent, false);
            return new AwardViewHolder(view);
        }

        @Override
        public void onBindViewHolder(AwardViewHolder holder, int position) {
            final Award award = mAwards.get(position);
            // Recycled holders must be cleared here, or an empty slot would keep an earlier
            // award's icon, text and click listener.
            if (award.getType() == null) {
                holder.mImgIcon.setImageDrawable(null);
                holder.mTxtName.setText("");
                holder.itemView.setOnClickListener(null);
                return;
            }
            // Tries the circle icon first. When that name resolves to no drawable (id 0), the type
            // image is tried instead, and if that also gives 0 no icon is shown.
            int iconId = ResourcesUtil.getDrawableResourceId(award.getType().getCircleImageIcon(), getContext());
            if (iconId == 0) {
                iconId = ResourcesUtil.getDrawableResourceId(award.getType().getTypeImage(), getContext());
            }
            holder.mImgIcon.setImageDrawable(iconId != 0
                    ? ResourcesCompat.getDrawable(getResources(), iconId, null) : null);
            // The builder turns the award into the label shown under the icon.
            holder.mTxtName.setText(mAwardValueBuilder.getAwardValue(award));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAwardClick(award);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mAwards.size();
        }

        class AwardViewHolder extends RecyclerView.ViewHolder {
            final ImageView mImgIcon;
            final TextView mTxtName;

            AwardViewHolder(View itemView) {
                super(itemView);
                mImgIcon = itemView.findViewById(R.id.award_achievement_icon);
                mTxtName = itemView.findViewById(R.id.name);
            }
        }
    }

    /**
     * The pop-up list: the first award as the header, then one row per other award with its date
     * and value.
     */
    private class AwardDetailAdapter extends RecyclerView.Adapter<AwardDetailViewHolder> {

        /**
         * Position 0 always uses the header layout and every other position a row. Example: three
         * awards give one header and two rows.
         */
        private static final int HEADER_VIEW_TYPE = 0;
        private static final int ROW_VIEW_TYPE = 1;

        private final InitialDay mInitialDay;
        private final SharedPreferences mPreferences;
        private final List<Award> mAwards = new ArrayList<>();

        AwardDetailAdapter(InitialDay initialDay, SharedPreferences preferences) {
            // Neither is used by the rows; both go to each header holder.
            mInitialDay = initialDay;
            mPreferences = preferences;
        }

        void setAwards(List<Award> awards) {
            mAwards.clear();
            mAwards.addAll(awards);
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? HEADER_VIEW_TYPE : ROW_VIEW_TYPE;
        }

        @Override
        public AwardDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == HEADER_VIEW_TYPE) {
                return new AwardDetailHeaderViewHolder(
                        inflater.inflate(R.layout.award_detail_header_item, parent, false),
                        mInitialDay, mPreferences);
            }
            return new AwardDetailRowViewHolder(inflater.inflate(R.layout.award_detail_row_item, parent, false));
        }

        @Override
        public void onBindViewHolder(AwardDetailViewHolder holder, int position) {
            // Rows and header alike are bound with the back-state flag false.
            holder.loadView(position, mAwards.get(position), false);
        }

        @Override
        public int getItemCount() {
            return mAwards.size();
        }
    }

    /**
     * A row of the pop-up: when the award was won (its week, for weekly awards) and its value.
     */
    private class AwardDetailRowViewHolder extends AwardDetailViewHolder {

        private final TextView mTxtDate;
        private final TextView mTxtValue;
        /**
         * Built once per holder, with the default locale read at creation.
         */
        private final DateTimeFormatter mDateTimeFormatter;

        AwardDetailRowViewHolder(View itemView) {
            super(itemView);
            mTxtDate = itemView.findViewById(R.id.txt_date);
            mTxtValue = itemView.findViewById(R.id.row_value);
            mDateTimeFormatter = DateTimeFormat.shortDate().withLocale(Locale.getDefault());
        }

        @Override
        public void loadView(int position, Award award, boolean returningFromBackState) {
            // A weekly award shows the first day of its week, worked out from the award's own
            // initial day. Other awards prefer their workout's date and fall back to the award
            // date.
            if (AwardsUtil.isWeeklyAward(award)) {
                mTxtDate.setText(getString(R.string.award_detail_week_of)
                        + mDateTimeFormatter.print(DateUtil.getFirstDayOfWeek(award.getAwardDate(), award.getInitialDay().getType())));
            } else if (award.getWorkout() != null) {
                mTxtDate.setText(mDateTimeFormatter.print(award.getWorkout().getDate()));
            } else {
                mTxtDate.setText(mDateTimeFormatter.print(award.getAwardDate()));
            }
            // The value text comes from the shared builder, the same one used for the grid labels.
            mTxtValue.setText(mAwardValueBuilder.getAwardDetailItemValue(award));
        }
    }
}

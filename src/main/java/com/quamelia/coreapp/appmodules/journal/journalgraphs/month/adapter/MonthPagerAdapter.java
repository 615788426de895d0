/*
 * Builds one month-timeline page per ViewPager position, offsetting the start date by that many
 * months. Each page shows the month name, two copies of a row of day labels and two arrow views.
 * The arrows forward their clicks to the PagerArrowsListener. Pages live in pageMap while they are
 * instantiated. Once chart x positions are known, renderViewPosition moves the labels of that page
 * to those x offsets. It hides the evenly spaced default row and shows the positioned one.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.month.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.utils.MPPointF;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.view.PagerArrowsListener;
import com.quamelia.coreapp.util.Util;

import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public class MonthPagerAdapter extends PagerAdapter {

    private final DateTime mMonthDateStart;
    private final PagerArrowsListener mPagerArrowsListener;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private int mCount;
    /**
     * Holds only pages that currently exist: instantiateItem adds each one under its position, and
     * destroyItem removes it.
     */
    private SparseArray<View> pageMap;

    public MonthPagerAdapter(DateTime monthDateStart, Context context, int count, PagerArrowsListener pagerArrowsListener) {
        mMonthDateStart = monthDateStart;
        mCount = count;
        mContext = context;
        mPagerArrowsListener = pagerArrowsListener;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        pageMap = new SparseArray<>();
    }

    /**
     * Does nothing if the page at that position is not instantiated, so positions can be pushed
     * before the pager has built the page.
     */
    public void renderViewPosition(int monthTimeLinePosition, List<Float> positionsXLabels) {
        View view = pageMap.get(monthTimeLinePosition);
        if (view != null) renderViewPosition(view, positionsXLabels);
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Inflated with attachToRoot false because the view is added to the container explicitly
        // at the end of this method.
        RelativeLayout rootView = (RelativeLayout) mLayoutInflater.inflate(R.layout.journal_month_time_line_layout, container, false);

        LinearLayout containerLayout = rootView.findViewById(R.id.container);
        TextView monthTextView =  containerLayout.findViewById(R.id.month_text_view);
        View prevView = rootView.findViewById(R.id.prev_view);
        View nextView = rootView.findViewById(R.id.next_view);
        RelativeLayout daysContainer = containerLayout.findViewById(R.id.days_container);
        LinearLayout defaultDaysContainer = containerLayout.findViewById(R.id.default_days_container);

        DateTime dateTime = getDateForMonthPosition(position);

        int maximumDayOfMonth = dateTime.dayOfMonth().withMaximumValue().getDayOfMonth();
        // Example: with 31 days there are 10 indices and a step of 3, giving 11 labels: 1, 3, 6, …
        // 27, 31. With 28 days: 9 indices, step 3 and 10 labels: 1, 3, … 24, 28.
        int dayIndicesNumber = maximumDayOfMonth / 3;
        int dayStep = maximumDayOfMonth / dayIndicesNumber;

        int daysAmountWeight = dayIndicesNumber + 1;
        int dayNumber = 0;

        defaultDaysContainer.setWeightSum(daysAmountWeight);

        monthTextView.setText(new StringBuilder()
                .append(dateTime.toString("MMMM", Locale.getDefault()))
                .append(" ")
                .append(dateTime.getYear())
        );

        for (int i = 0; i < daysAmountWeight; i++) {

            // Zero width with weight 1 makes every label take an equal share of the weightSum set
            // above.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1
            );

            layoutParams.gravity = Gravity.CENTER;

            // Each label is created twice. textView goes into the RelativeLayout and is
            // repositioned later, while defaultTextView is spaced evenly and shown until then.
            AppCompatTextView textView = new AppCompatTextView(mContext);
            AppCompatTextView defaultTextView = new AppCompatTextView(mContext);

            textView.setTextAppearance(mContext, R.style.journal_time_line_text_view_style);

            // dayNumber is zero only on the first pass, so the first label is always 1. The last
            // pass shows the month's final day instead of the running step value.
            if (dayNumber == 0) {
                textView.setText(String.valueOf(1));
                defaultTextView.setText(String.valueOf(1));
            } else if (i == daysAmountWeight - 1) {
                textView.setText(String.valueOf(maximumDayOfMonth));
                defaultTextView.setText(String.valueOf(maximumDayOfMonth));
            } else {
                textView.setText(String.valueOf(dayNumber));
                defaultTextView.setText(String.valueOf(dayNumber));
            }

            dayNumber += dayStep;

            defaultTextView.setTextAppearance(mContext, R.style.journal_time_line_text_view_style);
            defaultTextView.setGravity(Gravity.CENTER);
            defaultTextView.setLayoutParams(layoutParams);

            defaultDaysContainer.addView(defaultTextView);
            // Added without layout params, so the RelativeLayout supplies its own default params.
            // renderViewPosition relies on this when it casts them.
            daysContainer.addView(textView);
        }

        prevView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPagerArrowsListener.prevClick();
            }
        });

        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPagerArrowsListener.nextClick();
            }
        });

        container.addView(rootView);
        pageMap.put(position, rootView);
        return rootView;
    }

    private void renderViewPosition(View view, List<Float> positionsXCentered) {
        RelativeLayout daysContainer = view.findViewById(R.id.days_container);
        LinearLayout defaultContainer = view.findViewById(R.id.default_days_container);

        // The pooled point only holds the x value between the lookup and the margin call.
        final MPPointF outputPoint = MPPointF.getInstance();
        for (int i = 0; i < daysContainer.getChildCount(); i++) {
            TextView view1 = (TextView) daysContainer.getChildAt(i);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view1.getLayoutParams();
            // Each label's day number minus one indexes the chart positions. Example: label 31
            // with 30 positions clamps to index 29.
            outputPoint.x = positionsXCentered.get(getLabelPosition(positionsXCentered, view1));
            params.setMarginStart((int) outputPoint.x);
            // The first label is pinned 16dp from the start when there is more than one position.
            // The last label is aligned to the parent end with a 16dp end margin when there are
            // more than two.
            if (i == 0 && positionsXCentered.size() > 1) {
                params.setMarginStart(Util.dpToPx(mContext, 16));
            } else if (i == daysContainer.getChildCount() - 1 && positionsXCentered.size() > 2) {
                params.addRule(RelativeLayout.ALIGN_PARENT_END);
                params.setMarginStart(Util.dpToPx(mContext, 1));
                params.setMarginEnd(Util.dpToPx(mContext, 16));
            }

            view1.setLayoutParams(params);
        }
        // Swaps the even default row for the row placed at the chart positions.
        defaultContainer.setVisibility(View.GONE);
        daysContainer.setVisibility(View.VISIBLE);
    }

    private int getLabelPosition(List<Float> positionsXCentered, TextView view1) {
        // Parses the label text, which instantiateItem always sets to a day number.
        int position = Integer.valueOf(view1.getText().toString()) - 1;
        if (position >= positionsXCentered.size())
            position = positionsXCentered.size() - 1;
        return position;
    }

    /**
     * Position 0 is the start month. Example: with a January start, position 2 gives March.
     */
    public DateTime getDateForMonthPosition(int position) {
        return mMonthDateStart.plusMonths(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((RelativeLayout) object);
        // Dropping the entry makes renderViewPosition ignore pages that have been destroyed.
        pageMap.remove(position);
    }
}

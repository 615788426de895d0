package com.quamelia.coreapp.appmodules.journal.journalgraphs.week.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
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

/**
 * Builds one week per ViewPager page, starting at mInitialDay plus the page index in weeks, with a
 * month-and-year title and seven day-of-month labels. Each created page is kept in pageMap under
 * its position until destroyItem removes it. renderViewPosition looks up the current page there
 * and moves its day labels to the x positions it is given. The prev and next views on each page
 * call back to the PagerArrowsListener.
 */
public class WeekPagerAdapter extends PagerAdapter {

    private DateTime mInitialDay;
    private int mCount;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private final PagerArrowsListener mPagerArrowsListener;
    /**
     * Sparse map from page position to its inflated root, holding only the pages the ViewPager
     * currently keeps alive.
     */
    private SparseArray<View> pageMap;

    public WeekPagerAdapter(DateTime mInitialDay, Context mContext, int mCount, PagerArrowsListener mPagerArrowsListener) {
        this.mInitialDay = mInitialDay;
        this.mCount = mCount;
        this.mContext = mContext;
        this.mPagerArrowsListener = mPagerArrowsListener;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.pageMap = new SparseArray<>();
    }

    /**
     * A position with no live page returns null from pageMap, which the private overload treats as
     * a no-op.
     */
    public void renderViewPosition(int currentItem, List<Float> positions) {
        renderViewPosition(pageMap.get(currentItem), positions);
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object, so identity comparison
        // is enough here.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        RelativeLayout timeLineLayout = (RelativeLayout) mLayoutInflater.inflate(R.layout.journal_week_time_line_layout, container, false);
        LinearLayout mTimeLineTextContainer = timeLineLayout.findViewById(R.id.container);
        View prevView = timeLineLayout.findViewById(R.id.prev_view);
        View nextView = timeLineLayout.findViewById(R.id.next_view);

        TextView mMonthTextView = mTimeLineTextContainer.findViewById(R.id.month_text_view);
        RelativeLayout mDaysContainer = mTimeLineTextContainer.findViewById(R.id.days_container);
        LinearLayout mDefaultDaysContainer = mTimeLineTextContainer.findViewById(R.id.default_days_container);

        // Page 2 starts two weeks after mInitialDay, keeping the same weekday.
        DateTime nextWeek = mInitialDay.plusWeeks(position);

        // The title uses the week's first day, so a week that crosses a month boundary shows the
        // earlier month.
        mMonthTextView.setText(nextWeek.toString("MMMM", Locale.getDefault()) + " " + nextWeek.getYear());

        // Both label rows hold seven children. If mInitialDay is the 29th of a 31-day month, page
        // 0 labels read 29, 30, 31, 1, 2, 3, 4.
        for (int i = 0; i < 7; i++)
        {
            TextView mDayTextView = (TextView) mDaysContainer.getChildAt(i);
            TextView mDefaultDayTextView = ((TextView) mDefaultDaysContainer.getChildAt(i));
            mDayTextView.setText(String.valueOf(nextWeek.plusDays(i).getDayOfMonth()));
            mDefaultDayTextView.setText(String.valueOf(nextWeek.plusDays(i).getDayOfMonth()));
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
        container.addView(timeLineLayout);
        // The page is stored after it is added to the container, so renderViewPosition only finds
        // pages that are already attached.
        pageMap.put(position, timeLineLayout);
        return timeLineLayout;
    }

    /**
     * Margins can only be set once the chart reports its point positions; until then the evenly
     * spaced default row stays visible, and this method swaps it for the positioned row.
     */
    private void renderViewPosition(View view, List<Float> positions) {

        if (view != null) {
            RelativeLayout mDaysContainer = view.findViewById(R.id.days_container);
            LinearLayout mDefaultDaysContainer = view.findViewById(R.id.default_days_container);

            MPPointF pos = MPPointF.getInstance();
            // positions must not hold more entries than days_container has children, or getChildAt
            // returns null and the cast label cannot be laid out.
            for (int i = 0; i < positions.size(); i++) {

                pos.x = positions.get(i);
                TextView mDayTextView = (TextView) mDaysContainer.getChildAt(i);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mDayTextView.getLayoutParams();
                // Truncates the x position to whole pixels, so 120.7 becomes a start margin of
                // 120.
                params.setMarginStart((int) (pos.x));

                // The first and last labels ignore their x position. The first is pinned 16dp from
                // the start. The last is aligned to the parent's end with a 16dp end margin, so
                // its text is not cut off at the edges.
                if (i == 0)
                {
                    params.setMarginStart(Util.dpToPx(mContext, 16));
                } else if (i == positions.size() - 1)
                {
                    params.addRule(RelativeLayout.ALIGN_PARENT_END);
                    params.setMarginStart(Util.dpToPx(mContext, 1));
                    params.setMarginEnd(Util.dpToPx(mContext, 16));
                }
                mDayTextView.setLayoutParams(params);
            }
            mDefaultDaysContainer.setVisibility(View.GONE);
            mDaysContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removing the entry from pageMap keeps renderViewPosition from using a view that is no
        // longer shown.
        container.removeView((RelativeLayout) object);
        pageMap.remove(position);
    }
}

/*
 * Supplies the pages of a year timeline pager, one page per year counted from an initial date.
 * Each page shows a year label and two rows of month names, and its arrow views forward clicks to
 * a shared listener. Pages built in instantiateItem are kept in a position-keyed map until
 * destroyItem removes them. This lets renderViewPosition later move the month labels of a page,
 * but only while that page exists. Repositioning hides the default month row and shows the second
 * row, which is placed by margins.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.year.adapter;

import android.content.Context;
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

public class YearPagerAdapter extends PagerAdapter {

    private DateTime mInitialDate;
    private int mCount;
    private Context mContext;
    /**
     * Holds live pages by position; an entry exists only between instantiateItem and destroyItem
     * for that position.
     */
    private SparseArray<View> pageMap;
    private LayoutInflater mLayoutInflater;
    /**
     * Holds the month names from resources; both month rows in the layout need at least this many
     * children, or the fill loop fails.
     */
    private final String[] yearMonths;
    private final PagerArrowsListener mPagerArrowsListener;


    /**
     * count sets the page total and initialDate is page 0.
     */
    public YearPagerAdapter(DateTime initialDate, Context context, int count, PagerArrowsListener pagerArrowsListener) {
        this.mInitialDate = initialDate;
        this.mCount = count;
        mContext = context;
        mPagerArrowsListener = pagerArrowsListener;
        mLayoutInflater = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        pageMap = new SparseArray<>();
        yearMonths = context.getResources().getStringArray(R.array.journal_year_months);
    }

    /**
     * Does nothing if the page at position is not currently instantiated, so a position that is
     * off screen is ignored.
     */
    public void renderViewPosition(int position, List<Float> monthsPositions) {
        View view = pageMap.get(position);
        if (view != null) {
            renderViewPosition(view, monthsPositions);
        }
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflate a new layout from our resources
        RelativeLayout view = (RelativeLayout) mLayoutInflater.inflate(R.layout.journal_year_time_line_layout, container, false);
        LinearLayout container1 = (LinearLayout) view.findViewById(R.id.container);
        View prevView = view.findViewById(R.id.prev_view);
        View nextView = view.findViewById(R.id.next_view);
        TextView yearTextView = (TextView) container1.findViewById(R.id.month_text_view);
        RelativeLayout days_container = (RelativeLayout) container1.findViewById(R.id.days_container);
        TextView monthTextView = null;
        LinearLayout default_days_container = (LinearLayout) container1.findViewById(R.id.default_days_container);
        TextView dayTextView = null;

        // The page year is an offset from the initial date: position 2 with an initial date in
        // year Y shows Y+2.
        DateTime date = mInitialDate.plusYears(position);
        yearTextView.setText(date.toString("YYY", Locale.getDefault()));


        // Writes month names into both rows by child index, so the child order in the layout must
        // match the array order.
        for (int i = 0; i < yearMonths.length; i++) {
            monthTextView = (TextView) days_container.getChildAt(i);
            dayTextView = (TextView) default_days_container.getChildAt(i);
            monthTextView.setText(yearMonths[i]);
            dayTextView.setText(yearMonths[i]);
        }

        // The arrows only notify the listener; paging is left to it.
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

        container.addView(view);
        // Recorded so that renderViewPosition can find this page by its position later.
        pageMap.put(position, view);
        return view;
    }


    /**
     * Each position is an x offset used as the start margin of the label at the same child index;
     * the list must not be longer than the row's child count.
     */
    private void renderViewPosition(View view, List<Float> monthsPositions) {

        TextView monthTextView = null;
        RelativeLayout days_container = (RelativeLayout) view.findViewById(R.id.days_container);
        LinearLayout default_days_container = (LinearLayout) view.findViewById(R.id.default_days_container);
        MPPointF dayPoint = MPPointF.getInstance();

        for (int i = 0; i < monthsPositions.size(); i++) {
            dayPoint.x = monthsPositions.get(i);
            monthTextView = (TextView) days_container.getChildAt(i);
            RelativeLayout.LayoutParams monthLayoutParams = (RelativeLayout.LayoutParams) monthTextView.getLayoutParams();
            // Sets the start margin for middle labels; the float position is truncated to int.
            monthLayoutParams.setMarginStart((int) dayPoint.x);
            // The first label ignores its position and gets a fixed 16 dp start margin.
            if (i == 0) {
                monthLayoutParams.setMarginStart(Util.dpToPx(mContext, 16));
            } else if (i == (monthsPositions.size() - 1)) {
                monthLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                monthLayoutParams.setMarginStart(Util.dpToPx(mContext, 1));
                monthLayoutParams.setMarginEnd(Util.dpToPx(mContext, 16));
            }
            monthTextView.setLayoutParams(monthLayoutParams);
        }

        // Rows are swapped only after all margins are set.
        default_days_container.setVisibility(View.GONE);
        days_container.setVisibility(View.VISIBLE);

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
        // Keeps pageMap in step with the attached pages, so a removed view is never repositioned.
        pageMap.remove(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page is its own key, since instantiateItem returns the view itself.
        return view == object;
    }

}

package com.quamelia.coreapp.util;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;

/**
 * Spinner that reports when its drop-down opens and closes. Opening is detected in performClick;
 * closing is detected when the window gets the focus back from the drop-down popup.
 */
public class GoalsCustomSpinner extends AppCompatSpinner {

    /**
     * Callbacks for the drop-down of a GoalsCustomSpinner.
     */
    public interface OnSpinnerEventsListener {

        void onSpinnerOpened(AppCompatSpinner spinner);

        void onSpinnerClosed(AppCompatSpinner spinner);
    }

    private OnSpinnerEventsListener mListener;

    /**
     * True from the opening click until the closed event has been sent.
     */
    private boolean mOpenInitiated = false;

    public GoalsCustomSpinner(Context context) {
        super(context);
    }

    public GoalsCustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoalsCustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSpinnerEventsListener(OnSpinnerEventsListener onSpinnerEventsListener) {
        mListener = onSpinnerEventsListener;
    }

    @Override
    public boolean performClick() {
        // A click opens the drop-down.
        mOpenInitiated = true;
        if (mListener != null) {
            mListener.onSpinnerOpened(this);
        }
        return super.performClick();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // The popup takes the focus while open; getting it back means the drop-down closed.
        if (mOpenInitiated && hasWindowFocus) {
            performClosedEvent();
        }
    }

    private void performClosedEvent() {
        mOpenInitiated = false;
        if (mListener != null) {
            mListener.onSpinnerClosed(this);
        }
    }
}

/*
 * Shows the bad-dates layout, has no view setup or graph of its own, and closes when its OK button
 * is clicked.
 */
package com.quamelia.coreapp.appmodules.base.view;

import android.os.Bundle;
import android.view.View;

import com.quamelia.coreapp.R;

public class BadDatesActivity extends BaseActivity {
    @Override
    protected void configureViews() {
//        Empty
    }

    @Override
    protected void setActivityGraph() {
//        Empty
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bad_dates);
    }

    /**
     * Closes this screen; the clicked view is not used.
     */
    public void okButtonClick(View view) {
        finish();
    }
}

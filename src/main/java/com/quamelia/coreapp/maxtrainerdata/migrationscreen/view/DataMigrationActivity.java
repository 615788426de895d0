/*
 * Screen that shows migration progress and, once the migration is done, sends the user on. It
 * reads the console pairing flag from its launch intent, keeps whether a migration service run is
 * in progress in a MigrationViewModel, and forwards lifecycle and button events to the injected
 * presenter, which calls back through the view methods here. A single proceed button first starts
 * the migration; after the presenter swaps its label, the same click opens either the main screen
 * or the connection wizard, depending on the pairing flag.
 */
package com.quamelia.coreapp.maxtrainerdata.migrationscreen.view;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.dependencyinjection.components.DaggerDataMigrationComponent;
import com.quamelia.coreapp.dependencyinjection.modules.DataMigrationModule;
import com.quamelia.coreapp.maxtrainerdata.migrationscreen.DataMigrationContract;
import com.quamelia.coreapp.maxtrainerdata.migrationscreen.presenter.DataMigrationPresenter;

import javax.inject.Inject;

public class DataMigrationActivity extends BaseActivity implements
        DataMigrationContract.View {

    @BindView(R.id.migration_progressBar)
    ProgressBar mProgressBarMigration;

    @BindView(R.id.proceed_card_view)
    CardView mCardViewProceed;

    @BindView(R.id.proceed_text_view)
    TextView mTxtViewProceed;

    @BindView(R.id.done_message_text_view)
    TextView mTxtViewMigrationDone;

    @Inject
    DataMigrationPresenter mDataMigrationPresenter;

    private static final float ALPHA_ENABLED = 1.0f;
    private static final float ALPHA_DISABLED = 0.3f;
    private boolean mIsConsolePaired = false;
    public static final String IS_CONSOLE_PAIRED = "IS_CONSOLE_PAIRED";
    private MigrationViewModel mMigrationViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it.
        setContentView(R.layout.activity_migration);
        ButterKnife.bind(this);
        // Injection has to happen here, before onResume uses mDataMigrationPresenter.
        setActivityGraph();
        configureViews();

        Bundle extras = getIntent().getExtras();
        // A ViewModel outlives configuration changes such as rotation, so the in-progress flag
        // survives them where a plain field would reset.
        mMigrationViewModel = ViewModelProviders.of(this).get(MigrationViewModel.class);

        if (extras != null) {
            // A missing key reads as false, matching the field's default.
            mIsConsolePaired = getIntent().getExtras().getBoolean(IS_CONSOLE_PAIRED);
        }
    }

    @Override
    protected void setActivityGraph() {
        DaggerDataMigrationComponent.builder()
                .appComponent(getApplicationComponent())
                .dataMigrationModule(new DataMigrationModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDataMigrationPresenter.onResume();
        // Runs after the presenter has registered its receiver, so both the stored progress and
        // later broadcasts reach the view.
        mDataMigrationPresenter
                .checkAndResumeMigrationProgress(mMigrationViewModel.isMigrationServiceInProgress, mIsConsolePaired);
    }

    @Override
    protected void configureViews() {

    }

    @Override
    public void updateConsoleParedValue(boolean hasConsoleSet) {
        // Called from the presenter's done state, so navigation uses the pairing value the
        // presenter holds.
        mIsConsolePaired = hasConsoleSet;
    }

    public void startDataMigrationClick(View view) {
        // The same button starts the migration and, once done, moves on to the next screen
        if (mTxtViewProceed.getText().toString()
                .equals(getString(R.string.data_migration_proceed_button))) {
            // Set before starting, so that a resume soon after the start does not make the
            // presenter launch the service a second time.
            mMigrationViewModel.isMigrationServiceInProgress = true;
            mDataMigrationPresenter.startDataMigration(mIsConsolePaired);
        } else {
            startNextActivity();
        }
    }

    private void startNextActivity() {
        if (mIsConsolePaired) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("MIGRATION_SYNC_ACTION", true);

            // This flag is written only on the paired path.
            mPreferences.edit().putBoolean(
                    "HAS_CONSOLE_DEVICE_SET",
                    true).apply();
            startActivity(intent);
            // finish() on both paths removes this screen from the back stack.
            finish();
        } else {
            startActivity(new Intent(this, ConnectionWizardActivity.class));
            finish();
        }
    }

    @Override
    public void disableProceedButton() {
        mCardViewProceed.setEnabled(false);
        mTxtViewProceed.setEnabled(false);
        // Dimmed to 0.3 alpha while disabled; showOkButton restores 1.0.
        mCardViewProceed.setAlpha(ALPHA_DISABLED);
    }

    @Override
    public void showProgressBar() {
        mProgressBarMigration.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMigrationProgress(int progress) {
        mProgressBarMigration.setProgress(progress);
    }

    @Override
    public void showMigrationDoneMessage() {
        // Reset here because this method is reached only from the presenter's done state.
        mMigrationViewModel.isMigrationServiceInProgress = false;
        mTxtViewMigrationDone.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOkButton(int colorId, String message) {
        mCardViewProceed.setAlpha(ALPHA_ENABLED);
        // colorId holds a resolved color value, since the presenter passes the result of
        // ContextCompat.getColor, not a resource id.
        mCardViewProceed.setCardBackgroundColor(colorId);
        mTxtViewProceed.setBackgroundColor(colorId);
        mTxtViewProceed.setText(message);
        mTxtViewProceed.setEnabled(true);
        mCardViewProceed.setEnabled(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mDataMigrationPresenter.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

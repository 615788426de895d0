package com.quamelia.coreapp.appmodules.connection.selectmachine.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity;
import com.quamelia.coreapp.appmodules.connection.selectmachine.SelectMachineContract;
import com.quamelia.coreapp.appmodules.connection.selectmachine.adapter.MachinesListAdapter;
import com.quamelia.coreapp.appmodules.connection.skip.view.SkipWizardActivity;
import com.quamelia.coreapp.appmodules.connection.userselection.view.UserSelectActivity;
import com.quamelia.coreapp.dependencyinjection.components.DaggerSelectMachineComponent;
import com.quamelia.coreapp.dependencyinjection.modules.SelectMachineModule;
import com.quamelia.coreapp.domain.ble.ConsoleData;
import com.quamelia.coreapp.util.SnackbarCallback;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * In this activity the user selects the console with
 * which it wants to sync its data.
 */
public class SelectMachineActivity extends BaseActivity implements SelectMachineContract.view, DialogInterface.OnClickListener, SnackbarCallback {
    /**
     * ******************************************************************************************
     * CONSTANTS
     * *******************************************************************************************
     */
    public static final String TAG = SelectMachineActivity.class.getSimpleName();
    /**
     * Extra key put on the wizard intent only when restartConnectionWizard is called with true.
     * Otherwise the extra is absent rather than false.
     */
    public static final String BACK_WITH_ERROR = "BACK_WITH_ERROR";

    /**
     * ******************************************************************************************
     * ATTRIBUTES
     * *******************************************************************************************
     */
    //Presenter
    @Inject
    SelectMachineContract.Presenter mSelectMachinePresenter;
    //Adapter
    MachinesListAdapter mMachinesListAdapter;
    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.select_machine_main_layout)
    RelativeLayout mMainView;
    /**
     * Decides in onDestroy whether the sync service is stopped. The default false stops it. Every
     * path that hands over to another connection screen sets it to true first, and nothing resets
     * it to false.
     */
    private boolean mContinueConnectionProcess;
    /**
     * Kept so hideSnackBar can dismiss the indefinite snack bar. Null until showSnackBar has run.
     */
    private Snackbar mSuccessfulConnectionSnackBar;

    /**
     * ******************************************************************************************
     * CLASS METHODS
     * *******************************************************************************************
     */

    @Override
    protected void configureViews() {
        /** This section left blank intentionally */
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_machine);
        //Inject module and class dependencies.
        setActivityGraph();
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view. mRecyclerView and mMainView are null before this call.
        ButterKnife.bind(this);
        configureViews();

        //Get intent information.
        if (savedInstanceState == null) {
            // On first launch the launching intent must carry extras holding CONSOLE_TRAINER_LIST.
            // The presenter receives the list before the adapter, which is built with the
            // presenter.
            ArrayList<ConsoleData> mConsolesTrainersList = getIntent().getExtras().getParcelableArrayList("CONSOLE_TRAINER_LIST");
            mSelectMachinePresenter.setConsolesList(mConsolesTrainersList);
            initConsolesTrainerRecyclerView(mConsolesTrainersList);
        } else {
            // The activity writes none of these keys itself. onSaveInstanceState hands the bundle
            // to the presenter, so the list, the connect flag and the selected console come back
            // from it.
            ArrayList<ConsoleData> mConsolesTrainersList = savedInstanceState.getParcelableArrayList("CONSOLE_TRAINER_LIST");
            mSelectMachinePresenter.setConsolesList(mConsolesTrainersList);
            initConsolesTrainerRecyclerView(mConsolesTrainersList,
                    savedInstanceState.getBoolean("IS_CONNECT_REQUEST", false),
                    (ConsoleData) savedInstanceState.getParcelable("SELECTED_CONSOLE"));
        }
    }

    @Override
    protected void setActivityGraph() {
        // Fills the presenter and the BaseActivity fields. This must run before onCreate first
        // uses mSelectMachinePresenter.
        DaggerSelectMachineComponent.builder()
                .appComponent(getApplicationComponent())
                .selectMachineModule(new SelectMachineModule(this))
                .build()
                .inject(this);
    }

    /**
     * Initialize recycler view.
     *
     * @param mConsolesTrainersList [List of the machines that the tablet can
     *                              * selected to sync the data].
     */
    private void initConsolesTrainerRecyclerView
    (ArrayList<ConsoleData> mConsolesTrainersList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        // onItemClickListener is an instance field initializer, so it is already set when onCreate
        // reaches this point.
        mMachinesListAdapter = new MachinesListAdapter(this, onItemClickListener, mSelectMachinePresenter);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mMachinesListAdapter);
        //Initialize list to show on the adapter.
        mMachinesListAdapter.addAll(mConsolesTrainersList);
    }

    /**
     * Initialize recycler view restoring the selections.
     *
     * @param mConsolesTrainersList         [List of the machines that the tablet can
     *                                      * selected to sync the data].
     * @param restoreSelectedItem           [Flag that indicates if there was an item selected].
     * @param machineSelectedBeforeRotation [This variable hold the selected
     *                                      * machine]
     */
    private void initConsolesTrainerRecyclerView
    (ArrayList<ConsoleData> mConsolesTrainersList, boolean restoreSelectedItem,
     ConsoleData machineSelectedBeforeRotation) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        mMachinesListAdapter = new MachinesListAdapter(this, onItemClickListener, mSelectMachinePresenter);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mMachinesListAdapter);
        // The selection is restored only when the saved flag is true and a console was saved. It
        // is restored before the items are added.
        if(restoreSelectedItem && machineSelectedBeforeRotation != null){
            mMachinesListAdapter.restoreSelectedItem(machineSelectedBeforeRotation);
        }
        //Initialize list to show on the adapter.
        mMachinesListAdapter.addAll(mConsolesTrainersList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mContinueConnectionProcess = false;
        mSelectMachinePresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSelectMachinePresenter.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into outState before super saves the view hierarchy.
        mSelectMachinePresenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    //Adapter button listeners.
    MachinesListAdapter.OnItemClickListener onItemClickListener =
            new MachinesListAdapter.OnItemClickListener() {
                @Override
                public void itemClickListener(ConsoleData consoleData) {
                    //Connect to the selected console.
                    mSelectMachinePresenter.connect(consoleData);
                }
            };

    /**
     * Use to call skip wizard activity through a onClick view reflection.
     */
    public void skipConnection(View v) {
        //Set the flag to TRUE to continue the connection wizarding.
        mContinueConnectionProcess = true;
        //Opens the skip wizard.
        startActivity(new Intent(this, SkipWizardActivity.class));
    }

    /**
     * Dialog callback for this activity. Whatever button is pressed, it behaves like
     * skipConnection: it keeps the sync service running and opens the skip wizard.
     */
    @Override
    public void onClick(DialogInterface dialog, int i) {
        //Here we assign the value TRUE to continue the connection wizarding.
        mContinueConnectionProcess = true;
        //Opens the skip wizard.
        startActivity(new Intent(this, SkipWizardActivity.class));
    }

    /**
     * *********************************************************************************************
     * INTERFACE METHODS
     * *********************************************************************************************
     */

    /**
     * This method is called from SelectMachinePresenter when the smartphone was unable
     * to connect through BLE to the selected console.
     */
    @Override
    public void showUnableToConnectDialog() {
        Log.d(TAG, "DEBUG - UNABLE TO CONNECT WITH THE MACHINE...");

        // A failed connection restarts the wizard without the BACK_WITH_ERROR extra.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                //The smartphone was not able to connect with the selected console,
                //so the connection wizard is restarted.
                restartConnectionWizard(false);
            }
        };
        showAlert(this,
                getString(R.string.connection_problem_title),
                getString(R.string.connection_unable_to_connect_with_console),
                android.R.string.ok,
                listener,
                false
        );
    }

    /**
     * Hide the connection snack bar if it was shown.
     */
    @Override
    public void hideSnackBar() {
        // Null until showSnackBar has run at least once.
        if (mSuccessfulConnectionSnackBar != null) {
            mSuccessfulConnectionSnackBar.dismiss();
        }
    }

    /**
     * Refresh list view adapter when there is a change in the console
     * that the user selected.
     */
    @Override
    public void updateRecycleViewItems(ConsoleData consoleSelected) {
        mMachinesListAdapter.updateList(consoleSelected);
    }

    /**
     * This method is called to restart the connection wizard.
     */
    @Override
    public void restartConnectionWizard(boolean backWithError) {
        Intent intent = new Intent(getApplicationContext(), ConnectionWizardActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, this one included, so the
        // wizard starts in a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (backWithError) {
            intent.putExtra(BACK_WITH_ERROR, true);
        }
        //Keep the sync service running while the connection process continues.
        mContinueConnectionProcess = true;
        // The flag is set before starting, because clearing the task destroys this activity and
        // onDestroy must see true.
        startActivity(intent);
    }

    @Override
    public void goToSelectUserInstructionActivity() {
        //Keep the sync service running while the connection process continues.
        mContinueConnectionProcess = true;
        Intent userSelectActivity = new Intent(this, UserSelectActivity.class);
        // CLEAR_TOP removes activities above an existing UserSelectActivity, and finish() removes
        // this screen from the back stack.
        userSelectActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(userSelectActivity);
        finish();
    }

    /**
     * Show error connecting dialog when an error happens while connecting the tablet
     * with the console.
     */
    @Override
    public void showErrorConnectingDialog() {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                //Keep the sync service running while the connection is restarted.
                mContinueConnectionProcess = true;
                //The user has to restart the connection.
                Intent actIntent = new Intent(SelectMachineActivity.this, ConnectionWizardActivity.class);
                // Asks the wizard to start the connection again; the sync service is kept alive
                // for it.
                actIntent.putExtra("START_CONNECTION", true);
                startActivity(actIntent);
                // Closes this activity and those below it in the task with the same affinity, so
                // the wizard is what remains.
                finishAffinity();
            }
        };

        showAlert(this,
                getString(R.string.connection_problem_title),
                getString(R.string.select_machine_activity_connecting_error),
                R.string.restart_connection,
                listener,
                false
        );
    }

    /**
     * super is never called, so back never finishes this activity during the wizard; it only shows
     * a toast.
     */
    @Override
    public void onBackPressed() {
        //User cannot go back or change the console during the connection wizarding process.
        Toast.makeText(getApplicationContext(),
                getString(R.string.connection_back_navigation_not_allowed),
                Toast.LENGTH_SHORT)
                .show();
    }


    @Override
    public void onSnackBarShown() {
        // This section left blank
    }

    /**
     * Called when the snack bar was dismissed; continues the connection
     * according to its result.
     */
    @Override
    public void onSnackBarDissed() {
        // The presenter chooses the next step only after the connecting snack bar goes away.
        mSelectMachinePresenter.executeConnectionActionAccordingWithResult();
    }

    @Override
    public void onActionClick(int resId) {
        // This section left blank
    }

    /**
     * Show snack bar when trying to connect to the selected console.
     */
    @Override
    public void showSnackBar() {
        //Keep a reference so the snack bar can be dismissed later.
        mSuccessfulConnectionSnackBar = showSnackBar
                (this.mMainView, R.string.select_machine_activity_connecting_toats_msj,
                        this, Snackbar.LENGTH_INDEFINITE, -1, -1);
    }

    @Override
    protected void onDestroy() {
        //Stop the sync service unless the connection process continues.
        if (!mContinueConnectionProcess) {
            // Reached only when no path handed the process to another connection screen.
            stopSyncService();
        }
        // The flag is checked before super.onDestroy runs.
        super.onDestroy();
    }
}

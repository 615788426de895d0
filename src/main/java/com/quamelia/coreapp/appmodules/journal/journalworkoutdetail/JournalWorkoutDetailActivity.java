/*
 * Shows one journal workout in a hosted fragment and lets the user share it. onCreate builds and
 * injects the Dagger graph first. It then reads the Workout parcelable stored under "WORKOUT" in
 * the launching intent and puts it into an activity-scoped JournalWorkoutDetailViewModel, which
 * the fragment reads through the same ViewModelProviders owner. Sharing runs from the menu item to
 * a storage permission request through mPermissionPresenter, then to onRequestPermissionsResult
 * and one of the PermissionCallbacks methods. Only permissionAccepted opens the share dialog, and
 * picking an app there builds the share intent and closes the dialog.
 */
package com.quamelia.coreapp.appmodules.journal.journalworkoutdetail;

import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.sharelibrary.OnSelectPackageListener;
import com.example.sharelibrary.ShareDialogComponent;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.viewmodel.JournalWorkoutDetailViewModel;
import com.quamelia.coreapp.dependencyinjection.HasComponent;
import com.quamelia.coreapp.dependencyinjection.components.DaggerWorkoutDetailComponent;
import com.quamelia.coreapp.dependencyinjection.components.WorkoutDetailComponent;
import com.quamelia.coreapp.dependencyinjection.modules.WorkoutDetailModule;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.permissions.Action;
import com.quamelia.coreapp.permissions.PermissionCallbacks;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.util.ShareUtil;

import java.util.List;

import javax.inject.Inject;

public class JournalWorkoutDetailActivity extends BaseActivity
    implements HasComponent<WorkoutDetailComponent>, PermissionCallbacks {
  /**
   * Not bound by ButterKnife: setupToolbar looks it up by id, so it stays null until
   * configureViews has run.
   */
  TextView mToolbarTitle;
  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  /**
   * Package-private rather than private so the members injector in this package can assign it
   * directly.
   */
  @Inject PermissionPresenter mPermissionPresenter;
  private WorkoutDetailComponent mWorkoutDetailComponent;
  private ShareDialogComponent mShareDialogComponent;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so injected fields, including those declared on
    // BaseActivity, are already set when the base class's onCreate executes.
    setActivityGraph();
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_journal_workout_detail);
    ButterKnife.bind(this);
    // getExtras() must not be null, so the launching intent needs extras. A missing "WORKOUT" key
    // yields null, which the fragment treats as no selection.
    Workout workout = getIntent().getExtras().getParcelable("WORKOUT");
    // Scoped to this activity, so the fragment's ViewModelProviders.of(getActivity()) returns this
    // same instance and sees the selected workout.
    JournalWorkoutDetailViewModel dataModel = ViewModelProviders.of(this).get(JournalWorkoutDetailViewModel.class);
    dataModel.select(workout);
    setSupportActionBar(mToolbar);
    configureViews();
    initShareComponent();
  }

  /** Creates and initializes Share dialog component */
  private void initShareComponent() {
    // Created once per onCreate. The listener hides the dialog itself after handing the chosen
    // package to ShareUtil, so other code only has to call show().
    mShareDialogComponent = new ShareDialogComponent(this);
    mShareDialogComponent.setOnPackageSelectListener(new OnSelectPackageListener() {
      @Override public void onPackageSelect(String packageName, ResolveInfo appInfo) {
        Intent shareIntent = ShareUtil.buildShareIntent(JournalWorkoutDetailActivity.this, packageName, appInfo);
        ShareUtil.updateShareMessageAccordingWithAppSelected(JournalWorkoutDetailActivity.this, shareIntent,
            JournalWorkoutDetailActivity.this, R.id.fragment);
        mShareDialogComponent.hide();
      }
    });
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.workout_detail_menu, menu);
    // Returning true makes the inflated menu, including the share action, visible.
    return true;
  }

  /** Initialize Activity dagger graph
   * Every Injection on JournalWorkoutDetail view layer will be resolve on Activity instance
   */
  @Override protected void setActivityGraph() {
    // The module receives this activity, and the graph is chained to the application component.
    // getComponent exposes the result so the fragment can inject itself when hosted here rather
    // than in MainActivity.
    mWorkoutDetailComponent = DaggerWorkoutDetailComponent.builder()
        .workoutDetailModule(new WorkoutDetailModule(this))
        .appComponent(getApplicationComponent())
        .build();
    mWorkoutDetailComponent.inject(this);
  }

  @Override protected void configureViews() {
    setupToolbar();
  }

  private void setupToolbar() {
    mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
    mToolbarTitle.setText(R.string.journal_workout_detail_title);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeButtonEnabled(true);
      getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.workout_detail_action_share:
        // The share dialog is not shown here; it opens only from permissionAccepted. After break,
        // control falls to the super call, whose result is returned.
        mPermissionPresenter.requestWriteExternalStorangePermission();
        break;
      case android.R.id.home:
        // Guards against calling finish a second time when the activity is already closing.
        if (!isFinishing()) {
          finish();
        }
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public WorkoutDetailComponent getComponent() {
    return mWorkoutDetailComponent;
  }

  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    // Only request codes 0 through 3 are forwarded to the presenter; any other code is dropped
    // without calling super.
    switch (requestCode) {
      case 0:
      case 1:
      case 2:
      case 3:
        mPermissionPresenter.checkGrantedPermission(grantResults, permissions, requestCode);
        break;
    }
  }

  @Override public void permissionAccepted(int requestCode) {
    // Avoids showing a dialog on an activity that is already closing.
    if (!isFinishing()) {
      mShareDialogComponent.show();
    }
  }

  @Override public void showRationale(int requestCode, String[] permissions, Action action) {
    showPermissionsDialog(new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        // Tapping the positive button repeats the request for the same Action that triggered the
        // rationale.
        mPermissionPresenter.requestPermission(action);
      }
    }, R.string.app_name, R.string.storage_permission_required_rationale,
        JournalWorkoutDetailActivity.this, R.string.permission_dialog_ok_button_text,
        R.string.permission_dialog_negative_button_text, null, false);
  }

  @Override public void permissionDenied(int requestCode, List<String> deniedPermissions) {
    // An empty list shows nothing. Otherwise the positive button opens this app's system settings
    // page, addressed by a "package" URI built from this package name, where the permission can be
    // granted by hand.
    if (deniedPermissions.size() > 0) {
      showPermissionsDialog(new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
          Uri uri = Uri.fromParts("package", getPackageName(), null);
          intent.setData(uri);
          startActivity(intent);
        }
      }, //Positive action
          R.string.app_name, R.string.storage_permission_required_denied,
          JournalWorkoutDetailActivity.this, R.string.settings_text,
          R.string.permission_dialog_negative_button_text, null, false);
    }
  }
}

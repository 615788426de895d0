/*
 * Shows a list of award types. onCreate builds the injection graph, binds the views, sets up the
 * toolbar and the layout manager, and then asks the presenter for the types. The presenter answers
 * through renderList, which installs an AwardTypesAdapter with the value builder and the
 * preferences inherited from the base activity. The home button finishes the activity.
 */
package com.quamelia.coreapp.appmodules.awards.typesection.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.awards.mainsection.adapters.AwardValueBuilder;
import com.quamelia.coreapp.appmodules.awards.typesection.AwardTypesContract;
import com.quamelia.coreapp.appmodules.awards.typesection.adapter.AwardTypeRowItem;
import com.quamelia.coreapp.appmodules.awards.typesection.adapter.AwardTypesAdapter;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity;
import com.quamelia.coreapp.dependencyinjection.components.DaggerAwardTypesComponent;
import com.quamelia.coreapp.dependencyinjection.modules.AwardTypesModule;
import com.quamelia.coreapp.permissions.Action;
import com.quamelia.coreapp.permissions.PermissionCallbacks;
import com.quamelia.coreapp.permissions.PermissionPresenter;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists every award type with the last award won of that type; types never won show dimmed. It is
 * the view of the award types presenter, which answers once with all the rows.
 */
public class AwardTypesActivity extends BaseActivity implements AwardTypesContract.AwardTypesView, PermissionCallbacks {

    /**
     * Not private: AwardTypesActivity_MembersInjector assigns them.
     */
    @Inject
    AwardTypesContract.AwardTypesPresenter mAwardTypesPresenter;
    /**
     * All three injected fields are null until setActivityGraph runs at the top of onCreate.
     */
    @Inject
    AwardValueBuilder mAwardValueBuilder;
    @Inject
    PermissionPresenter mPermissionPresenter;

    @BindView(R.id.toolbar_title)
    TextView mTxtToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.content_award_types)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component is built before super.onCreate, as the permission presenter and the
        // module hold this activity from the start.
        setActivityGraph();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_award_types);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        configureViews();
        // Requested last, after the layout manager is set, since renderList only installs an
        // adapter.
        mAwardTypesPresenter.getAwardTypes();
    }

    @Override
    protected void setActivityGraph() {
        // The module receives this activity as its view. getApplicationComponent is called before
        // super.onCreate, so it must not rely on anything set up there.
        DaggerAwardTypesComponent.builder()
                .awardTypesModule(new AwardTypesModule(this))
                .appComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void configureViews() {
        mTxtToolbarTitle.setText(R.string.award_types_activity_title);
        // The title text view replaces the built-in title, and the home arrow uses the app's own
        // back icon.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void renderList(List<AwardTypeRowItem> awardTypeRowItems) {
        // Each answer gets a new adapter, so rows from an earlier answer are replaced, not merged.
        mRecyclerView.setAdapter(new AwardTypesAdapter(awardTypeRowItems, mAwardValueBuilder, mPreferences));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish is skipped when the activity is already finishing. The item counts as handled
            // either way.
            if (!isFinishing()) {
                finish();
            }
            return true;
        }
        // Other items go to the base activity.
        return super.onOptionsItemSelected(item);
    }

    // This screen asks for no permission: the callbacks have nothing to do.
    @Override
    public void permissionAccepted(int requestCode) {
    }

    @Override
    public void showRationale(int requestCode, String[] permissions, Action action) {
    }

    @Override
    public void permissionDenied(int requestCode, List<String> deniedPermissions) {
    }
}

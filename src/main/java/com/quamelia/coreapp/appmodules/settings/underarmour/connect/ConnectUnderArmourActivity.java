/*
 * Signs in to Under Armour in two steps, with this activity as the LoginCallback for both. A tap
 * asks the authentication service for authorization. A later intent with a data Uri, reaching
 * onCreate or onNewIntent, passes its code to the service to log in. While an attempt runs the
 * progress bar shows and the button is disabled, and both callbacks undo that. Success enqueues a
 * sync and closes the screen, and failure shows a dialog.
 */
package com.quamelia.coreapp.appmodules.settings.underarmour.connect;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.syncservices.fitappservices.UnderArmourSyncService;
import com.quamelia.coreapp.util.ResourcesUtil;
import com.quamelia.underarmourconnection.errorhandling.UnderArmourError;
import com.quamelia.underarmourconnection.services.authentication.AuthenticationConstants;
import com.quamelia.underarmourconnection.services.authentication.AuthenticationService;
import com.quamelia.underarmourconnection.services.authentication.LoginCallback;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Settings screen for connecting Under Armour, the counterpart of DisconnectUnderArmourActivity.
 * The connect button opens the Under Armour authorization page; its redirect (the manifest routes
 * AuthenticationConstants.REDIRECT_URI here) brings the code, with which the service signs in.
 * Once signed in the screen closes and the settings list shows Under Armour as connected.
 */
public class ConnectUnderArmourActivity extends AppCompatActivity implements LoginCallback {

    /**
     * The client id is passed to the service constructor and again to each authorization and login
     * call.
     */
    private static final String CLIENT_ID = "YOUR_CLIENT_ID";
    private static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";

    private AuthenticationService mAuthenticationService;
    private View mConnectButton;
    private ProgressBar mProgressBar;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_under_armour);

        setupToolbar();

        // Must exist before handleAuthorizationRedirect below, which uses it at once when the
        // launching intent carries a redirect.
        mAuthenticationService = new AuthenticationService(getApplicationContext(), CLIENT_ID, CLIENT_SECRET);

        mProgressBar = findViewById(R.id.progress_bar);
        mConnectButton = findViewById(R.id.connect_card_button);
        mConnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                connectToUnderArmour();
            }
        });
        // On recreation the launching intent is skipped, so a rotation does not send the same code
        // a second time.
        if (savedInstanceState == null) {
            handleAuthorizationRedirect(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A redirect reaching an existing instance arrives here, not in onCreate, and getIntent()
        // still returns the old intent, so the new one is read directly.
        handleAuthorizationRedirect(intent);
    }

    /**
     * A redirect without a code (e.g. access denied) ends in the service's login error.
     */
    private void handleAuthorizationRedirect(Intent intent) {
        Uri redirect = intent.getData();
        // A launch with no data Uri leaves the screen idle until the button is tapped.
        if (redirect != null) {
            showConnectingState(true);
            // loginToUnderArmour is given no code, so the code is set on the service first.
            mAuthenticationService.setAuthorizationCode(
                    redirect.getQueryParameter(AuthenticationConstants.AUTHORIZATION_CODE_KEY));
            mAuthenticationService.loginToUnderArmour(CLIENT_ID, this);
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(R.string.under_armour_settings_title);
        toolbarTitle.setTypeface(ResourcesUtil.getLatoRegularTypeface(this));
        // getSupportActionBar can return null. The built-in title is hidden because toolbar_title
        // shows it instead.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }
    }

    /**
     * Without a network the service reports its network error instead of signing in.
     */
    private void connectToUnderArmour() {
        // The busy state is set before the network check, so both branches end in a callback that
        // resets it.
        showConnectingState(true);
        if (isNetworkAvailable()) {
            mAuthenticationService.requestUnderArmourAuthorization(CLIENT_ID, this);
        } else {
            mAuthenticationService.getNetWorkError(this);
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnected();
    }

    private void showConnectingState(boolean connecting) {
        mProgressBar.setVisibility(connecting ? View.VISIBLE : View.GONE);
        // A disabled button keeps a second tap from starting another request while one is pending.
        mConnectButton.setEnabled(!connecting);
    }

    @Override
    public void onLoginSuccess() {
        showConnectingState(false);
        // Once signed in, the workouts not yet uploaded are sent, as the other fit apps do on connecting.
        UnderArmourSyncService.enqueueWork(this, new Intent(this, UnderArmourSyncService.class)
                .setAction(UnderArmourSyncService.ACTION_SYNC_WITH_UNDER_ARMOUR));
        // Guards against a second finish, for example after the up arrow has already closed the
        // screen.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void onLoginError(UnderArmourError underArmourError) {
        showConnectingState(false);
        // No dialog is built for a finishing activity, but the busy state above is reset either
        // way.
        if (isFinishing()) {
            return;
        }
        new AlertDialog.Builder(this, R.style.AppTheme_Alert)
                .setTitle(underArmourError.getErrorMessage())
                .setMessage(underArmourError.getErrorRecommendation())
                .setPositiveButton(R.string.ok_label, null)
                .create()
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the up arrow enabled in setupToolbar. It closes the screen without
        // waiting for a pending login.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

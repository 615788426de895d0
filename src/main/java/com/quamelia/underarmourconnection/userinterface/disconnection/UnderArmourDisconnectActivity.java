/*
 * Builds the sign-out screen entirely in code: a toolbar on top, then a centred column holding the
 * image, two texts, a divider, a question and a Disconnect button. The set*Style methods write to
 * views that onCreate creates, so a subclass calls them only after super.onCreate. Pressing the
 * button hands this activity to AuthenticationService as the LogoutCallback, so the answer returns
 * to onLogoutSuccess or onLogoutError.
 */
package com.quamelia.underarmourconnection.userinterface.disconnection;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quamelia.underarmourconnection.errorhandling.UnderArmourError;
import com.quamelia.underarmourconnection.services.authentication.AuthenticationService;
import com.quamelia.underarmourconnection.services.authentication.LogoutCallback;

/**
 * Screen that signs the user out of Under Armour. The views are built in code; subclasses give
 * them the app's colours, fonts and image through the set*Style methods and must call
 * initAuthenticationService before the button is used. A successful logout closes the screen.
 */
public class UnderArmourDisconnectActivity extends AppCompatActivity implements LogoutCallback {

    /**
     * A single spacing value, converted to pixels once in onCreate and used for the content
     * padding and every top margin. For example, at density 2.0 it is 48 px.
     */
    private static final int PADDING_DP = 24;

    /**
     * Null until initAuthenticationService runs. The click listener dereferences it directly, so
     * that call must come before the button can be pressed.
     */
    private AuthenticationService mAuthenticationService;

    /**
     * The views are kept as fields so that the protected style methods can reach them after
     * onCreate.
     */
    private LinearLayout mRootLayout;
    private Toolbar mToolbar;
    private TextView mToolbarTitle;
    private ImageView mUnderArmourImage;
    private TextView mDisconnectTitle;
    private TextView mShareDataText;
    private View mDivider;
    private TextView mWantToDisconnectText;
    private Button mDisconnectButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = dpToPx(PADDING_DP);

        mRootLayout = new LinearLayout(this);
        mRootLayout.setOrientation(LinearLayout.VERTICAL);

        mToolbar = new Toolbar(this);
        TypedValue primaryColor = new TypedValue();
        // The toolbar takes the theme's colorPrimary when the theme defines it. Otherwise the
        // toolbar gets no background of its own.
        if (getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.colorPrimary, primaryColor, true)) {
            mToolbar.setBackgroundColor(primaryColor.data);
        }
        mToolbarTitle = new TextView(this);
        mToolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // setToolbarStyle styles this child TextView, not the Toolbar's built-in title.
        mToolbar.addView(mToolbarTitle);
        mRootLayout.addView(mToolbar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(padding, padding, padding, padding);

        mUnderArmourImage = new ImageView(this);
        content.addView(mUnderArmourImage);

        // Each addText call places its view below the previous child, with the same top margin.
        mDisconnectTitle = addText(content, "Connected to Under Armour", 22, padding);
        mShareDataText = addText(content, "Your workouts are shared with Under Armour after every sync.", 16, padding);

        // A 1 dp line that stays invisible until setDividerColor gives it a colour, since a plain
        // View has no background.
        mDivider = new View(this);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(1));
        dividerParams.topMargin = padding;
        content.addView(mDivider, dividerParams);

        mWantToDisconnectText = addText(content, "Do you want to stop sharing your workouts?", 16, padding);

        mDisconnectButton = new Button(this);
        mDisconnectButton.setText("Disconnect");
        mDisconnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // AuthenticationService clears its stored token and code, then calls
                // onLogoutSuccess directly, which closes this screen.
                mAuthenticationService.logoutFromUnderArmour(UnderArmourDisconnectActivity.this);
            }
        });
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = padding;
        content.addView(mDisconnectButton, buttonParams);

        mRootLayout.addView(content);
        setContentView(mRootLayout);
    }

    /**
     * Adds a centred, full-width text of the given size in sp below the parent's last child, and
     * returns it so the caller can keep a reference.
     */
    private TextView addText(LinearLayout parent, String text, int sizeSp, int topMargin) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        parent.addView(textView, params);
        return textView;
    }

    private int dpToPx(int dp) {
        // Rounds to the nearest pixel; for example, 1 dp at density 1.5 gives 2 px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Uses the application context, so the service does not hold a reference to this activity.
     */
    protected void initAuthenticationService(String clientId, String clientSecret) {
        mAuthenticationService = new AuthenticationService(getApplicationContext(), clientId, clientSecret);
    }

    /**
     * Colours the whole screen behind the toolbar and content. Like the other set methods, it
     * needs onCreate to have run.
     */
    protected void setBackgroundColor(int color) {
        mRootLayout.setBackgroundColor(color);
    }

    protected void setToolbarStyle(String title, int titleColor, Typeface typeface) {
        mToolbarTitle.setText(title);
        mToolbarTitle.setTextColor(titleColor);
        mToolbarTitle.setTypeface(typeface);
    }

    protected void setDisconnectTitleStyle(int textColor, Typeface typeface) {
        mDisconnectTitle.setTextColor(textColor);
        mDisconnectTitle.setTypeface(typeface);
    }

    protected void setShareDataTextStyle(int textColor, Typeface typeface) {
        mShareDataText.setTextColor(textColor);
        mShareDataText.setTypeface(typeface);
    }

    protected void setWantToDisconnectTextStyle(int textColor, Typeface typeface) {
        mWantToDisconnectText.setTextColor(textColor);
        mWantToDisconnectText.setTypeface(typeface);
    }

    protected void setDividerColor(int color) {
        mDivider.setBackgroundColor(color);
    }

    /**
     * setBackgroundColor replaces the button's default background drawable with a flat colour.
     */
    protected void setDisconnectButtonStyle(int backgroundColor, Typeface typeface, int textColor) {
        mDisconnectButton.setBackgroundColor(backgroundColor);
        mDisconnectButton.setTypeface(typeface);
        mDisconnectButton.setTextColor(textColor);
    }

    protected void setUnderArmourImage(Drawable drawable) {
        mUnderArmourImage.setImageDrawable(drawable);
    }

    @Override
    public void onLogoutSuccess() {
        finish();
    }

    @Override
    public void onLogoutError(UnderArmourError underArmourError) {
        // The message shows as a long toast and the screen stays open, so Disconnect can be
        // pressed again.
        Toast.makeText(this, underArmourError.getErrorMessage(), Toast.LENGTH_LONG).show();
    }
}

/*
 * Customizes an inherited account-disconnect screen and sets up its authentication. onCreate lets
 * the parent build the screen first. It then applies this app's colors, the Lato regular typeface,
 * the toolbar title and the connect image through setters the parent provides. Finally it
 * initializes the authentication service with a client id and secret. A tablet resource flag
 * decides the background color.
 */
package com.quamelia.coreapp.appmodules.settings.underarmour.disconnect;

import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.util.ResourcesUtil;
import com.quamelia.underarmourconnection.userinterface.disconnection.UnderArmourDisconnectActivity;

public class DisconnectUnderArmourActivity extends UnderArmourDisconnectActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActivityStyle();

        initAuthenticationService("YOUR_CLIENT_ID",
                "YOUR_CLIENT_SECRET");
    }

    /**
     * Every text element gets the same Lato regular typeface. The share-data and
     * want-to-disconnect texts also share one description color resource, so changing that
     * resource restyles both. All colors and the drawable are resolved with a null theme.
     */
    private void setActivityStyle() {
        changeBackgroundColor();

        setToolbarStyle(getString(R.string.under_armour_settings_title),
                ResourcesCompat.getColor(getResources(), R.color.white, null),
                ResourcesUtil.getLatoRegularTypeface(this));

        setDisconnectTitleStyle(ResourcesCompat.getColor(getResources(),
                R.color.under_armour_disconnect_title_text_color, null),
                ResourcesUtil.getLatoRegularTypeface(this));

        setShareDataTextStyle(ResourcesCompat.getColor(getResources(),
                R.color.under_armour_description_text_color, null),
                ResourcesUtil.getLatoRegularTypeface(this));

        setWantToDisconnectTextStyle(ResourcesCompat.getColor(getResources(),
                R.color.under_armour_description_text_color, null),
                ResourcesUtil.getLatoRegularTypeface(this));

        setDividerColor(ResourcesCompat.getColor(getResources(),
                R.color.under_armour_divider_color, null));

        setDisconnectButtonStyle(ResourcesCompat.getColor(getResources(),
                R.color.under_armour_button_background_color, null),
                ResourcesUtil.getLatoRegularTypeface(this),
                ResourcesCompat.getColor(getResources(),
                        R.color.under_armour_button_text_color, null));

        setUnderArmourImage(ResourcesCompat.getDrawable(getResources(),
                R.drawable.underarmour_connect, null));
    }

    private void changeBackgroundColor(){
        // The tablet resource flag picks the settings right-content background on tablets and the
        // general app background everywhere else, so one activity serves both layouts.
        if(getResources().getBoolean(R.bool.is_tablet)) {
            setBackgroundColor(ResourcesCompat.getColor(getResources(),
                    R.color.settings_activity_right_content_background_color, null));
        } else {
            setBackgroundColor(ResourcesCompat.getColor(getResources(),
                    R.color.app_background, null));
        }
    }
}

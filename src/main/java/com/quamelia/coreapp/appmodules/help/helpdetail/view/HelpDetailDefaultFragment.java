/*
 * Static help page that only inflates the default help detail layout.
 */
package com.quamelia.coreapp.appmodules.help.helpdetail.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quamelia.coreapp.R;

public class HelpDetailDefaultFragment extends Fragment {

    public static HelpDetailDefaultFragment newInstance() {
        return new HelpDetailDefaultFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_help_detail_default, container, false);
    }
}

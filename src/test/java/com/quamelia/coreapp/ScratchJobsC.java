package com.quamelia.coreapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.View;

import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScratchJobsC {
    static void dump(Fragment f, String ind) {
        System.out.println(ind + f.getClass().getSimpleName() + " added=" + f.isAdded() + " visible=" + f.isVisible());
        for (Fragment c : f.getChildFragmentManager().getFragments()) dump(c, ind + "  ");
    }

    @Test
    public void explore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity a = AppHost.start(ConnectionWizardActivity.class, new Intent(app, ConnectionWizardActivity.class));
        a.findViewById(R.id.cwa_skip_text_view).performClick();
        a = AppHost.follow(a, 1);
        a.findViewById(R.id.add_demo_data_card_button).performClick();
        for (int i = 0; i < 60 && !(a instanceof MainActivity); i++) a = AppHost.follow(a, 1);
        System.out.println("A2 " + a.getClass().getName());
        MainActivity main = (MainActivity) a;
        BottomNavigationView nav = main.findViewById(R.id.navigation);
        nav.setSelectedItemId(R.id.nav_journal);
        AppHost.settle(2000);
        System.out.println("JOURNAL " + AppHost.texts(main));
        System.out.println("MENU " + shadowOf(main).getOptionsMenu());
        shadowOf(main).clickMenuItem(R.id.journal_action_graph);
        AppHost.settle(3000);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) dump(f, "");
        System.out.println("GRAPHS " + AppHost.texts(main));
        shadowOf(main).clickMenuItem(R.id.journal_action_graph_config);
        AppHost.settle(2000);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) dump(f, "");
        System.out.println("CONFIG " + AppHost.texts(main));
    }
}

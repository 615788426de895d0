package com.quamelia.coreapp;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quamelia.coreapp.appmodules.splash.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScratchJobsB {
    static void dump(FragmentManager fm, String ind) {
        for (Fragment f : fm.getFragments()) {
            System.out.println(ind + f.getClass().getSimpleName() + " visible=" + f.isVisible() + " view=" + (f.getView() == null ? null : f.getView().getWidth() + "x" + f.getView().getHeight()));
            dump(f.getChildFragmentManager(), ind + "  ");
        }
    }
    static Activity demo(Activity a) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            AppHost.settle(500);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        System.out.println("NEXT " + next);
        return AppHost.start(com.quamelia.coreapp.appmodules.main.view.MainActivity.class, next);
    }
    @Test
    public void explore() throws Exception {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity a = AppHost.follow(AppHost.start(SplashActivity.class, launch), 5);
        a.findViewById(R.id.cwa_skip_text_view).performClick();
        a = AppHost.follow(a, 1);
        a.findViewById(R.id.add_demo_data_card_button).performClick();
        a = demo(a);
        BottomNavigationView nav = a.findViewById(R.id.navigation);
        nav.setSelectedItemId(R.id.nav_journal);
        AppHost.settle(2500);
        dump(((FragmentActivity) a).getSupportFragmentManager(), "");
        RecyclerView rv = a.findViewById(R.id.workouts_recycler_view);
        System.out.println("RV " + rv + " h=" + (rv == null ? -1 : rv.getHeight() + " n=" + (rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount()) + " children=" + rv.getChildCount()));
        System.out.println("TEXTS " + AppHost.texts(a));
        if (rv != null && rv.getChildCount() > 0) {
            rv.getChildAt(0).performClick();
            AppHost.settle(1000);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            System.out.println("NEXT " + next);
            Activity d = AppHost.follow(a, 1);
            System.out.println("DETAIL " + d.getClass().getName() + " " + AppHost.texts(d));
        }
    }
}

/*
 * Keeps one controller per activity in a static field. getInstance returns it while the same
 * activity asks, and builds a new one when the activity changes; building one adds both pages
 * hidden in a single transaction. Pages are switched with hideFragments and showFragment, and
 * onDestroy drops the static reference.
 */
package com.telnebex.motorsport.custom_ui.sport.main.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.telnebex.motorsport.custom_ui.sport.main.SportMainFragment;
import com.telnebex.motorsport.custom_ui.sport.main.SportPrePareFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The workout screen's two pages in one container: 0 is SportPrePareFragment, 1 SportMainFragment.
 * Both are added hidden; showFragment shows one. One instance per screen until onDestroy.
 */
public class SportFragmentController {
    private static SportFragmentController controller;
    private final FragmentActivity activity;
    private final List<Fragment> fragments = new ArrayList<>();

    public static SportFragmentController getInstance(FragmentActivity activity, int containerId) {
        // containerId matters only when a controller is built; a later call from the same activity
        // gets the existing one.
        if (controller == null || controller.activity != activity) {
            controller = new SportFragmentController(activity, containerId);
        }
        return controller;
    }

    public static void onDestroy() {
        // Lets the activity and its fragments be collected; the next getInstance builds fresh
        // pages.
        controller = null;
    }

    private SportFragmentController(FragmentActivity activity, int containerId) {
        this.activity = activity;
        fragments.add(new SportPrePareFragment());
        fragments.add(new SportMainFragment());
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            ft.add(containerId, fragment);
            ft.hide(fragment);
        }
        // Commits even after the state has been saved, instead of throwing.
        ft.commitAllowingStateLoss();
    }

    /**
     * This only shows a page and leaves the other as it was, so callers hide both first to get
     * exactly one visible. position must be 0 or 1.
     */
    public void showFragment(int position) {
        activity.getSupportFragmentManager().beginTransaction().show(fragments.get(position)).commitAllowingStateLoss();
    }

    public void hideFragments() {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            ft.hide(fragment);
        }
        ft.commitAllowingStateLoss();
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }
}

package com.drarino.wencang.user.ui;

import android.support.design.widget.TabLayout;

/**
 * Only onTabSelected reacts to the tab; onTabUnselected and onTabReselected do nothing.
 */
final class LoginTabListener implements TabLayout.OnTabSelectedListener {
    final LoginMainFragment fragment;

    LoginTabListener(LoginMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Login mode is on when the position is 1. The error is cleared and submit state recomputed after
        // the mode is set.
        fragment.setLoginMode(tab.getPosition() == 1);
        fragment.clearError();
        fragment.updateSubmitState();
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}

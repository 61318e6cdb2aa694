package com.drarino.wencang.user.ui;

import android.support.design.widget.bb;
import android.support.design.widget.bf;

/**
 * Only a(bf) reacts to the tab; b and c do nothing.
 */
final class LoginTabListener implements bb {
    final LoginMainFragment fragment;

    LoginTabListener(LoginMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(bf tab) {
        // Sign-up mode is on when d is 1. The error is cleared and submit state recomputed after
        // the mode is set.
        fragment.setSignUpMode(tab.d == 1);
        fragment.clearError();
        fragment.updateSubmitState();
    }

    @Override
    public final void b(bf tab) {
        return;
    }

    @Override
    public final void c(bf tab) {
        return;
    }
}

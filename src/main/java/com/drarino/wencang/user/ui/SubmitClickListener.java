/*
 * Turns a debounced click into a call to LoginMainFragment.onSubmit.
 */
package com.drarino.wencang.user.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SubmitClickListener extends DebouncingOnClickListener {
    final LoginMainFragment$$ViewBinder binder;
    final LoginMainFragment fragment;

    SubmitClickListener(LoginMainFragment$$ViewBinder binder, LoginMainFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        // Quick repeat taps are dropped by the base class, so a double tap submits only once.
        fragment.onSubmit();
    }
}

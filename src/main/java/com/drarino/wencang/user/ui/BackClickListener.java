/*
 * Routes a debounced view click to LoginBaseFragment.onBack.
 */
package com.drarino.wencang.user.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BackClickListener extends DebouncingOnClickListener {
    final LoginBaseFragment$$ViewBinder binder;
    final LoginBaseFragment fragment;

    BackClickListener(LoginBaseFragment$$ViewBinder binder, LoginBaseFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * ButterKnife's base class calls this once per accepted click and drops repeats until its
     * posted re-enable runs.
     */
    @Override
    public final void doClick(View view) {
        fragment.onBack();
    }
}

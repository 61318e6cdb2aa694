package com.drarino.wencang.user.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Turns a debounced click into a call to LoginMainFragment.onWeibo.
 */
final class WeiboClickListener extends DebouncingOnClickListener {
    final LoginMainFragment$$ViewBinder binder;
    final LoginMainFragment fragment;

    WeiboClickListener(LoginMainFragment$$ViewBinder binder, LoginMainFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        // The base class lets only the first of quick repeated clicks reach this method.
        fragment.onWeibo();
    }
}

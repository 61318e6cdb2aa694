/*
 * Sends a debounced click to VerifySmsFragment.onRequestSMS.
 */
package com.drarino.wencang.user.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class RequestSmsClickListener extends DebouncingOnClickListener {
    final VerifySmsFragment$$ViewBinder binder;
    final VerifySmsFragment fragment;

    RequestSmsClickListener(VerifySmsFragment$$ViewBinder binder, VerifySmsFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        // Taps that land before the base class re-enables clicks are dropped, so a burst of taps
        // makes one call.
        fragment.onRequestSMS();
    }
}

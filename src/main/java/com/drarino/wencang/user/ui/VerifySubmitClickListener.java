/*
 * Turns a debounced click into VerifySmsFragment.onSubmit, passing along the clicked view.
 */
package com.drarino.wencang.user.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class VerifySubmitClickListener extends DebouncingOnClickListener {
    final VerifySmsFragment$$ViewBinder binder;
    final VerifySmsFragment fragment;

    VerifySubmitClickListener(VerifySmsFragment$$ViewBinder binder, VerifySmsFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        // Repeat taps arriving before the base class re-enables clicks are dropped, giving one
        // submit per burst.
        fragment.onSubmit(view);
    }
}

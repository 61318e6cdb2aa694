/*
 * Forwards every onTextChanged of the watched text, with all four arguments, to
 * VerifySmsFragment.onCodeChanged; beforeTextChanged and afterTextChanged stay empty.
 */
package com.drarino.wencang.user.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class SmsCodeTextWatcher implements TextWatcher {
    final VerifySmsFragment$$ViewBinder binder;
    final VerifySmsFragment fragment;

    SmsCodeTextWatcher(VerifySmsFragment$$ViewBinder binder, VerifySmsFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: pasting a six-character code into an empty field arrives as start 0, before 0,
        // count 6.
        this.fragment.onCodeChanged(s, start, before, count);
    }
}

/*
 * Passes every onTextChanged of the watched text, with all four arguments, to
 * LoginMainFragment.onPasswordTextChanged; the other two callbacks do nothing.
 */
package com.drarino.wencang.user.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class PasswordTextWatcher implements TextWatcher {
    final LoginMainFragment$$ViewBinder binder;
    final LoginMainFragment fragment;

    PasswordTextWatcher(LoginMainFragment$$ViewBinder binder, LoginMainFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: typing one character at index 3 arrives as start 3, before 0, count 1, with s
        // already holding the new text.
        this.fragment.onPasswordTextChanged(s, start, before, count);
    }
}

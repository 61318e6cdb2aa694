/*
 * Calls SignUpFragment.passwordChanged on every onTextChanged of the watched text, passing none of
 * the edit's details; the before and after callbacks do nothing.
 */
package com.drarino.wencang.user.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class SignUpPasswordWatcher implements TextWatcher {
    final SignUpFragment$$ViewBinder binder;
    final SignUpFragment fragment;

    SignUpPasswordWatcher(SignUpFragment$$ViewBinder binder, SignUpFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Because s and the offsets are dropped, the fragment must read the current text itself.
        this.fragment.passwordChanged();
    }
}

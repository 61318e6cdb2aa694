package com.drarino.wencang.user.ui;

import android.view.View;

/**
 * Captures phone and password at creation and hands them to startSignUp on click.
 */
final class SignUpClickListener implements View.OnClickListener {
    final SignUpFragment fragment;
    final String phone;
    final String password;

    SignUpClickListener(SignUpFragment fragment, String phone, String password) {
        this.fragment = fragment;
        this.phone = phone;
        this.password = password;
    }

    public final void onClick(View view) {
        SignUpFragment.startSignUp(this.fragment, this.phone, this.password);
    }
}

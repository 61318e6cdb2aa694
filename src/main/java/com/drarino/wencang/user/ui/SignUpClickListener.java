package com.drarino.wencang.user.ui;

import android.view.View;

/**
 * Captures phone and sign-up token at creation and hands them to startSignUp on click.
 */
final class SignUpClickListener implements View.OnClickListener {
    final SignUpFragment fragment;
    final String phone;
    final String token;

    SignUpClickListener(SignUpFragment fragment, String phone, String token) {
        this.fragment = fragment;
        this.phone = phone;
        this.token = token;
    }

    public final void onClick(View view) {
        SignUpFragment.startSignUp(this.fragment, this.phone, this.token);
    }
}

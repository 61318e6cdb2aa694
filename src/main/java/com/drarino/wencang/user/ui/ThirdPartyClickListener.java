/*
 * Forwards a click to ThirdPartySignUpFragment's static startThirdPartySignUp, with the owning
 * fragment as the first argument.
 */
package com.drarino.wencang.user.ui;

import android.view.View;

/**
 * Holds the sign-up credentials so the click passes them to startThirdPartySignUp unchanged.
 */
final class ThirdPartyClickListener implements View.OnClickListener {
    /**
     * These fields are set once at construction, so later changes on the fragment's side never
     * reach this listener.
     */
    final ThirdPartySignUpFragment owner;
    final String uid;
    final String token;
    final String unionId;

    ThirdPartyClickListener(ThirdPartySignUpFragment owner, String uid, String token, String unionId) {
        this.owner = owner;
        this.uid = uid;
        this.token = token;
        this.unionId = unionId;
    }

    @Override
    public final void onClick(View v) {
        ThirdPartySignUpFragment.startThirdPartySignUp(owner, uid, token, unionId);
    }
}

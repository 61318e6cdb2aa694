/*
 * Handles the response to an SMS code check. It acts only while the call is still the fragment's
 * pendingCall, so a response to a superseded request is dropped. When it does act, it stops
 * loading and either opens the sign-up screen with the returned token or shows an error in the
 * fragment's label.
 */
package com.drarino.wencang.user.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.drarino.picker.R;
import com.drarino.wencang.network.ApiResponse;
import com.drarino.wencang.network.ApiResponseCallback;
import com.drarino.wencang.network.ResultCode;
import com.drarino.wencang.network.ResultMessages;
import com.drarino.wencang.user.api.TokenResponse;

import retrofit.Call;

final class VerifySmsCallback implements ApiResponseCallback {
    final VerifySmsFragment fragment;
    final Context context;

    VerifySmsCallback(VerifySmsFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onResult(Call call, ResultCode resultCode, ApiResponse response) {
        // Cast before any check, but the fields are read only on the success path.
        TokenResponse tokenResponse = (TokenResponse) response;
        if (fragment.pendingCall == call) {
            fragment.setLoading(false);
            fragment.pendingCall = null;

            if (resultCode == ResultCode.Success) {
                if (tokenResponse.errorCode == 0) {
                    String token = tokenResponse.token;
                    // "t" and "n" are the keys SignUpFragment.applyArguments reads, so the phone
                    // number entered earlier travels with the token.
                    android.support.v4.app.Fragment signUpFragment = new SignUpFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("t", token);
                    bundle.putString("n", this.fragment.phoneNumber);
                    signUpFragment.setArguments(bundle);

                    android.support.v4.app.FragmentManager manager = this.fragment.getFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.replace(R.id.fragment_container, signUpFragment);
                    transaction.addToBackStack("signup");
                    transaction.commit();
                    // Runs the replace at once instead of leaving it queued after commit.
                    manager.executePendingTransactions();
                } else {
                    this.fragment.mErrLabel.setText(tokenResponse.getErrorMessage());
                }
            } else {
                fragment.mErrLabel.setText(ResultMessages.getMessage(context, resultCode));
            }
        }
    }
}

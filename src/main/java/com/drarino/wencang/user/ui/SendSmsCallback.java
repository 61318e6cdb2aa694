/*
 * Handles the reply to an SMS request sent from LoginMainFragment. If that call is still the
 * fragment's pendingCall, it clears the loading state. When the server accepts, it swaps in a
 * VerifySmsFragment that gets the phone as an argument; otherwise the error text goes to
 * mErrLabel.
 */
package com.drarino.wencang.user.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.drarino.picker.R;

import com.drarino.wencang.network.ApiResponse;
import com.drarino.wencang.network.ApiResponseCallback;
import com.drarino.wencang.network.ResultCode;
import com.drarino.wencang.network.ResultMessages;

import retrofit.Call;

final class SendSmsCallback implements ApiResponseCallback<ApiResponse> {
    final LoginMainFragment fragment;
    final String phone;
    final Activity activity;

    SendSmsCallback(LoginMainFragment fragment, String phone, Activity activity) {
        this.fragment = fragment;
        this.phone = phone;
        this.activity = activity;
    }

    @Override
    public final void onResult(Call<ApiResponse> call, ResultCode resultCode, ApiResponse response) {
        if (fragment.pendingCall == call) {
            fragment.setLoading(false);
            fragment.pendingCall = null;

            if (resultCode == ResultCode.Success) {
                int errorCode = response.errorCode;
                // Error code 108 is handled exactly like 0, so both move on to the verify step;
                // any other code, such as 107, shows the server's error message.
                if (errorCode == 0 || errorCode == 108) {
                    // Go to the Verify phase.
                    VerifySmsFragment newFragment = new VerifySmsFragment();
                    Bundle bundle = new Bundle();
                    // The phone travels to the new fragment under key "n" in its arguments.
                    bundle.putString("n", phone);
                    newFragment.setArguments(bundle);

                    android.support.v4.app.FragmentManager fragmentManager = fragment.getFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.fragment_container, newFragment);
                    // Putting the transaction on the back stack as "verify" lets back navigation
                    // pop the verify screen and restore the fragment it replaced.
                    transaction.addToBackStack("verify");
                    transaction.commit();
                    // Runs the committed transaction at once instead of on a later pass of the
                    // main thread.
                    fragmentManager.executePendingTransactions();
                } else {
                    fragment.mErrLabel.setText(response.getErrorMessage());
                }
            } else {
                fragment.mErrLabel.setText(ResultMessages.getMessage(activity, resultCode));
            }
        }
    }
}

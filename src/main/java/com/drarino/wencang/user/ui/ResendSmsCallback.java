/*
 * Shows the outcome of a request for another SMS code on VerifySmsFragment. Success gives a long
 * toast; a server error code or a failed transport writes its message to mErrLabel.
 */
package com.drarino.wencang.user.ui;

import android.content.Context;
import android.widget.Toast;

import com.drarino.wencang.network.ApiResponse;
import com.drarino.wencang.network.ApiResponseCallback;
import com.drarino.wencang.network.ResultCode;
import com.drarino.wencang.network.ResultMessages;

import retrofit.Call;

final class ResendSmsCallback implements ApiResponseCallback<ApiResponse> {
    final VerifySmsFragment fragment;
    final Context context;

    ResendSmsCallback(VerifySmsFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onResult(Call<ApiResponse> call, ResultCode resultCode, ApiResponse response) {
        // reset runs before any result check, so it happens on success, server error and failure
        // alike; with no pendingCall check, each reply is acted on.
        fragment.mAgainButton.reset();
        if (resultCode == ResultCode.Success) {
            int errorCode = response.errorCode;
            if (errorCode == 0) {
                Toast.makeText(fragment.getActivity(), "New SMS requested.", Toast.LENGTH_LONG).show();
            } else {
                fragment.mErrLabel.setText(response.getErrorMessage());
            }
        } else {
            fragment.mErrLabel.setText(ResultMessages.getMessage(context, resultCode));
        }
    }
}

/*
 * Asks for the SMS code sent to the phone number passed under "n", shows that number in the label
 * and keeps a 60 second resend countdown running. Submitting enqueues a verification request whose
 * VerifySmsCallback opens sign-up on success, and pendingCall marks which request is current.
 * Resending restarts the countdown before asking for a new code.
 */
package com.drarino.wencang.user.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.drarino.picker.R;
import com.drarino.wencang.helper.view.CountDownButton;
import com.drarino.wencang.network.ApiCallback;
import com.drarino.wencang.network.ApiResponseCallback;
import com.drarino.wencang.user.api.UserApi;
import com.drarino.wencang.user.api.VerifyCodeRequest;

import retrofit.Call;

public class VerifySmsFragment extends LoginBaseFragment {
    String phoneNumber;
    @Bind(R.id.again)
    CountDownButton mAgainButton;
    @Bind(R.id.code)
    EditText mCodeEdit;

    // Disables the resend button and restarts its 60 second countdown
    private void startCountDown() {
        CountDownButton againButton = mAgainButton;
        againButton.reset();
        againButton.setEnabled(false);
        againButton.countdownSeconds = 60;
        againButton.countDownRunnable.run();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.verify_sms, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Kept in a field because onRequestSMS and onSubmit both send it, and VerifySmsCallback
        // forwards it to SignUpFragment.
        phoneNumber = getArguments().getString("n", null);
        String label = view.getResources().getString(R.string.verify_label, phoneNumber);
        ((TextView) view.findViewById(R.id.label)).setText(label);

        mSubmitButton.setText(R.string.sign_up);
        // Started as soon as the view exists, so the resend button begins disabled.
        startCountDown();
    }

    @Override
    final boolean isSubmitEnabled() {
        Editable code = mCodeEdit.getText();
        return !TextUtils.isEmpty(code);
    }

    @OnTextChanged(R.id.code)
    void onCodeChanged(CharSequence s, int start, int before, int count) {
        clearError();
        updateSubmitState();
    }

    @OnClick(R.id.again)
    void onRequestSMS() {
        // The countdown restarts before the request is sent, so the button is already disabled
        // while the request is in flight.
        startCountDown();
        UserApi.requestSms(phoneNumber, new ResendSmsCallback(this, getActivity()));
    }

    @OnClick(R.id.submit)
    void onSubmit(View view) {
        String code = mCodeEdit.getText().toString();
        clearError();
        // Loading is set before enqueueing, and VerifySmsCallback clears it when this call's
        // response arrives.
        setLoading(true);

        android.support.v4.app.FragmentActivity context = getActivity();
        ApiResponseCallback callback = new VerifySmsCallback(this, context);
        VerifyCodeRequest request = new VerifyCodeRequest(phoneNumber, code);
        Call call = UserApi.getService().verifySMS(request);
        call.enqueue(new ApiCallback<>(call, callback));
        // Replaces any earlier call, so VerifySmsCallback ignores a response to the earlier one.
        pendingCall = call;
    }
}

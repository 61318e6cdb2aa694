/*
 * Collects a nickname and password for a phone-number sign-up and submits them to the user API.
 * applyArguments runs from onViewCreated once ButterKnife has bound the views; it reads the
 * verification token and phone number and installs the submit click listener. startSignUp packs
 * the typed values with the phone number into SignUpData, and submitSignUp enqueues the request
 * and records it in pendingCall. Each edit clears the error and refreshes whether submit is
 * allowed.
 */
package com.drarino.wencang.user.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.drarino.picker.R;
import com.drarino.wencang.WencangApplication;
import com.drarino.wencang.network.ApiCallback;
import com.drarino.wencang.network.ApiResponseCallback;
import com.drarino.wencang.user.UserManager;
import com.drarino.wencang.user.api.SignUpRequest;
import com.drarino.wencang.user.api.UserApi;
import com.drarino.wencang.user.model.SignUpData;

import retrofit.Call;

public class SignUpFragment extends LoginBaseFragment {
    protected UserManager accountManager;
    @Bind(R.id.nickname)
    EditText mNickname;
    @Bind(R.id.password)
    EditText mPassword;

    /**
     * Clears any old error and shows loading before reading the inputs, so the fields are taken as
     * typed at click time; the nickname is sent as SignUpData.username.
     */
    static void startSignUp(SignUpFragment fragment, String phoneNumber, String token) {
        fragment.clearError();
        fragment.setLoading(true);
        String nickname = fragment.mNickname.getText().toString();
        String password = fragment.mPassword.getText().toString();
        SignUpData userData = new SignUpData();
        userData.phonenumber = phoneNumber;
        userData.username = nickname;
        userData.password = password;
        fragment.submitSignUp(token, userData);
    }

    protected static void resetState() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sign_up, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        applyArguments();
    }

    final void submitSignUp(final String token, SignUpData userData) {
        final android.support.v4.app.FragmentActivity context = getActivity();

        ApiResponseCallback callback = new SignUpCallback(this, userData, context);
        SignUpRequest request = new SignUpRequest(token, userData);
        Call call = UserApi.getService().signUp(request);
        call.enqueue(new ApiCallback<>(call, callback));
        // Recorded so the response callback can tell this call from a newer one, the way
        // VerifySmsCallback compares against pendingCall.
        pendingCall = call;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onViewCreated runs earlier than this, so accountManager is still null while
        // applyArguments runs.
        accountManager = WencangApplication.getAppComponent(getActivity()).userComponent();
    }

    void applyArguments() {
        Bundle bundle = getArguments();

        // Keys "t" and "n" match what VerifySmsCallback puts. Arguments must be set, but either
        // value may be absent and is then passed on as null.
        final String token = bundle.getString("t", null);
        final String phoneNumber = bundle.getString("n", null);

        mSubmitButton.setText(R.string.create_account);
        mSubmitButton.setOnClickListener(new SignUpClickListener(this, phoneNumber, token));
    }

    @OnTextChanged(R.id.nickname)
    void nicknameChanged() {
        clearError();
        updateSubmitState();
    }

    @Override
    boolean isSubmitEnabled() {
        Editable nickname = mNickname.getText();
        Editable password = mPassword.getText();
        // Example: nickname "amy" with an empty password gives false; TextUtils.isEmpty treats
        // null as empty too.
        if (TextUtils.isEmpty(nickname) || TextUtils.isEmpty(password)) {
            return false;
        }
        return true;
    }

    @OnTextChanged(R.id.password)
    void passwordChanged() {
        clearError();
        updateSubmitState();
    }
}

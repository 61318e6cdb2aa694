/*
 * Main login form, with a sign-up mode that sends an SMS code to the phone number and a login mode
 * that also shows a password field. The two tabs built in onViewCreated switch between these
 * modes, and the text watchers re-run isSubmitEnabled on every edit. onSubmit enqueues the
 * matching request, keeps it in pendingCall and shows the loading state. Weibo sign-in returns
 * through onActivityResult and leads either to a third-party sign-up screen or to saving the user
 * and finishing. An event subscriber is registered on the default EventBus from onAttach to
 * onDetach.
 */
package com.drarino.wencang.user.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.drarino.picker.R;
import com.drarino.wencang.WencangApplication;
import com.drarino.wencang.di.AppComponent;
import com.drarino.wencang.network.ApiCallback;
import com.drarino.wencang.network.ApiResponse;
import com.drarino.wencang.network.ApiResponseCallback;
import com.drarino.wencang.settings.SettingsStore;
import com.drarino.wencang.user.UserManager;
import com.drarino.wencang.user.api.LoginRequest;
import com.drarino.wencang.user.api.LoginResponse;
import com.drarino.wencang.user.api.UserApi;
import com.drarino.wencang.user.model.SignUpData;

import retrofit.Call;

public class LoginMainFragment extends LoginBaseFragment {

    @Bind(R.id.phone)
    EditText mPhoneEdit;

    @Bind(R.id.password)
    EditText mPasswordEdit;

    /**
     * Set in onActivityCreated, so it is null before that point; applySignUpData depends on it.
     */
    private UserManager userManager;

    SettingsStore settings;

    /**
     * False in sign-up mode and true in login mode; it is changed only through setLoginMode.
     */
    private boolean loginMode;

    /**
     * Final so the very same instance is used in onAttach and in onDetach().
     */
    private final LoginEventSubscriber eventListener = new LoginEventSubscriber(this);

    /**
     * All of uid, source and token must be non-empty; otherwise only the platform's error toast is
     * shown. When they are present, the form is replaced by a ThirdPartySignUpFragment that
     * receives the same bundle.
     */
    void handleExtSignup(Bundle bundle, LoginPlatform platform) {
        if (TextUtils.isEmpty(bundle.getString("uid"))
                || TextUtils.isEmpty(bundle.getString("source"))
                || TextUtils.isEmpty(bundle.getString("token"))) {
            showError(platform, null);
        } else {
            ThirdPartySignUpFragment fragment = new ThirdPartySignUpFragment();
            fragment.setArguments(bundle);

            android.support.v4.app.FragmentManager manager = getFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            // Kept on the back stack under ext_signup, so popping it brings this form back.
            transaction.addToBackStack("ext_signup");
            transaction.commit();

            // Runs the replace now rather than on a later pass of the main loop.
            manager.executePendingTransactions();
        }
    }

    /**
     * The user is saved before finishLogin finishes the activity.
     */
    final void applySignUpData(SignUpData data, String uid, String token, String username, LoginActivity activity) {
        // Overwrites uid, token and username on data; any other fields of data are saved as given.
        data.uid = uid;
        data.token = token;
        data.username = username;
        userManager.saveUser(data);
        activity.finishLogin();
    }

    /**
     * Builds the toast from the platform's login-failed string and appends extraMessage after a
     * colon when one is given: base text T with message M gives T: M.
     */
    void showError(LoginPlatform platform, String extraMessage) {
        String text = getResources().getString(platform.loginFailedResId);
        if (extraMessage != null) {
            text = String.format("%s: %s", text, extraMessage);
        }
        Toast.makeText(getActivity(), text, Toast.LENGTH_LONG).show();
    }

    /**
     * Also swaps the submit label between login and send SMS, and shows the password field only in
     * login mode.
     */
    void setLoginMode(boolean value) {
        loginMode = value;
        mSubmitButton.setText(value ? R.string.login : R.string.send_sms);
        mPasswordEdit.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_main, container, false);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 24001, which onWeibo uses, is handled; any other code falls through
        // silently.
        switch (requestCode) {
            // result of WeiboLoginActivity
            case 24001:
                switch (resultCode) {
                    // Result 42001 passes the returned extras to handleExtSignup; missing data or
                    // missing extras show the Weibo error instead.
                    case 42001: {
                        Bundle extras;
                        if (data != null && (extras = data.getExtras()) != null) {
                            handleExtSignup(extras, LoginPlatform.WEIBO);
                        } else {
                            showError(LoginPlatform.WEIBO, null);
                        }
                    }
                    break;

                    // Result 42002 needs non-empty uid, token and username, after which the user
                    // is saved and the hosting LoginActivity finishes. The cast requires the host
                    // to be a LoginActivity.
                    case 42002: {
                        Bundle extras = data.getExtras();
                        if (extras != null
                                && !TextUtils.isEmpty(extras.getString("uid"))
                                && !TextUtils.isEmpty(extras.getString("token"))
                                && !TextUtils.isEmpty(extras.getString("username"))) {
                            applySignUpData(new SignUpData(),
                                    extras.getString("uid"),
                                    extras.getString("token"),
                                    extras.getString("username"),
                                    (LoginActivity) getActivity());
                        } else {
                            showError(LoginPlatform.WEIBO, null);
                        }
                    }
                    break;

                    // Result 42004 ends quietly, with no toast.
                    case 42004:
                        break;

                    // Any other result, including a cancelled activity, shows the Weibo error.
                    default:
                        showError(LoginPlatform.WEIBO, null);
                        break;
                }
                break;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        de.greenrobot.event.EventBus.getDefault().register(eventListener);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before setLoginMode, which reads mSubmitButton and mPasswordEdit.
        ButterKnife.bind(this, view);
        setLoginMode(false);

        // Tab 0 is sign-up and tab 1 is login; onActivityCreated selects a tab by that index.
        TabLayout tabs = (TabLayout) view.findViewById(R.id.tabs);
        tabs.addTab(tabs.newTab().setText(R.string.sign_up));
        tabs.addTab(tabs.newTab().setText(R.string.login));
        tabs.setOnTabSelectedListener(new LoginTabListener(this));
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onViewCreated, so the setup code above must not use userManager or settings.
        AppComponent component = WencangApplication.getAppComponent(getActivity());

        userManager = component.userComponent();
        settings = component.settingsComponent();

        String lastLoginUid = settings.getString("last_login_uid");
        // When a last login uid is stored, the second tab, login, is selected.
        if (!TextUtils.isEmpty(lastLoginUid)) {
            TabLayout tabs = (TabLayout) getView().findViewById(R.id.tabs);
            tabs.getTabAt(1).select();
        }

        String lastUsedPhone = settings.getString("last_used_phone");
        if (!TextUtils.isEmpty(lastUsedPhone)) {
            mPhoneEdit.setText(lastUsedPhone);
        }
    }

    @Override
    public final void onDetach() {
        // Unregisters before super.onDetach, while the fragment is still attached.
        de.greenrobot.event.EventBus.getDefault().unregister(eventListener);
        super.onDetach();
    }

    /**
     * Ignores dashes, parentheses and spaces, skips a +86 or 0086 prefix, and then needs at least
     * 11 characters after it, all digits 0 to 9. For example, (+86) 138-0013-8000 strips to
     * +8613800138000, start is 3, and 14 - 3 = 11 digits, so the number is accepted. Login mode
     * also needs a non-empty password.
     */
    @Override
    final boolean isSubmitEnabled() {
        String phone = mPhoneEdit.getText().toString();
        phone = phone.replaceAll("[-\\(\\) ]", "");

        int start;
        if (phone.startsWith("+86")) {
            start = 3;
        } else if (phone.startsWith("0086")) {
            start = 4;
        } else {
            start = 0;
        }

        boolean phoneEnabled = phone.length() - start >= 11;
        if (phoneEnabled) {
            for (int i = start; i < phone.length(); ++i) {
                char c = phone.charAt(i);
                if (c > '9' || c < '0') {
                    phoneEnabled = false;
                    break;
                }
            }
        }

        if (loginMode) {
            return phoneEnabled && !TextUtils.isEmpty(mPasswordEdit.getText());
        } else {
            return phoneEnabled;
        }
    }

    /*
     * event handlers
     */

    @OnTextChanged(R.id.password)
    void onPasswordTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit clears the last error and re-evaluates whether submit is enabled.
        clearError();
        updateSubmitState();
    }

    @OnTextChanged(R.id.phone)
    void onPhoneTextChanged(CharSequence s, int start, int before, int count) {
        clearError();
        updateSubmitState();
    }

    @OnClick(R.id.qq)
    void onQQ() {
        // FIXME: not implemented
        Toast.makeText(getActivity(), R.string.not_implemented, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.submit)
    void onSubmit() {
        clearError();

        // Sends the phone number exactly as typed; the characters that isSubmitEnabled ignores are
        // not stripped here.
        final String phoneNumber = mPhoneEdit.getText().toString();
        // Loading is shown before the request is enqueued, and the call is kept in pendingCall so
        // that a back press can cancel it.
        setLoading(true);
        android.support.v4.app.FragmentActivity activity = getActivity();
        if (loginMode) {
            final String password = mPasswordEdit.getText().toString();
            // Results go to LoginMainCallback, wrapped in an ApiCallback bound to this call.
            ApiResponseCallback<LoginResponse> callback = new LoginMainCallback(this, phoneNumber, activity);
            Call<LoginResponse> loginCall = UserApi.getService()
                .login(new LoginRequest(phoneNumber, password));
            loginCall.enqueue(new ApiCallback<>(loginCall, callback));
            pendingCall = loginCall;
        } else {
            ApiResponseCallback<ApiResponse> callback = new SendSmsCallback(this, phoneNumber, activity);
            // requestSms enqueues the call itself and returns it so it can be cancelled.
            pendingCall = UserApi.requestSms(phoneNumber, callback);
        }
    }

    @OnClick(R.id.weibo)
    void onWeibo() {
        Intent intent = new Intent(getActivity(), WeiboLoginActivity.class);
        // Throws when the fragment is detached, without starting the activity.
        if (getHost() == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        // This request code matches the case handled in onActivityResult.
        startActivityForResult(intent, 24001);
    }

    @OnClick(R.id.weixin)
    void onWeixin() {
        Intent intent = new Intent(getActivity(), WeixinLoginActivity.class);
        intent.setAction("requestAuthorization");
        if (getHost() == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        // Request code -1 has no case in onActivityResult.
        startActivityForResult(intent, -1);
    }
}

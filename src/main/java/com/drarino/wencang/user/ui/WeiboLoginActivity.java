/*
 * Runs Weibo authorization behind a progress screen and turns the outcome into a login with the
 * app's own server. onCreate sets up the SDK authorization helper with request code 32973 and a
 * WeiboAuthListener. It then binds the installed Weibo client's SSO service or falls back to web
 * authorization, and onActivityResult routes returned results to that listener. requestLogin sends
 * the uid and access token to the user API, and fetchWeiboUserInfo asks Weibo's users/show
 * endpoint for profile data. Failures leave through finishWithError, which returns a result code
 * and an errMsg extra.
 */
package com.drarino.wencang.user.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarino.picker.R;
import com.drarino.wencang.BaseActivity;
import com.drarino.wencang.network.ApiCallback;
import com.drarino.wencang.user.api.UserApi;
import com.drarino.wencang.user.api.WeiboLoginRequest;
import com.drarino.wencang.util.HashUtils;

import retrofit.Call;

public class WeiboLoginActivity extends BaseActivity {

    /**
     * Read by fetchWeiboUserInfo: field a is parsed into the uid query value and field b is sent
     * as access_token, so it must be set before that call.
     */
    com.sina.weibo.sdk.b.b_2 authToken;
    private com.sina.weibo.sdk.b.a.a_2 ssoAuthHelper;

    /**
     * An empty or null message becomes "[Unknown Error]", so the caller always gets a non-empty
     * errMsg extra; the error code is used as the activity's result code.
     */
    final void finishWithError(int errCode, String errMsg) {
        Intent result = new Intent();
        result.putExtra("errMsg", TextUtils.isEmpty(errMsg) ? "[Unknown Error]" : errMsg);
        super.setResult(errCode, result);
        super.finish();
    }

    /**
     * Uses 42003, the same code WeiboLoginCallback uses for server-side failures, while failAuth
     * uses 42004.
     */
    static void failLogin(WeiboLoginActivity activity, String errMsg) {
        activity.finishWithError(42003, errMsg);
    }

    static void requestLogin(WeiboLoginActivity activity, String uid, String accessToken) {
        WeiboLoginCallback callback = new WeiboLoginCallback(activity);
        Call call = UserApi.getService().loginViaWeibo(new WeiboLoginRequest(uid, accessToken));
        call.enqueue(new ApiCallback<>(call, callback));
    }

    static void failAuth(WeiboLoginActivity activity, String errMsg) {
        activity.finishWithError(42004, errMsg);
    }

    static void fetchWeiboUserInfo(WeiboLoginActivity activity, String token) {
        com.sina.weibo.sdk.net.k request = new com.sina.weibo.sdk.net.k("YOUR_WEIBO_APP_KEY");
        // -1L is the default handed to HashUtils.parseLong; whatever long comes back is sent as a
        // decimal string.
        long uid = HashUtils.parseLong(activity.authToken.a, -1L);
        request.a.put("uid", String.valueOf(uid));
        request.a("access_token", activity.authToken.b);
        // The base URL can be overridden through the wencang.server system property. The request
        // is a GET, and its response goes to WeiboUserInfoCallback together with the server token.
        new com.sina.weibo.sdk.net.a_2(activity)
                .a(System.getProperty("wencang.server", "https://api.weibo.com/") + "2/users/show.json", request, "GET", new WeiboUserInfoCallback(activity, token));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these two request codes belong to the Weibo flow; any other result stops after the
        // base class has seen it.
        if (requestCode == 32973 || requestCode == 40000) {
            com.sina.weibo.sdk.b.a.a_2 authHelper = ssoAuthHelper;
            com.sina.weibo.sdk.f.i.a("Weibo_SSO_login", "requestCode: " + requestCode + ", resultCode: " + resultCode + ", data: " + data);
            // onCreate set authHelper.d to 32973, so this branch handles 32973 and the else branch
            // below handles 40000.
            if (requestCode == authHelper.d) {
                if (resultCode == RESULT_OK) {
                    boolean result;
                    Activity context = authHelper.c;
                    String mLoginPackage = null;
                    com.sina.weibo.sdk.c_2 mAuthInfo = authHelper.e;

                    // Newer Weibo clients must report a trusted package and a transaction
                    if ((mAuthInfo == null || mAuthInfo.b > 10352) && mAuthInfo != null) {
                        if (data != null) {
                            mLoginPackage = data.getStringExtra("_weibo_appPackage");
                        }
                        result = mLoginPackage != null && data.getStringExtra("_weibo_transaction") != null && com.sina.weibo.sdk.a_2.a(context, mLoginPackage);
                    } else {
                        result = true;
                    }

                    if (result) {
                        // The error is read from "error" first, then from "error_type"; no error
                        // at all means the extras should hold the token.
                        String errCode = data.getStringExtra("error");
                        if (errCode == null) {
                            errCode = data.getStringExtra("error_type");
                        }

                        Bundle bundle;

                        if (errCode != null) {
                            // Both denial spellings are reported as a user cancel rather than as a
                            // failure.
                            if (errCode.equals("access_denied") || errCode.equals("OAuthAccessDeniedException")) {
                                com.sina.weibo.sdk.f.i.a("Weibo_SSO_login", "Login canceled by user.");
                                authHelper.b.a();
                            } else {
                                mLoginPackage = data.getStringExtra("error_description");
                                if (mLoginPackage != null) {
                                    // Example: "invalid_request" with description "bad scope" is
                                    // reported as "invalid_request:bad scope".
                                    errCode = errCode + ":" + mLoginPackage;
                                }

                                com.sina.weibo.sdk.f.i.a("Weibo_SSO_login", "Login failed: " + errCode);
                                authHelper.b.a(new com.sina.weibo.sdk.d.b_2(errCode, resultCode, mLoginPackage));
                            }
                        } else {
                            bundle = data.getExtras();
                            com.sina.weibo.sdk.b.b_2 token = com.sina.weibo.sdk.b.b_2.a(bundle);
                            if (token != null && token.a()) {
                                com.sina.weibo.sdk.f.i.a("Weibo_SSO_login", "Login Success! " + token.toString());
                                authHelper.b.a(bundle);
                            } else {
                                com.sina.weibo.sdk.f.i.a("Weibo_SSO_login", "Failed to receive access token by SSO");
                                // Without a valid token, this makes the same call onCreate uses
                                // for its web fallback.
                                authHelper.a.a(authHelper.b);
                            }
                        }
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    // A cancelled result with data reports error, error_code (default -1) and
                    // failing_url; without data it counts as the user cancelling.
                    if (data != null) {
                        com.sina.weibo.sdk.f.i.a("Weibo_SSO_login", "Login failed: " + data.getStringExtra("error"));
                        authHelper.b.a(new com.sina.weibo.sdk.d.b_2(data.getStringExtra("error"), data.getIntExtra("error_code", -1), data.getStringExtra("failing_url")));
                    } else {
                        com.sina.weibo.sdk.f.i.a("Weibo_SSO_login", "Login canceled by user.");
                        authHelper.b.a();
                    }
                }
            } else if (requestCode == 40000) {
                // Only a valid token returns early; an OK result without one leads to no listener
                // call.
                if (resultCode == RESULT_OK) {
                    Bundle valuesBundle = data.getExtras();
                    com.sina.weibo.sdk.b.b_2 token = com.sina.weibo.sdk.b.b_2.a(valuesBundle);
                    if (token != null && token.a()) {
                        com.sina.weibo.sdk.f.i.a("Weibo_SSO_login", "Login Success! " + token.toString());
                        authHelper.b.a(valuesBundle);
                        return;
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    if (data != null) {
                        com.sina.weibo.sdk.f.i.a("Weibo_SSO_login", "Login failed: " + data.getStringExtra("error"));
                        String errCode = data.getStringExtra("error");
                        if (errCode == null) {
                            errCode = data.getStringExtra("error_type");
                        }

                        // Reported only when some error field exists; a cancel with data but no
                        // error field leads to no listener call.
                        if (errCode != null) {
                            authHelper.b.a(new com.sina.weibo.sdk.d.b_2(data.getStringExtra("error"), data.getIntExtra("error_code", -1), data.getStringExtra("error_description")));
                        }
                    } else {
                        com.sina.weibo.sdk.f.i.a("Weibo_SSO_login", "Login canceled by user.");
                        authHelper.b.a();
                    }
                }
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Stays false unless the SSO service bind below succeeds.
        boolean bound = false;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.progress_layout);
        TextView label = ButterKnife.findById(this, R.id.label);
        label.setText(R.string.logining);

        com.sina.weibo.sdk.b.a_2 mAuthInfo = new com.sina.weibo.sdk.b.a_2(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email,follow_app_official_microblog");
        this.ssoAuthHelper = new com.sina.weibo.sdk.b.a.a_2(this, mAuthInfo);
        com.sina.weibo.sdk.b.a.a_2 authHelper = this.ssoAuthHelper;
        WeiboAuthListener listener = new WeiboAuthListener(this);
        // authMode is fixed at ALL, so the flow skips the web-only and SSO-only paths: it tries
        // the bind and uses the web fallback when that fails.
        com.sina.weibo.sdk.b.a.c_2 authMode = com.sina.weibo.sdk.b.a.c_2.ALL;
        // onActivityResult compares incoming request codes against this value.
        authHelper.d = 32973;
        authHelper.b = listener;
        boolean ssoOnly = authMode == com.sina.weibo.sdk.b.a.c_2.SsoOnly;
        if (authMode == com.sina.weibo.sdk.b.a.c_2.WebOnly) {
            authHelper.a.a(listener);
        } else {
            Context applicationContext = authHelper.c.getApplicationContext();
            // Try the installed Weibo client's remote SSO service first
            if (authHelper.e != null && authHelper.e.a()) {
                String weiboPackage = authHelper.e.a;
                Intent intent = new Intent("com.sina.weibo.remotessoservice");
                intent.setPackage(weiboPackage);
                // bindService reports false when the bind is not made, which sends control to the
                // fallback below.
                bound = applicationContext.bindService(intent, authHelper.g, Context.BIND_AUTO_CREATE);
            }
            if (!bound) {
                if (ssoOnly) {
                    if (authHelper.b != null) {
                        authHelper.b.a(new com.sina.weibo.sdk.d.c_2("not install weibo client!!!!!"));
                    }
                } else {
                    // Fall back to web authorization
                    authHelper.a.a(authHelper.b);
                }
            }
        }
        com.sina.weibo.sdk.c.i.a(authHelper.c, authHelper.f.a).a();
    }
}

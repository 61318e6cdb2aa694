/*
 * Runs Weixin authorization in two steps driven by the intent action. "requestAuthorization" sends
 * a SendAuth request to the installed WeChat app and marks the activity as waiting. A later
 * "getToken" intent, arriving through onNewIntent or onCreate, carries errCode and code, and a
 * usable code is exchanged with the user API through WeixinLoginCallback. Outcomes are posted as
 * WeixinLoginResult events on the default EventBus rather than returned with setResult, and
 * posting always finishes the activity.
 */
package com.drarino.wencang.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.okhttp.Request;
import com.drarino.picker.R;
import com.drarino.wencang.BaseActivity;
import com.drarino.wencang.network.ApiCallback;
import com.drarino.wencang.user.api.UserApi;
import com.drarino.wencang.user.api.WeixinLoginRequest;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import retrofit.Call;

public class WeixinLoginActivity extends BaseActivity {

    /**
     * Set once authorization is requested and cleared when a getToken intent arrives; onResume
     * finishes the activity while it is set.
     */
    private boolean waitingForResult;

    private static String errorOrDefault(String errMsg) {
        return TextUtils.isEmpty(errMsg) ? "[Unknown Error]" : errMsg;
    }

    final void finishWithError(int result, String errMsg) {
        // Only the result code and message are filled; the other WeixinLoginResult fields stay
        // null.
        postResult(new WeixinLoginResult(result, null, null, null, null, null, errMsg));
    }

    private void handleIntent(Intent intent) {
        if ("requestAuthorization".equals(intent.getAction())) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "weixin_login_state";
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID", false);
            if (api.isWXAppInstalled()) {
                if (!api.sendReq(req)) {
                    finishWithError(-1, "Failed to launch WeChat.");
                }
            } else {
                finishWithError(-1, getResources().getString(R.string.weixin_not_found));
            }
            waitingForResult = true;
        } else if ("getToken".equals(intent.getAction())) {
            waitingForResult = false;
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // -42321 is the default when errCode is absent; it matches no case and ends as a
                // generic -1 error.
                int errCode = extras.getInt("errCode", -42321);
                switch (errCode) {
                    case 0:
                        String code = extras.getString("code");
                        if (!TextUtils.isEmpty(code)) {
                            WeixinLoginCallback callback = new WeixinLoginCallback(this);
                            WeixinLoginRequest request = new WeixinLoginRequest("YOUR_WEIXIN_APP_ID", code);
                            Call call = UserApi.getService().loginViaWeixin(request);
                            call.enqueue(new ApiCallback<>(call, callback));
                            return;
                        }
                        // Success without a code breaks out to the generic error below.
                        break;
                    case -2:
                        // -2 is passed on with an empty message, skipping errorOrDefault.
                        finishWithError(-2, "");
                        return;
                }
                finishWithError(-1, errorOrDefault(extras.getString("errMsg")));
            } else {
                finishWithError(-1, errorOrDefault(null));
            }
        }
    }

    static void deliverResult(WeixinLoginActivity activity, WeixinLoginResult result) {
        activity.postResult(result);
    }

    static void finishWithLoginError(WeixinLoginActivity activity, String errMsg) {
        activity.finishWithError(-1, errMsg);
    }

    static void fetchWeixinUserInfo(WeixinLoginActivity activity, String openId, String unionId, String accessToken, String token) {
        // The base URL can be overridden by the wencang.server system property, and the access
        // token and open id fill the query.
        String url = String.format(System.getProperty("wencang.server", "https://api.weixin.qq.com/") + "sns/userinfo?access_token=%s&openid=%s", accessToken, openId);
        // A new OkHttpClient is built for each call. The user info reply goes to
        // WeixinUserInfoCallback with the open id, server token and union id.
        new com.squareup.okhttp.OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new WeixinUserInfoCallback(activity, openId, token, unionId));
    }

    private void postResult(WeixinLoginResult result) {
        de.greenrobot.event.EventBus.getDefault().post(result);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_layout);
        TextView label = ButterKnife.findById(this, R.id.label);
        label.setText(R.string.logining);
        Intent intent = getIntent();
        if (intent != null) {
            handleIntent(intent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any resume while waitingForResult is set finishes the activity without posting a result.
        if (waitingForResult) {
            finish();
        }
    }
}

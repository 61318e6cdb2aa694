// Stand-in for the old WeChat SDK's IWXAPI (com.tencent.mm.sdk.openapi), playing the WeChat app:
// it is installed; a sign-in request (SendAuth.Req) is answered with the auth code AUTH_CODE through
// the app's own <package>.wxapi.WXEntryActivity, as WeChat does; every request sent is kept in
// lastRequest, where a run can see what was shared.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public final class IWXAPI {
    public static final String AUTH_CODE = "wx-code-7001";
    public static volatile BaseReq lastRequest;
    private final Context context;

    IWXAPI(Context context) {
        this.context = context;
    }

    /**
     * Always true; the WeChat SDK's version checks that WeChat is installed.
     */
    public boolean isWXAppInstalled() {
        return true;
    }

    public boolean sendReq(BaseReq req) {
        lastRequest = req;
        // Only sign-in gets an answer, made here rather than by WeChat; shares are only kept.
        if (req instanceof SendAuth.Req) {
            Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("_wxapi_baseresp_errcode", 0)
                    .putExtra("_wxapi_sendauth_resp_token", AUTH_CODE)
                    .putExtra("_wxapi_sendauth_resp_state", ((SendAuth.Req) req).state);
            context.startActivity(answer);
        }
        return true;
    }

    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (!intent.hasExtra("_wxapi_sendauth_resp_token")) {
            return false;
        }
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", 0);
        resp.errStr = intent.getStringExtra("_wxapi_baseresp_errstr");
        resp.code = intent.getStringExtra("_wxapi_sendauth_resp_token");
        resp.state = intent.getStringExtra("_wxapi_sendauth_resp_state");
        handler.onResp(resp);
        return true;
    }
}

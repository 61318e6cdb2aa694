/*
 * Receives results from the WeChat SDK. onCreate hands the launching intent to the SDK, with this
 * activity as the handler, and then finishes, so the activity never stays on screen. Only sign-in
 * responses are passed on, as a new intent to WeixinLoginActivity. Every other response is
 * dropped.
 */
package com.drarino.picker.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.drarino.wencang.user.ui.WeixinLoginActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat answers here (<package>.wxapi.WXEntryActivity). A sign-in answer goes on to
 * WeixinLoginActivity as action "getToken" with extras errCode, code and errMsg.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID", false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode and errMsg are copied from the base response and code from the sign-in response,
        // all unchanged. WeixinLoginActivity therefore has to read them to tell success from
        // failure.
        if (resp instanceof SendAuth.Resp) {
            Intent intent = new Intent(this, WeixinLoginActivity.class).setAction("getToken")
                    .putExtra("errCode", resp.errCode)
                    .putExtra("code", ((SendAuth.Resp) resp).code)
                    .putExtra("errMsg", resp.errStr);
            startActivity(intent);
        }
    }
}

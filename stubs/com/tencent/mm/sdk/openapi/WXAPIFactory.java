// Stand-in for the old WeChat SDK's WXAPIFactory (com.tencent.mm.sdk.openapi).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // appId and checkSignature are ignored, unlike the WeChat SDK.
        return new IWXAPI(context);
    }
}

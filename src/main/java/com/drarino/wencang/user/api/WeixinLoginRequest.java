/*
 * Body of a Weixin login, carrying an app id and an authorization code under appid and code.
 */
package com.drarino.wencang.user.api;

import com.google.gson.annotations.SerializedName;

public final class WeixinLoginRequest {
    @SerializedName("appid")
    final String appId;
    @SerializedName("code")
    final String code;

    public WeixinLoginRequest(String appId, String code) {
        this.appId = appId;
        this.code = code;
    }
}

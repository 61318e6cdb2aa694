/*
 * Weixin credentials returned inside a Weixin login reply: the access token, openid and unionid.
 */
package com.drarino.wencang.user.api;

import com.google.gson.annotations.SerializedName;

public final class WeixinAccessInfo {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("openid")
    public String openId;
    @SerializedName("unionid")
    public String unionId;
}

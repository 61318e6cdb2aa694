/*
 * Weixin login reply: every LoginResponse field plus the nested Weixin access info.
 */
package com.drarino.wencang.user.api;

import com.google.gson.annotations.SerializedName;

public final class WeixinLoginResponse extends LoginResponse {
    @SerializedName("weixin_access_info")
    public WeixinAccessInfo weixinAccessInfo;
}

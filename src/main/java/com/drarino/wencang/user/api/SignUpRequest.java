/*
 * Sign-up body that flattens a SignUpData into the JSON keys the server expects and adds a token
 * that is passed in separately.
 */
package com.drarino.wencang.user.api;

import com.google.gson.annotations.SerializedName;
import com.drarino.wencang.user.model.SignUpData;

public final class SignUpRequest {
    @SerializedName("token")
    final String token;
    @SerializedName("phonenumber")
    final String phoneNumber;
    @SerializedName("username")
    final String username;
    @SerializedName("password")
    final String password;
    @SerializedName("weibo_id")
    final String weiboId;
    @SerializedName("weixin_openid")
    final String weixinOpenId;
    @SerializedName("weixin_unionid")
    final String weixinUnionId;

    /**
     * Copies each value at construction, so later changes to data are not sent, and data must be
     * non-null. Gson's default configuration skips null fields, so a phone sign-up with no weiboId
     * sends no weibo_id key at all.
     */
    public SignUpRequest(String token, SignUpData data) {
        this.token = token;
        this.phoneNumber = data.phonenumber;
        this.username = data.username;
        this.password = data.password;
        this.weiboId = data.weiboId;
        this.weixinOpenId = data.weixinOpenId;
        this.weixinUnionId = data.weixinUnionId;
    }
}

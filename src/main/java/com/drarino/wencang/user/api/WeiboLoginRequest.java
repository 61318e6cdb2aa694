/*
 * Body of a Weibo login, pairing the Weibo user id with its access token under weibo_id and
 * access_token.
 */
package com.drarino.wencang.user.api;

import com.google.gson.annotations.SerializedName;

public final class WeiboLoginRequest {
    @SerializedName("weibo_id")
    final String weiboId;
    @SerializedName("access_token")
    final String accessToken;

    public WeiboLoginRequest(String weiboId, String accessToken) {
        this.weiboId = weiboId;
        this.accessToken = accessToken;
    }
}

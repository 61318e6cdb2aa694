/*
 * Body of the starred-list query, which needs only the session token.
 */
package com.drarino.wencang.article.api;

import com.google.gson.annotations.SerializedName;

public final class StarListRequest {
    @SerializedName("token")
    final String token;

    public StarListRequest(String token) {
        this.token = token;
    }
}

/*
 * Body holding only a session token, used by the logout and profile calls.
 */
package com.drarino.wencang.user.api;

import com.google.gson.annotations.SerializedName;

public final class TokenRequest {
    @SerializedName("token")
    final String token;

    public TokenRequest(String token) {
        this.token = token;
    }
}

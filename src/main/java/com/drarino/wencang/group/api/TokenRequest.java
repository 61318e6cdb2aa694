/*
 * JSON body that carries only the session token; subclasses add further fields.
 */
package com.drarino.wencang.group.api;

import com.google.gson.annotations.SerializedName;

public class TokenRequest {
    @SerializedName("token")
    final String token;

    public TokenRequest(String token) {
        this.token = token;
    }
}

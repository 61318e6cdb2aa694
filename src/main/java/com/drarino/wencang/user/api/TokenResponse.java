/*
 * Reply carrying a token, returned by the SMS code check in UserService.
 */
package com.drarino.wencang.user.api;

import com.google.gson.annotations.SerializedName;
import com.drarino.wencang.network.ApiResponse;

public final class TokenResponse extends ApiResponse {
    @SerializedName("token")
    public String token;
}

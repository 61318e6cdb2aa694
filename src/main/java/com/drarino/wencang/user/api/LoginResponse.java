/*
 * Reply to the login and sign-up calls, carrying the session token, username and uid; it is not
 * final, so WeixinLoginResponse can extend it with more fields.
 */
package com.drarino.wencang.user.api;

import com.google.gson.annotations.SerializedName;
import com.drarino.wencang.network.ApiResponse;

public class LoginResponse extends ApiResponse {
    @SerializedName("token")
    public String token;
    @SerializedName("username")
    public String username;
    @SerializedName("uid")
    public String uid;
}

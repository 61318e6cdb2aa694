/*
 * Body of a phone-and-password login, serialized by Gson with the phone number under the key
 * phonenumber.
 */
package com.drarino.wencang.user.api;

import com.google.gson.annotations.SerializedName;

public final class LoginRequest {
    @SerializedName("phonenumber")
    final String phoneNumber;
    @SerializedName("password")
    final String password;

    public LoginRequest(String phoneNumber, String password) {
        this.phoneNumber = phoneNumber;
        this.password = password;
    }
}

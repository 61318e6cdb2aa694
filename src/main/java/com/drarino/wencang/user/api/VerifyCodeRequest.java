/*
 * Body sent to check an SMS code: the phone number under number and the code the user received
 * under code.
 */
package com.drarino.wencang.user.api;

import com.google.gson.annotations.SerializedName;

public final class VerifyCodeRequest {
    @SerializedName("number")
    final String number;
    @SerializedName("code")
    final String code;

    public VerifyCodeRequest(String number, String code) {
        this.number = number;
        this.code = code;
    }
}

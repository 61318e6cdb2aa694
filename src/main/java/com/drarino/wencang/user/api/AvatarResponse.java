/*
 * Reply to an avatar upload: the common ApiResponse fields plus the stored avatar's URL, read from
 * avatar_url.
 */
package com.drarino.wencang.user.api;

import com.google.gson.annotations.SerializedName;
import com.drarino.wencang.network.ApiResponse;

public final class AvatarResponse extends ApiResponse {
    @SerializedName("avatar_url")
    public String avatarUrl;
}

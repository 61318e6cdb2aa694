package com.drarino.wencang.user.api;

import com.google.gson.annotations.SerializedName;

/**
 * Only "avatar" is mapped. Gson skips any other keys under "user".
 */
public final class UserProfile {
    @SerializedName("avatar")
    public String avatar;
}

/*
 * Profile reply: the nested user object plus four activity counters. A counter missing from the
 * JSON stays 0, because Gson sets only the fields it finds.
 */
package com.drarino.wencang.user.api;

import com.google.gson.annotations.SerializedName;
import com.drarino.wencang.network.ApiResponse;

public final class ProfileResponse extends ApiResponse {
    @SerializedName("user")
    public UserProfile user;
    @SerializedName("help_count")
    public int helpCount;
    @SerializedName("share_count")
    public int shareCount;
    @SerializedName("fav_count")
    public int favCount;
    @SerializedName("like_count")
    public int likeCount;
}

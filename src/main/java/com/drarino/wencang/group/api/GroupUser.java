/*
 * Posting user attached to a group topic, as Gson reads it from JSON.
 */
package com.drarino.wencang.group.api;

import com.google.gson.annotations.SerializedName;

public final class GroupUser {
    @SerializedName("id")
    public String userId;
    @SerializedName("username")
    public String username;
    @SerializedName("avatar")
    public String avatar;
}

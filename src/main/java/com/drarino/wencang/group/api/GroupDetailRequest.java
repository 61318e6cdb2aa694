/*
 * JSON body for the group detail call: the session token plus the group id, serialized as gid.
 */
package com.drarino.wencang.group.api;

import com.google.gson.annotations.SerializedName;

public final class GroupDetailRequest {
    @SerializedName("token")
    final String token;
    @SerializedName("gid")
    final String groupId;

    public GroupDetailRequest(String token, String groupId) {
        this.token = token;
        this.groupId = groupId;
    }
}

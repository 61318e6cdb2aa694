/*
 * JSON body of token and group id, sent both to join a group and to leave it.
 */
package com.drarino.wencang.group.api;

import com.google.gson.annotations.SerializedName;

public final class JoinGroupRequest {
    @SerializedName("token")
    final String token;
    @SerializedName("gid")
    final String groupId;

    public JoinGroupRequest(String token, String groupId) {
        this.token = token;
        this.groupId = groupId;
    }
}

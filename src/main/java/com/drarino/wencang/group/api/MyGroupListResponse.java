/*
 * Response of the my-groups call: the groups as plain GroupInfo without join state, and a last
 * cursor read as a string.
 */
package com.drarino.wencang.group.api;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.drarino.wencang.network.ApiResponse;

public final class MyGroupListResponse extends ApiResponse {
    @SerializedName("last")
    public String lastCursor;
    @SerializedName("group")
    public List<GroupInfo> group;
}

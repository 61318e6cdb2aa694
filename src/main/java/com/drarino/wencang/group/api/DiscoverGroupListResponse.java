/*
 * Response body of the discover-groups call, where each group in the JSON "group" array also
 * carries the caller's join state.
 */
package com.drarino.wencang.group.api;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.drarino.wencang.network.ApiResponse;

public final class DiscoverGroupListResponse extends ApiResponse {
    @SerializedName("group")
    public List<GroupWithJoinState> group;
}

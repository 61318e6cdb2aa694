/*
 * GroupInfo plus the caller's membership, read as an int from join_state.
 */
package com.drarino.wencang.group.api;

import com.google.gson.annotations.SerializedName;

public final class GroupWithJoinState extends GroupInfo {
    @SerializedName("join_state")
    public int joinState;
}

/*
 * Group detail payload: the group together with the caller's join state, plus its topics read from
 * the topic_list array.
 */
package com.drarino.wencang.group.api;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.drarino.wencang.network.ApiResponse;

public final class GroupDetailResponse extends ApiResponse {
    @SerializedName("group")
    public GroupWithJoinState group;
    @SerializedName("topic_list")
    public List<GroupTopic> topicList;
}

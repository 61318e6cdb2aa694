/*
 * Wire form of a group as Gson reads it. GroupApi.toGroupModel turns it into a Group, and
 * GroupWithJoinState extends it for responses that also report membership.
 */
package com.drarino.wencang.group.api;

import com.google.gson.annotations.SerializedName;

public class GroupInfo {
    @SerializedName("id")
    public String groupId;
    @SerializedName("name")
    public String name;
    @SerializedName("pic")
    public String pic;
    @SerializedName("info")
    public String info;
    @SerializedName("group_count")
    public int groupCount;
    @SerializedName("number_article")
    public int numberArticle;
    @SerializedName("number_user")
    public int numberUser;
}

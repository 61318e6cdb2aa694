/*
 * One topic in a group detail response: an ArticleItem plus share, watch and like counts and the
 * posting user read from group_user.
 */
package com.drarino.wencang.group.api;

import com.google.gson.annotations.SerializedName;
import com.drarino.wencang.article.api.ArticleItem;

public final class GroupTopic extends ArticleItem {
    @SerializedName("share_count")
    public int shareCount;
    @SerializedName("watch_count")
    public int watchCount;
    @SerializedName("like_count")
    public int likeCount;
    @SerializedName("group_user")
    public GroupUser groupUser;
}

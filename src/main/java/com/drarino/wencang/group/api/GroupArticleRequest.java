/*
 * JSON body naming one article in one group, sent with the session token. GroupService sends it to
 * add an article to a group and to like or unlike one.
 */
package com.drarino.wencang.group.api;

import com.google.gson.annotations.SerializedName;

public final class GroupArticleRequest {
    @SerializedName("token")
    final String token;
    @SerializedName("gid")
    final String groupId;
    @SerializedName("aid")
    final String articleId;

    public GroupArticleRequest(String token, String groupId, String articleId) {
        this.token = token;
        this.groupId = groupId;
        this.articleId = articleId;
    }
}

/*
 * Reply to the article-list pull: the articles under topic_list and a lastpull marker string
 * returned with them.
 */
package com.drarino.wencang.article.api;

import com.google.gson.annotations.SerializedName;

import com.drarino.wencang.network.ApiResponse;

import java.util.List;

public final class ArticleListResponse extends ApiResponse {
    @SerializedName("lastpull")
    public String lastPull;
    @SerializedName("topic_list")
    public List<ArticleItem> topicList;
}

/*
 * Reply to the article-detail call. transState tells whether the server's conversion is done,
 * still running or failed. On success, title and content are stored locally.
 */
package com.drarino.wencang.article.api;

import com.google.gson.annotations.SerializedName;

import com.drarino.wencang.network.ApiResponse;

public final class ArticleDetailResponse extends ApiResponse {
    @SerializedName("id")
    public String articleId;
    @SerializedName("trans_state")
    public String transState;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
}

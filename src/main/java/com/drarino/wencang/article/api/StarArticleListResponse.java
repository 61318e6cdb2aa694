/*
 * Reply to the starred-article query; its entries use the same ArticleItem shape as the main list,
 * under the "article" key.
 */
package com.drarino.wencang.article.api;

import com.google.gson.annotations.SerializedName;

import com.drarino.wencang.network.ApiResponse;

import java.util.List;

public final class StarArticleListResponse extends ApiResponse {
    @SerializedName("article")
    public List<ArticleItem> articles;
}

/*
 * Gson-mapped reply to the add-article call: the common ApiResponse fields plus the
 * server-assigned article id, read from the "aid" key.
 */
package com.drarino.wencang.article.api;

import com.google.gson.annotations.SerializedName;

import com.drarino.wencang.network.ApiResponse;

public final class AddArticleResponse extends ApiResponse {
    @SerializedName("aid")
    public String articleId;
}

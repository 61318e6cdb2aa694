/*
 * Request body that names one article by its server id together with the session token; subclasses
 * add further fields to the same JSON object.
 */
package com.drarino.wencang.article.api;

import com.google.gson.annotations.SerializedName;

public class ArticleIdRequest {
    @SerializedName("token")
    final String token;
    @SerializedName("aid")
    final String articleId;

    public ArticleIdRequest(String token, String articleId) {
        this.token = token;
        this.articleId = articleId;
    }
}

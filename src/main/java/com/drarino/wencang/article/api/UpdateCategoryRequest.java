/*
 * Body for binding an article to categories: the token and "aid" from ArticleIdRequest, plus the
 * category ids as one string under "categorylist".
 */
package com.drarino.wencang.article.api;

import com.google.gson.annotations.SerializedName;

public final class UpdateCategoryRequest extends ArticleIdRequest {
    @SerializedName("categorylist")
    final String cateList;

    public UpdateCategoryRequest(String token, String articleId, String categoryIds) {
        super(token, articleId);
        this.cateList = categoryIds;
    }
}

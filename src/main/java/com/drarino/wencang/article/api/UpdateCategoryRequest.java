package com.drarino.wencang.article.api;

public final class UpdateCategoryRequest extends ArticleIdRequest {
    @com.a.a.a.c_2(a = "categorylist")
    final String cateList;

    public UpdateCategoryRequest(String token, String articleId, String cateJsonString) {
        super(token, articleId);
        this.cateList = cateJsonString;
    }
}

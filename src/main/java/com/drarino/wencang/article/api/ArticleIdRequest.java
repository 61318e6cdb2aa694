package com.drarino.wencang.article.api;

public class ArticleIdRequest {
    @com.a.a.a.c_2(a = "token")
    final String token;
    @com.a.a.a.c_2(a = "aid")
    final String articleId;

    public ArticleIdRequest(String token, String articleId) {
        this.token = token;
        this.articleId = articleId;
    }
}

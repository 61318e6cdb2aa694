package com.drarino.wencang.article.api;

public final class ArticleAddRequest extends ArticleSaveItem {
    @com.a.a.a.c_2(a = "token")
    final String token;

    public ArticleAddRequest(String token, String url, String title, String cates) {
        super(url, title, cates);
        this.token = token;
    }
}

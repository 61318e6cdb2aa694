package com.drarino.wencang.article.api;

import java.util.List;

public final class ArticleBatchRequest {
    @com.a.a.a.c_2(a = "token")
    final String token;
    @com.a.a.a.c_2(a = "urls")
    final List<ArticleSaveItem> urls;

    public ArticleBatchRequest(String token, List<ArticleSaveItem> urls) {
        this.token = token;
        this.urls = urls;
    }
}

package com.drarino.wencang.article.api;

import com.drarino.wencang.network.ApiResponse;

import java.util.List;

public final class StarArticleListResponse extends ApiResponse {
    @com.a.a.a.c_2(a = "article")
    public List<ArticleItem> articles;
}

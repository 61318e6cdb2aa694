package com.drarino.wencang.article.api;

import com.drarino.wencang.network.ApiResponse;

import java.util.List;

public final class ArticleListResponse extends ApiResponse {
    @com.a.a.a.c_2(a = "lastpull")
    public String lastPull;
    @com.a.a.a.c_2(a = "topic_list")
    public List<ArticleItem> topicList;
}

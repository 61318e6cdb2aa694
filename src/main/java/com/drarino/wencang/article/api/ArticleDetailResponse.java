package com.drarino.wencang.article.api;

import com.drarino.wencang.network.ApiResponse;

public final class ArticleDetailResponse extends ApiResponse {
    @com.a.a.a.c_2(a = "id")
    public String articleId;
    @com.a.a.a.c_2(a = "trans_state")
    public String transState;
    @com.a.a.a.c_2(a = "title")
    public String title;
    @com.a.a.a.c_2(a = "content")
    public String content;
}

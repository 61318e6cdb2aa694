package com.drarino.wencang.article.api;

import com.drarino.wencang.network.ApiResponse;

public final class AddArticleResponse extends ApiResponse {
    @com.a.a.a.c_2(a = "aid")
    public String articleId;
}

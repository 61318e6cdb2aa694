package com.drarino.wencang.article.api;

public final class StarListRequest {
    @com.a.a.a.c_2(a = "token")
    final String token;

    public StarListRequest(String token) {
        this.token = token;
    }
}

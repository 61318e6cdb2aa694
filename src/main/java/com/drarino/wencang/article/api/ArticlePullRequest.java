package com.drarino.wencang.article.api;

public final class ArticlePullRequest {
    @com.a.a.a.c_2(a = "token")
    final String token;
    @com.a.a.a.c_2(a = "lastpull")
    final long lastPullTime;
    @com.a.a.a.c_2(a = "count")
    final int count;

    public ArticlePullRequest(String token, long lastPullTime) {
        this.token = token;
        this.lastPullTime = lastPullTime;
        this.count = 50;
    }
}

/*
 * Body for pulling the article list: the session token, the last pull time sent as a number, and a
 * page size.
 */
package com.drarino.wencang.article.api;

import com.google.gson.annotations.SerializedName;

public final class ArticlePullRequest {
    @SerializedName("token")
    final String token;
    @SerializedName("lastpull")
    final long lastPullTime;
    @SerializedName("count")
    final int count;

    public ArticlePullRequest(String token, long lastPullTime) {
        this.token = token;
        this.lastPullTime = lastPullTime;
        // The count is fixed at 50 for every pull; the constructor offers no way to change it.
        this.count = 50;
    }
}

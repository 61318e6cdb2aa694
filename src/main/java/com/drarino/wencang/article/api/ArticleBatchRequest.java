/*
 * Body for saving several links in one call: one token for the whole batch and a list of
 * ArticleSaveItem entries sent under "urls".
 */
package com.drarino.wencang.article.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ArticleBatchRequest {
    @SerializedName("token")
    final String token;
    @SerializedName("urls")
    final List<ArticleSaveItem> urls;

    public ArticleBatchRequest(String token, List<ArticleSaveItem> urls) {
        this.token = token;
        this.urls = urls;
    }
}

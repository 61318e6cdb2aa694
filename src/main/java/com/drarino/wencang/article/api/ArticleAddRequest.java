/*
 * Body for adding one article: the url, title and category list inherited from ArticleSaveItem,
 * plus the session token that batch entries leave out.
 */
package com.drarino.wencang.article.api;

import com.google.gson.annotations.SerializedName;

public final class ArticleAddRequest extends ArticleSaveItem {
    @SerializedName("token")
    final String token;

    public ArticleAddRequest(String token, String url, String title, String cates) {
        super(url, title, cates);
        this.token = token;
    }
}

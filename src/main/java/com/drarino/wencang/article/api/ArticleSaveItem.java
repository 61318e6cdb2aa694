/*
 * Url, title and category list of one article to save. It serves as a batch entry and as the base
 * of ArticleAddRequest. The categories travel as one string under "categorylist", not as a JSON
 * array.
 */
package com.drarino.wencang.article.api;

import com.google.gson.annotations.SerializedName;

public class ArticleSaveItem {
    @SerializedName("url")
    final String url;
    @SerializedName("categorylist")
    final String cates;
    @SerializedName("title")
    final String title;

    public ArticleSaveItem(String url, String title, String cates) {
        this.url = url;
        this.cates = cates;
        this.title = title;
    }
}

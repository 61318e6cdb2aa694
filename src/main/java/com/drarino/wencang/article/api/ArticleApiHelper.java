/*
 * Builds the shared ArticleApi client and maps list entries from the server into the local Article
 * model. The client is created lazily on the first getService call and reused after that. Its base
 * address comes from the "wencang.server" system property when that property is set.
 */
package com.drarino.wencang.article.api;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.util.HashUtils;

public final class ArticleApiHelper {
    private static ArticleApi service;

    /**
     * Once the client exists, later changes to the system property have no effect.
     */
    public static ArticleApi getService() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(System.getProperty("wencang.server", "https://api.app.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ArticleApi.class);
        }
        return service;
    }

    /**
     * starState is true only when state_star is exactly 1, so 0 or any other value reads as not
     * starred. urlHash is the MD5 hash of the url string.
     */
    public static Article toArticle(ArticleItem item) {
        Article article = new Article();
        article.url = item.url;
        article.urlHash = HashUtils.hash(item.url, "MD5");
        article.previewUrl = item.previewUrl;
        article.articleId = item.id;
        article.title = item.title;
        article.pictureUrl = item.picUrl;
        article.setContent(item.content);
        article.createTime = item.createTime;
        article.starState = item.stateStar == 1;
        return article;
    }
}

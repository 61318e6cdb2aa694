/*
 * Retrofit description of the article endpoints. Every method posts its argument as a JSON body
 * and returns an unstarted Call, which the caller must enqueue or execute. Requests that only name
 * an article share ArticleIdRequest, and calls whose reply carries no extra data decode into the
 * plain ApiResponse.
 */
package com.drarino.wencang.article.api;

import com.drarino.wencang.network.ApiResponse;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.POST;

public interface ArticleApi {
    @POST("/detail/list")
    Call<ArticleListResponse> requestArticleList(@Body ArticlePullRequest request);

    @POST("/fav/url")
    Call<AddArticleResponse> addArticle(@Body ArticleAddRequest request);

    @POST("/fav/urls")
    Call<ApiResponse> addArticles(@Body ArticleBatchRequest request);

    @POST("/article/remove")
    Call<ApiResponse> removeArticle(@Body ArticleIdRequest request);

    @POST("/category/bind")
    Call<ApiResponse> updateArticle(@Body UpdateCategoryRequest update);

    /**
     * The reply carries the transcoding state that decides how ArticleDetailCallback shows the
     * article.
     */
    @POST("/article/index")
    Call<ArticleDetailResponse> getArticleDetail(@Body ArticleIdRequest request);

    @POST("/star/index")
    Call<StarArticleListResponse> requestStarArticleList(@Body StarListRequest requestArgs);

    @POST("/star/add")
    Call<ApiResponse> addStarToArticle(@Body ArticleIdRequest request);

    @POST("/star/remove")
    Call<ApiResponse> removeStarToArticle(@Body ArticleIdRequest request);
}

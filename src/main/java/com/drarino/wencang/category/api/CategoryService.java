/*
 * Retrofit interface for the category endpoints, each a POST with a Gson-serialized body. Article
 * listing reuses ArticleListResponse. updateCategory posts to the rename path but also carries
 * color and icon. Update and remove return a bare ApiResponse.
 */
package com.drarino.wencang.category.api;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.POST;

import com.drarino.wencang.article.api.ArticleListResponse;
import com.drarino.wencang.network.ApiResponse;

/**
 * API接口
 */
public interface CategoryService {
    @POST("/category")
    Call<CategoryListResponse> requestCategoryList(@Body CategoryListRequest request);

    @POST("/category/list")
    Call<ArticleListResponse> requestCategoryArticleList(@Body CategoryArticleListRequest body);

    @POST("/category/add")
    Call<CategoryAddResponse> addCategory(@Body CategoryAddRequest body);

    @POST("/category/rename")
    Call<ApiResponse> updateCategory(@Body CategoryUpdateRequest body);

    @POST("/category/remove")
    Call<ApiResponse> removeCategory(@Body CategoryRemoveRequest body);
}

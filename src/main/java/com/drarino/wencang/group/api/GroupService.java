/*
 * Retrofit endpoint declarations. Each method POSTs its request object as a Gson JSON body and
 * returns an unstarted Call that the caller must enqueue or execute. Joining and leaving share
 * JoinGroupRequest, and adding, liking and unliking an article share GroupArticleRequest.
 */
package com.drarino.wencang.group.api;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.POST;

import com.drarino.wencang.network.ApiResponse;

public interface GroupService {
    @POST("/group")
    Call<GroupDetailResponse> requestGroupDetail(@Body GroupDetailRequest request);

    @POST("/group/discover")
    Call<DiscoverGroupListResponse> requestDiscoverGroupList(@Body TokenRequest request);

    /**
     * Takes any TokenRequest, so a MyGroupListRequest can be passed to send its last cursor as
     * well.
     */
    @POST("/group/my")
    Call<MyGroupListResponse> requestMyGroupList(@Body TokenRequest request);

    @POST("/group/addone")
    Call<ApiResponse> addArticleToGroup(@Body GroupArticleRequest request);

    @POST("/group/join")
    Call<ApiResponse> joinGroup(@Body JoinGroupRequest request);

    @POST("/group/out")
    Call<ApiResponse> leaveGroup(@Body JoinGroupRequest request);

    @POST("/like/add")
    Call<ApiResponse> likeArticleInGroup(@Body GroupArticleRequest request);

    @POST("/like/remove")
    Call<ApiResponse> unlikeArticleInGroup(@Body GroupArticleRequest request);
}

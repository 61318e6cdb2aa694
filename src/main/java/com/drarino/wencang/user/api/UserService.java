/*
 * Retrofit description of the account endpoints: SMS code request and check, avatar upload,
 * sign-up, phone and third-party login, logout and profile. Each method returns an unstarted Call
 * that the caller must execute or enqueue.
 */
package com.drarino.wencang.user.api;

import com.drarino.wencang.network.ApiResponse;
import com.squareup.okhttp.RequestBody;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;

public interface UserService {
    @GET("/reg/sendcode")
    Call<ApiResponse> requestSMS(@Query("number") String phoneNumber);

    @POST("/reg/checkcode")
    Call<TokenResponse> verifySMS(@Body VerifyCodeRequest request);

    /**
     * The quoted part name closes the name attribute early, so the multipart header also carries
     * the filename avatar.png and the server receives the part as a file upload.
     */
    @Multipart
    @POST("/reg/setavatar")
    Call<AvatarResponse> uploadAvatar(@Part("token") RequestBody token,
                                              @Part("file\"; filename=\"avatar.png") RequestBody avatar);

    @POST("/reg/set")
    Call<LoginResponse> signUp(@Body SignUpRequest request);

    @POST("/login")
    Call<LoginResponse> login(@Body LoginRequest request);

    @POST("/login/weibo")
    Call<LoginResponse> loginViaWeibo(@Body WeiboLoginRequest request);

    @POST("/login/weixin")
    Call<WeixinLoginResponse> loginViaWeixin(@Body WeixinLoginRequest request);

    @POST("/logout")
    Call<ApiResponse> logout(@Body TokenRequest tokenRequest);

    @POST("/profile")
    Call<ProfileResponse> getProfile(@Body TokenRequest tokenRequest);
}

/*
 * Static entry point that builds one shared UserService and wraps two of its calls. Each helper
 * enqueues its call asynchronously behind an ApiCallback and returns the Call, so the caller can
 * keep it and cancel it later.
 */
package com.drarino.wencang.user.api;

import com.drarino.wencang.network.ApiCallback;
import com.drarino.wencang.network.ApiResponse;
import com.drarino.wencang.network.ApiResponseCallback;

import retrofit.Call;
import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

public final class UserApi {
    private static UserService service;

    /**
     * Builds the service on first use. The server address comes from the system property
     * wencang.server, with a built-in default, and request and response bodies are converted with
     * Gson.
     */
    public static UserService getService() {
        if (service == null) {
            service = new Retrofit.Builder().baseUrl(System.getProperty("wencang.server", "https://api.picker.cn/"))
                    .addConverterFactory(GsonConverterFactory.create()).build()
                    .create(UserService.class);
        }
        return service;
    }

    public static Call<ApiResponse> requestSms(String phoneNumber, ApiResponseCallback<ApiResponse> callback) {
        Call<ApiResponse> call = getService().requestSMS(phoneNumber);
        ApiCallback<ApiResponse> callbackWrapper = new ApiCallback<>(call, callback);
        call.enqueue(callbackWrapper);
        return call;
    }

    public static Call<ApiResponse> logout(String token, ApiResponseCallback<ApiResponse> callback) {
        TokenRequest request = new TokenRequest(token);
        Call<ApiResponse> call = getService().logout(request);
        call.enqueue(new ApiCallback<ApiResponse>(call, callback));
        return call;
    }
}

/*
 * Adapts a Retrofit Callback to ApiResponseCallback, turning each outcome into a ResultCode and
 * passing the original call along. The body reaches the callback only with Success; failures,
 * non-success HTTP replies and empty bodies all deliver null.
 */
package com.drarino.wencang.network;

import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public final class ApiCallback<T extends ApiResponse> implements Callback<T> {
	protected final ApiResponseCallback<T> callback;
	protected final Call<T> call;
	
	public ApiCallback(Call<T> call, ApiResponseCallback<T> callback) {
		this.callback = callback;
		this.call = call;
	}
	
	@Override
	public final void onFailure(Throwable e) {
		ResultCode result = ResultCode.UnknownError;
		// An IOException is reported as NetworkFails even when its cause is a JsonParseException.
		if (e instanceof IOException) {
			result = ResultCode.NetworkFails;
		} else if (e instanceof JsonParseException || e.getCause() instanceof JsonParseException) {
			result = ResultCode.ParseFails;
		}
		callback.onResult(call, result, null);
	}

	@Override
	public final void onResponse(Response<T> response, Retrofit retrofit) {
		if (response.isSuccess()) {
			T obj = response.body();
			ResultCode result = ResultCode.Success;
			// A successful HTTP reply with no parsed body is reported as ParseFails.
			if (obj == null) {
				result = ResultCode.ParseFails;
			}
			callback.onResult(call, result, obj);
		} else {
			callback.onResult(call, ResultCode.ResponseFails, null);
		}
	}
}

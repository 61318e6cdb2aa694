/*
 * Receives one API call's ResultCode and body; ApiCallback passes a non-null body only with
 * Success.
 */
package com.drarino.wencang.network;

import retrofit.Call;

public interface ApiResponseCallback<T extends ApiResponse> {
	void onResult(Call<T> call, ResultCode resultCode, T obj);
}

/*
 * Base shape of API reply bodies, with Gson mapping the "error" and "err_msg" JSON keys.
 */
package com.drarino.wencang.network;

import android.text.TextUtils;

public class ApiResponse {
	/**
	 * Starts at -1, so a reply without the key is not read as 0, which LikeResultCallback treats
	 * as success.
	 */
	@com.google.gson.annotations.SerializedName("error")
	public int errorCode = -1;
	
	@com.google.gson.annotations.SerializedName("err_msg")
	public String errorMessage;
	
	public final String getErrorMessage() {
		// With an empty message it builds one, e.g. errorCode -1 and a null message give "Error:
		// -1; Msg: null".
		return !TextUtils.isEmpty(errorMessage) ? errorMessage :
			"Error: " + errorCode + "; Msg: " + errorMessage;
	}
}

/*
 * Turns a ResultCode into text for the user: Success gives the literal "OK", and each failure code
 * reads its own string resource.
 */
package com.drarino.wencang.network;

import android.content.Context;
import android.content.res.Resources;

import com.drarino.picker.R;

public final class ResultMessages {
	/**
	 * 获取网络错误信息
	 *
	 * @param resultCode 错误码
	 * @return 错误信息
	 */
	public static String getMessage(Context context, ResultCode resultCode) {
		String message = "";
		Resources resources = context.getResources();
		// A null resultCode throws NullPointerException at this switch; every constant has a case,
		// so the empty start value is never returned.
		switch (resultCode) {
			case Success:
				message = "OK"; // 没有错误的时候不需要错误信息
				break;
			case ParseFails:
				message = resources.getString(R.string.parse_error);
				break;
			case ResponseFails:
				message = resources.getString(R.string.server_internal_error);
				break;
			case NetworkFails:
				message = resources.getString(R.string.network_error);
				break;
			case UnknownError:
				message = resources.getString(R.string.unknown_error);
				break;
		}
		return message;
	}
}

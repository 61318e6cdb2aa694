/*
 * Outcome of an API call; ApiCallback picks one per reply, and ResultMessages maps each to user
 * text.
 */
package com.drarino.wencang.network;

public enum ResultCode {
	/** 成功 */
	Success,
	
	/** 错误 */
	ParseFails,
	ResponseFails,
	NetworkFails,
	UnknownError
}

/*
 * Immutable once built. The constructor and fields are package-private, so only code in
 * com.drarino.wencang.user.ui can create one or read its values, and nothing checks that the
 * fields fit the code.
 */
package com.drarino.wencang.user.ui;

/**
 * Outcome of a WeChat login, posted on the EventBus. Code 0 is an existing user, 1 a new user
 * (uid then holds the openid), -1 an error and -2 a cancel.
 */
public final class WeixinLoginResult {
    final int code;
    final String name;
    final String uid;
    final String token;
    final String unionId;
    final String avatar;
    final String error;

    WeixinLoginResult(int code, String name, String uid, String token, String unionId, String avatar, String error) {
        this.code = code;
        this.name = name;
        this.uid = uid;
        this.token = token;
        this.unionId = unionId;
        this.avatar = avatar;
        this.error = error;
    }
}

/*
 * Token request with an added long, sent under "last", that the constructor takes as updateTime.
 */
package com.drarino.wencang.group.api;

import com.google.gson.annotations.SerializedName;

public final class MyGroupListRequest extends TokenRequest {

    @SerializedName("last")
    final long lastCursor;

    public MyGroupListRequest(String token, long updateTime) {
        super(token);
        lastCursor = updateTime;
    }
}

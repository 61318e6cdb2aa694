// Stand-in for the old WeChat SDK's BaseResp (com.tencent.mm.sdk.modelbase): WeChat's answer, with
// its error code (0 ok, -2 cancelled) and message.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
}

// Stand-in for the old WeChat SDK's WXWebpageObject (com.tencent.mm.sdk.modelmsg): a shared web page.
package com.tencent.mm.sdk.modelmsg;

public final class WXWebpageObject {
    public String webpageUrl;
}

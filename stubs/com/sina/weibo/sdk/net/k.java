// Stand-in for the Sina Weibo SDK's WeiboParameters (com.sina.weibo.sdk.net.k): the request
// parameters (a) and put.
package com.sina.weibo.sdk.net;

import java.util.LinkedHashMap;
import java.util.Map;

public final class k {
    public final Map<String, String> a = new LinkedHashMap<>();

    public k(String appKey) {
    }

    public void a(String key, String value) {
        a.put(key, value);
    }
}

/*
 * Request body for one page of a category's articles, sent as token, cid, count, preid and nextid.
 * The page size is fixed at 50, and callers choose only the cursor ids.
 */
package com.drarino.wencang.category.api;

import com.google.gson.annotations.SerializedName;

public final class CategoryArticleListRequest {
    @SerializedName("token")
    final String token;
    @SerializedName("cid")
    final String cid;
    @SerializedName("count")
    final int count;
    @SerializedName("preid")
    final String preid;
    @SerializedName("nextid")
    final String nextid;

    public CategoryArticleListRequest(String userId, String categoryId, String prevId, String nextId) {
        this.token = userId;
        this.cid = categoryId;
        this.count = 50;
        this.preid = prevId;
        this.nextid = nextId;
    }
}

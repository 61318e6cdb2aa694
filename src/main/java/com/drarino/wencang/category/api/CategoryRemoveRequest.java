/*
 * Request body for deleting a category, sending userId as token and the category id as cid.
 */
package com.drarino.wencang.category.api;

import com.google.gson.annotations.SerializedName;

public final class CategoryRemoveRequest {
    @SerializedName("token")
    final String token;
    @SerializedName("cid")
    final String cid;

    public CategoryRemoveRequest(String userId, String categoryId) {
        this.token = userId;
        this.cid = categoryId;
    }
}

/*
 * Request body for the category list; its only field sends userId as token.
 */
package com.drarino.wencang.category.api;

import com.google.gson.annotations.SerializedName;

public final class CategoryListRequest {
    @SerializedName("token")
    final String token;

    public CategoryListRequest(String userId) {
        this.token = userId;
    }
}

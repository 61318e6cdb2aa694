/*
 * Request body for editing a category through the rename endpoint. Besides the name, it carries
 * color as the caller's hex string and icon, with userId sent as token and the category id as cid.
 */
package com.drarino.wencang.category.api;

import com.google.gson.annotations.SerializedName;

public final class CategoryUpdateRequest {
    @SerializedName("token")
    final String token;
    @SerializedName("cid")
    final String cid;
    @SerializedName("name")
    final String name;
    @SerializedName("color")
    final String color;
    @SerializedName("icon")
    final String icon;

    public CategoryUpdateRequest(String userId, String categoryId, String name, String colorHex, String icon) {
        this.token = userId;
        this.cid = categoryId;
        this.name = name;
        this.color = colorHex;
        this.icon = icon;
    }
}

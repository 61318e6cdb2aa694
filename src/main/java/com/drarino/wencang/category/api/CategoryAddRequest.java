/*
 * Request body for creating a category, serialized by Gson as token, name, color and icon; the
 * userId argument is sent under the token key.
 */
package com.drarino.wencang.category.api;

import com.google.gson.annotations.SerializedName;

public final class CategoryAddRequest {
    @SerializedName("token")
    final String token;
    @SerializedName("name")
    final String name;
    @SerializedName("color")
    final String color;
    @SerializedName("icon")
    final String icon;

    public CategoryAddRequest(String userId, String name, String colorHex, String icon) {
        this.token = userId;
        this.name = name;
        this.color = colorHex;
        this.icon = icon;
    }
}

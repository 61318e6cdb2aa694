/*
 * One category folder as Gson reads it from a category-list reply; color stays the raw string.
 */
package com.drarino.wencang.category.api;

import com.google.gson.annotations.SerializedName;

/**
 * 收藏目录
 *
 * @see CategoryListResponse
 */
public final class CategoryFolder {
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("color")
    public String color;

    @SerializedName("icon")
    public String icon;
}

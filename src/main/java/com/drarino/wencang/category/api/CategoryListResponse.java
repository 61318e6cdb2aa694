/*
 * Reply to the category-list call: the ApiResponse fields plus the folders array as CategoryFolder
 * objects.
 */
package com.drarino.wencang.category.api;

import com.google.gson.annotations.SerializedName;
import com.drarino.wencang.network.ApiResponse;

import java.util.List;

public final class CategoryListResponse extends ApiResponse {
    @SerializedName("folders")
    public List<CategoryFolder> folders;
}

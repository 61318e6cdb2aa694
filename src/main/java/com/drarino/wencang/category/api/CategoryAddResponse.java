/*
 * Reply to a category-add call, adding the cid field to ApiResponse's fields.
 */
package com.drarino.wencang.category.api;

import com.google.gson.annotations.SerializedName;
import com.drarino.wencang.network.ApiResponse;

public final class CategoryAddResponse extends ApiResponse {
    @SerializedName("cid")
    public String cid;
}

/*
 * One article entry as the server lists it, filled by Gson from snake_case keys. stateStar is an
 * integer flag that ArticleApiHelper.toArticle turns into a boolean. createTime stays the raw
 * string from "create".
 */
package com.drarino.wencang.article.api;

import com.google.gson.annotations.SerializedName;

public class ArticleItem {
    @SerializedName("id")
    public String id;
    @SerializedName("url")
    public String url;
    @SerializedName("tags")
    public String tags;
    @SerializedName("preview_url")
    public String previewUrl;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("pic_url")
    public String picUrl;
    @SerializedName("state_star")
    public int stateStar;
    @SerializedName("create")
    public String createTime;
}

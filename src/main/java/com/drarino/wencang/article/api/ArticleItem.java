package com.drarino.wencang.article.api;

public class ArticleItem {
    @com.a.a.a.c_2(a = "id")
    public String id;
    @com.a.a.a.c_2(a = "url")
    public String url;
    @com.a.a.a.c_2(a = "tags")
    public String tags;
    @com.a.a.a.c_2(a = "preview_url")
    public String previewUrl;
    @com.a.a.a.c_2(a = "title")
    public String title;
    @com.a.a.a.c_2(a = "content")
    public String content;
    @com.a.a.a.c_2(a = "pic_url")
    public String picUrl;
    @com.a.a.a.c_2(a = "state_star")
    public int stateStar;
    @com.a.a.a.c_2(a = "create")
    public String createTime;
}

package com.drarino.wencang.article.api;

public class ArticleSaveItem {
    @com.a.a.a.c_2(a = "url")
    final String url;
    @com.a.a.a.c_2(a = "categorylist")
    final String cates;
    @com.a.a.a.c_2(a = "title")
    final String title;

    public ArticleSaveItem(String url, String title, String cates) {
        this.url = url;
        this.cates = cates;
        this.title = title;
    }
}

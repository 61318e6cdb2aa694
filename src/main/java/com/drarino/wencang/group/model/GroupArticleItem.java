package com.drarino.wencang.group.model;

import com.drarino.wencang.article.model.Article;

/**
 * Article shown in a group; the title is the inherited one, served by the overridden accessors.
 */
public final class GroupArticleItem extends Article {

    public int likeCount;
    public GroupAuthor author;
    public int watchCount;
    public int shareCount;

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
    }
}

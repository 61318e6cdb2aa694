/*
 * A row object for one article, with public column fields. content is private, behind a getter and
 * setter, and getSummary and getDescription return that same field, so setting it changes all
 * three. tags starts as "" and urlHash starts as null, and the full constructor sets neither.
 */
package com.drarino.wencang.article.model;

/**
 * Entity mapped to table ARTICLE by ArticleDao. The public fields are its columns; tags and urlHash
 * are not stored.
 */
public class Article {
    public Long id;
    /** Not-null value. */
    public String url;
    public String previewUrl;
    public String title;
    public String pictureUrl;
    /** Not-null value. */
    public String createTime;
    public String articleId;
    public Integer categoryCount;
    public Boolean starState;
    public String syncStatus;
    public String operationTime;
    /** Not-null value. */
    public String host;
    private String content;

    private String tags = "";
    public String urlHash;

    public Article() {
    }

    /**
     * Assigns the columns in parameter order. Passing null for url, createTime or host breaks
     * their not-null rule, and nothing here checks for that.
     */
    public Article(Long id, String url, String previewUrl, String title, String pictureUrl, String createTime, String articleId, Integer categoryCount, Boolean starState, String syncStatus, String operationTime, String host, String content) {
        this.id = id;
        this.url = url;
        this.previewUrl = previewUrl;
        this.title = title;
        this.pictureUrl = pictureUrl;
        this.createTime = createTime;
        this.articleId = articleId;
        this.categoryCount = categoryCount;
        this.starState = starState;
        this.syncStatus = syncStatus;
        this.operationTime = operationTime;
        this.host = host;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        // Accepts null, after which getTags returns null instead of the initial "".
        this.tags = tags;
    }

    /** The text shown under a search result. */
    public String getSummary() {
        return content;
    }

    /** The text sent along when the article is shared. */
    public String getDescription() {
        // Returns content, possibly null, exactly as getSummary does.
        return content;
    }
}

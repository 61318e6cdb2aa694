package com.drarino.wencang.article.model;

import com.drarino.wencang.CategoricalArticleDao;
import com.drarino.wencang.WencangDaoSession;
import com.drarino.wencang.category.model.Category;

public class ArticleBase {
    public Long url;
    public Long timestamp;
    public Long localId;
    public Long serverId;

    public Long previewUrl;

    /** to-one relationship, resolved on first access */
    public Category category;
    public Article article;

    /** Used to resolve relations */
    public transient WencangDaoSession daoSession;

    /** Used for active entity operations. */
    public transient CategoricalArticleDao categoricalArticleDao;

    public ArticleBase() {
    }

    public ArticleBase(Long localId, Long url, Long previewUrl) {
        this.localId = localId;
        this.url = url;
        this.previewUrl = previewUrl;
    }
}

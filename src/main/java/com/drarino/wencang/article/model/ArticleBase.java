/*
 * Row linking one article to one category by their keys, with cached references to both related
 * objects. The resolved-key fields record which key each cached object was loaded for. The DAO
 * session and CategoricalArticleDao are transient, so Java serialization leaves them out.
 */
package com.drarino.wencang.article.model;

import com.drarino.wencang.CategoricalArticleDao;
import com.drarino.wencang.WencangDaoSession;
import com.drarino.wencang.category.model.Category;

public class ArticleBase {
    public Long id;
    public Long idOfArticle;
    public Long idOfCategory;

    /** keys the to-one relations were last resolved for */
    public Long articleResolvedKey;
    public Long categoryResolvedKey;

    /** to-one relationship, resolved on first access */
    public Category category;
    public Article article;

    /** Used to resolve relations */
    public transient WencangDaoSession daoSession;

    /** Used for active entity operations. */
    public transient CategoricalArticleDao categoricalArticleDao;

    public ArticleBase() {
    }

    public ArticleBase(Long id, Long idOfArticle, Long idOfCategory) {
        this.id = id;
        this.idOfArticle = idOfArticle;
        this.idOfCategory = idOfCategory;
    }
}

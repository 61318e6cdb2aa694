package com.drarino.wencang;

import android.database.sqlite.SQLiteDatabase;

import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.article.model.ArticleBase;
import com.drarino.wencang.category.model.Category;
import com.drarino.wencang.group.model.Group;
import com.drarino.wencang.user.model.SignUpData;

import java.util.Map;

/**
 * Session holding one DAO per entity, each built on a config that has the given identity scope
 * mode applied.
 */
public final class WencangDaoSession extends b.a.a.c_2 {
    private final b.a.a.b.a_2 userConfig;
    private final b.a.a.b.a_2 categoryConfig;
    private final b.a.a.b.a_2 articleConfig;
    private final b.a.a.b.a_2 categoricalArticleConfig;
    private final b.a.a.b.a_2 groupConfig;

    public final UserDao userDao;

    public final CategoryDao categoryDao;

    public final ArticleDao articleDao;

    public final CategoricalArticleDao categoricalArticleDao;

    public final GroupDao groupDao;

    public WencangDaoSession(SQLiteDatabase db, b.a.a.a.d_2 identityScopeMode, Map<Class<? extends b.a.a.a_2<?, ?>>, b.a.a.b.a_2> daoConfigMap) {
        super(db);

        // daoConfigMap must contain all five DAO classes. A missing entry throws
        // NullPointerException here.
        userConfig = daoConfigMap.get(UserDao.class).a();
        userConfig.a(identityScopeMode);

        categoryConfig = daoConfigMap.get(CategoryDao.class).a();
        categoryConfig.a(identityScopeMode);

        articleConfig = daoConfigMap.get(ArticleDao.class).a();
        articleConfig.a(identityScopeMode);

        categoricalArticleConfig = daoConfigMap.get(CategoricalArticleDao.class).a();
        categoricalArticleConfig.a(identityScopeMode);

        groupConfig = daoConfigMap.get(GroupDao.class).a();
        groupConfig.a(identityScopeMode);

        // Every config gets its identity scope above before any DAO is created from it.
        userDao = new UserDao(userConfig, this);
        categoryDao = new CategoryDao(categoryConfig, this);
        articleDao = new ArticleDao(articleConfig, this);
        categoricalArticleDao = new CategoricalArticleDao(categoricalArticleConfig, this);
        groupDao = new GroupDao(groupConfig, this);

        // Entity class to DAO mapping. ArticleBase maps to categoricalArticleDao, not articleDao,
        // and SignUpData maps to userDao.
        this.a(SignUpData.class, userDao);
        this.a(Category.class, categoryDao);
        this.a(Article.class, articleDao);
        this.a(ArticleBase.class, categoricalArticleDao);
        this.a(Group.class, groupDao);
    }
}

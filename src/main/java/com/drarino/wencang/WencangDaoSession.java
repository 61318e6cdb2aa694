/*
 * greenDAO session built by WencangDaoMaster. For each of the five DAO types, it clones the
 * master's DaoConfig, gives the clone the requested identity scope, creates the DAO over it and
 * registers it under its entity class. Sessions therefore share the database but keep separate
 * identity caches. Callers such as CacheCleaner use the public DAO fields directly.
 */
package com.drarino.wencang;

import android.database.sqlite.SQLiteDatabase;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.article.model.ArticleBase;
import com.drarino.wencang.category.model.Category;
import com.drarino.wencang.group.model.Group;
import com.drarino.wencang.user.model.SignUpData;

import java.util.Map;

public final class WencangDaoSession extends AbstractDaoSession {
    private final DaoConfig userConfig;
    private final DaoConfig categoryConfig;
    private final DaoConfig articleConfig;
    private final DaoConfig categoricalArticleConfig;
    private final DaoConfig groupConfig;

    public final UserDao userDao;

    public final CategoryDao categoryDao;

    public final ArticleDao articleDao;

    public final CategoricalArticleDao categoricalArticleDao;

    public final GroupDao groupDao;

    public WencangDaoSession(SQLiteDatabase db, IdentityScopeType identityScopeMode, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope from touching the master's shared config. A DAO class
        // missing from the map makes get return null, and clone then throws NullPointerException.
        userConfig = daoConfigMap.get(UserDao.class).clone();
        userConfig.initIdentityScope(identityScopeMode);

        categoryConfig = daoConfigMap.get(CategoryDao.class).clone();
        categoryConfig.initIdentityScope(identityScopeMode);

        articleConfig = daoConfigMap.get(ArticleDao.class).clone();
        articleConfig.initIdentityScope(identityScopeMode);

        categoricalArticleConfig = daoConfigMap.get(CategoricalArticleDao.class).clone();
        categoricalArticleConfig.initIdentityScope(identityScopeMode);

        groupConfig = daoConfigMap.get(GroupDao.class).clone();
        groupConfig.initIdentityScope(identityScopeMode);

        userDao = new UserDao(userConfig, this);
        categoryDao = new CategoryDao(categoryConfig, this);
        articleDao = new ArticleDao(articleConfig, this);
        categoricalArticleDao = new CategoricalArticleDao(categoricalArticleConfig, this);
        groupDao = new GroupDao(groupConfig, this);

        // These entity-class keys decide which DAO the session's generic entity methods use:
        // SignUpData goes to userDao, and ArticleBase goes to categoricalArticleDao, not
        // articleDao.
        this.registerDao(SignUpData.class, userDao);
        this.registerDao(Category.class, categoryDao);
        this.registerDao(Article.class, articleDao);
        this.registerDao(ArticleBase.class, categoricalArticleDao);
        this.registerDao(Group.class, groupDao);
    }
}

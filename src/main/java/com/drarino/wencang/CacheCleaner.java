/*
 * Wipes locally cached data through the application component. It deletes all stored articles,
 * category links and categories, then reloads the reserved categories. It also deletes all groups,
 * empties and saves the recently visited history, and removes avatar.png from the app files
 * directory.
 */
package com.drarino.wencang;

import android.content.Context;

import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.article.RecentlyVisitedArticles;
import com.drarino.wencang.category.CategoryManager;
import com.drarino.wencang.di.AppComponent;

import java.io.File;

public final class CacheCleaner {

    public static void clearCache(Context context) {
        AppComponent appComponent = WencangApplication.getAppComponent(context);
        {//book Articles
            ArticleRepository articleComponent = appComponent.articleComponent();
            articleComponent.daoSession.articleDao.deleteAll();
            articleComponent.settings.putString("last_article_list_pull_time", null);

            CategoryManager categoryManager = appComponent.categoryComponentProvided();
            categoryManager.database.categoricalArticleDao.deleteAll();
            categoryManager.database.categoryDao.deleteAll();
            // Must run after the category deletes, or the reloaded reserved categories would be
            // wiped too.
            categoryManager.loadReservedCategories();
        }

        {//Group
            appComponent.groupComponentProvided().daoSession.groupDao.deleteAll();
        }

        {//Recently
            RecentlyVisitedArticles articles = appComponent.articleAdapter();
            articles.history.clear();
            // Saving after clear persists the now empty history.
            articles.save();
        }

        {//User
            appComponent.userComponent();
            // File.delete returns false when no avatar exists, and that result is ignored.
            new File(context.getFilesDir(), "avatar.png").delete();
        }
    }
}

/*
 * Writes an article, its category link and a user through the app's component, then reads them
 * back through a second session built by SessionProvider and DatabaseProvider. The assertions
 * therefore check what was stored, not what the writing session holds. A second test checks
 * HashUtils' link extraction and URL prettifying, the rules that saving a shared link rests on.
 */
package com.drarino.wencang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.article.model.ArticleBase;
import com.drarino.wencang.category.model.Category;
import com.drarino.wencang.di.AppComponent;
import com.drarino.wencang.di.AppModule;
import com.drarino.wencang.di.DatabaseProvider;
import com.drarino.wencang.di.SessionProvider;
import com.drarino.wencang.user.model.SignUpData;
import com.drarino.wencang.util.HashUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** The data layer as the app builds it, and the URL rules that saving a shared link rests on. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    @Test
    public void articleWithItsCategoryAndUserByUidAreReadBackFromTheDatabase() {
        WencangApplication app = (WencangApplication) RuntimeEnvironment.getApplication();
        AppComponent component = WencangApplication.getAppComponent(app);
        ArticleRepository articles = component.articleComponent();
        Category category = new Category();
        category.title = "Work";
        category.categoryId = "c42";
        category.isReserved = false;
        category.sortField = 5L;
        // The category is inserted first so it has a local id before saveArticleWithCategories
        // links the article to it.
        articles.daoSession.categoryDao.insert(category);
        Article article = new Article();
        article.url = "https://example.com/a";
        article.title = "A";
        article.createTime = "1700000000";
        article.syncStatus = "local";
        articles.saveArticleWithCategories(article, Collections.singletonList(category));
        SignUpData user = new SignUpData();
        user.uid = "77";
        user.username = "Reader";
        user.token = "t";
        component.userComponent().saveUser(user);

        AppModule module = new AppModule(app);
        // A new AppModule yields a separate database handle and session, so these reads do not
        // pass through the session that performed the writes.
        WencangDaoSession fresh = SessionProvider.create(module, DatabaseProvider.create(module)).get();
        Article stored = fresh.articleDao.queryBuilder().where(ArticleDao.Properties.Url.eq("https://example.com/a")).unique();
        assertEquals("A", stored.title);
        // host was never set on the article, so saving must derive it from url, without scheme or
        // path.
        assertEquals("example.com", stored.host);
        // The link row ties the article's local id to the category's local id, and load resolves
        // that id back to the category.
        List<ArticleBase> links = fresh.categoricalArticleDao.queryBuilder()
                .where(CategoricalArticleDao.Properties.IdOfArticle.eq(stored.id)).list();
        assertEquals(1, links.size());
        Category linked = fresh.categoryDao.load(links.get(0).idOfCategory);
        assertEquals("Work", linked.title);
        assertEquals("c42", linked.categoryId);
        SignUpData found = fresh.userDao.queryBuilder().where(UserDao.Properties.Uid.eq("77")).unique();
        assertEquals("Reader", found.username);
        // login was never set on the object that was saved, yet it reads back true.
        assertTrue(found.login);
    }

    @Test
    public void sharedTextGivesItsFirstWebLink() {
        // extractUrl returns the first http or https link and stops at whitespace, so the trailing
        // text is left out. Other schemes and null input give null.
        assertEquals("https://example.com/a?b=1", HashUtils.extractUrl("Read this: https://example.com/a?b=1 (via app)"));
        assertEquals("http://x.org/p", HashUtils.extractUrl("first http://x.org/p then https://y.org/q"));
        assertNull(HashUtils.extractUrl("no link, only ftp://files.example/x"));
        assertNull(HashUtils.extractUrl(null));
        // prettifyUrl drops the scheme and a trailing slash.
        assertEquals("example.com/a", HashUtils.prettifyUrl("https://example.com/a/"));
    }
}

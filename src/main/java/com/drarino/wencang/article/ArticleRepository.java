/*
 * Central access point for articles. It queries and writes the local greenDAO tables for articles,
 * categories and the ArticleBase rows that link them. It starts server requests whose callback
 * classes later write the results back. It also fans out change events to the registered
 * ArticleListeners. Sync state lives in the syncStatus column ("local", "synced", "changed",
 * "removed"), and the lookups by url or article id skip "removed" rows. article.categoryCount
 * follows the link rows: linkCategories raises it by the number of rows it inserts, and
 * resetCategoryCount deletes the rows and sets it to 0, so link changes should go through these
 * two.
 */
package com.drarino.wencang.article;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.drarino.wencang.ArticleDao;
import com.drarino.wencang.CategoricalArticleDao;
import com.drarino.wencang.CategoryDao;
import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.WencangDaoSession;
import com.drarino.wencang.article.api.ArticleApiHelper;
import com.drarino.wencang.article.api.ArticleBatchRequest;
import com.drarino.wencang.article.api.ArticleListResponse;
import com.drarino.wencang.article.api.ArticlePullRequest;
import com.drarino.wencang.article.api.ArticleSaveItem;
import com.drarino.wencang.article.api.UpdateCategoryRequest;
import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.article.model.ArticleBase;
import com.drarino.wencang.category.CategoryManager;
import com.drarino.wencang.category.api.CategoryApiProvider;
import com.drarino.wencang.category.api.CategoryArticleListRequest;
import com.drarino.wencang.category.model.Category;
import com.drarino.wencang.group.GroupRepository;
import com.drarino.wencang.network.ApiCallback;
import com.drarino.wencang.network.ApiResponse;
import com.drarino.wencang.network.ApiResponseCallback;
import com.drarino.wencang.settings.SettingsStore;
import com.drarino.wencang.user.UserManager;
import com.drarino.wencang.util.HashUtils;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import retrofit.Call;

public final class ArticleRepository {

	/**
	 * Column used by every list query here, always with orderDesc, so the newest createTime comes
	 * first.
	 */
	public static final Property ALL_ARTICLES_ORDER = ArticleDao.Properties.CreateTime;

	/**
	 * Keeps rows whose syncStatus is not "removed". Under SQL comparison rules, a row with a null
	 * syncStatus fails this test as well.
	 */
	static final WhereCondition removedCondition =
			ArticleDao.Properties.SyncStatus.notEq("removed");

	// for article table: every status but "local"
	private static final WhereCondition nonLocalCondition =
			ArticleDao.Properties.SyncStatus.notEq("local");

	/**
	 * Selects only rows whose syncStatus is exactly "removed".
	 */
	public static final WhereCondition removedState =
		ArticleDao.Properties.SyncStatus.eq("removed");

	/**
	 * Selects only rows whose syncStatus is exactly "changed".
	 */
	public static final WhereCondition changedState =
		ArticleDao.Properties.SyncStatus.eq("changed");

	/**
	 * Used to start AddArticleService, to reach the application component from the list callbacks,
	 * and for resources and toasts in ShareResultListener.
	 */
	final Context context;

	public final WencangDaoSession daoSession;

	public final UserManager userManager;

	public final GroupRepository groupManager;

	/**
	 * Starts null because the constructor never sets it. The list callbacks fill it lazily from
	 * the application component.
	 */
	CategoryManager categoryManager;

	public final SettingsStore settings;

	/**
	 * Registration order is kept, and every notify method calls listeners synchronously in that
	 * order on the caller's thread.
	 */
	private final List<ArticleListener> listeners = new LinkedList<>();

	/**
	 * Joins categoryId values, not names, with commas and skips empty ids. For example, ids "3",
	 * "", "7" give "3,7". A null or empty list gives "".
	 */
	public static String joinCategoryIds(List<Category> categories) {
		String categoriesStr = "";
		if (categories == null || categories.size() == 0) {
			return categoriesStr;
		}

		StringBuilder nameBuilder = new StringBuilder();
		for (int i = 0; i < categories.size(); i++) {
			String categoryName = categories.get(i).categoryId;
			if (!TextUtils.isEmpty(categoryName)) {
				if (nameBuilder.length() != 0) {
					nameBuilder.append(",");
				}
				nameBuilder.append(categoryName);
			}
		}
		return nameBuilder.toString();
	}

	/**
	 * Inserts a link row for each given category that loadCategories does not already return
	 * (compared with Category.equals), then adds the number inserted to categoryCount and saves
	 * the article. Example: a count of 2 with [A, B] where A is already linked inserts only B, so
	 * the count becomes 3. A null list inserts nothing but still saves the article. article.id
	 * must already be set, since every link row is keyed by it.
	 */
	private int linkCategories(Article article, List<Category> categories) {
		int linked = 0;
		WencangDaoSession session = daoSession;

		if (categories != null) {
			List<Category> currentCategories = loadCategories(article);
			for (Category item : categories) {
				if (!currentCategories.contains(item)) {
					// Each block sets the related entity, its id and its resolved key together, so
					// the cached article or category matches the stored id.
					ArticleBase connection = new ArticleBase();
					synchronized (connection) {
						connection.article = article;
						connection.idOfArticle = article == null ? null : article.id;
						connection.articleResolvedKey = connection.idOfArticle;
					}
					synchronized (connection) {
						connection.category = item;
						connection.idOfCategory = item == null ? null : item.id;
						connection.categoryResolvedKey = connection.idOfCategory;
					}
					((AbstractDao) session.getDao(connection.getClass())).insert(connection);
					++linked;
				}
			}
		}

		int categoryCount = article.categoryCount == null ? 0 : article.categoryCount;
		article.categoryCount = categoryCount + linked;
		session.articleDao.update(article);
		return linked;
	}

	/**
	 * Package-private, so instances come from code in this package. categoryManager is left null
	 * here.
	 */
	ArticleRepository(Context context, WencangDaoSession daoSession,
					  UserManager userManager, GroupRepository groupManager,
					  SettingsStore settings) {
		super();

		this.context = context;
		this.daoSession = daoSession;
		this.userManager = userManager;
		this.groupManager = groupManager;
		this.settings = settings;

		Object[] keep = new Object[] {
			context,
			daoSession,
			userManager,
			groupManager,
				settings
		};
	}

	/**
	 * Returns the first non-removed article whose property equals value, or null when none match.
	 * No order is applied, so with several matches the database decides which one comes first.
	 */
	private <T> Article findFirstBy(Property property, T value) {
		List<Article> articles = daoSession.articleDao.queryBuilder()
			.where(removedCondition, property.eq(value))
			.list();

		Article article = null;
		if (articles != null && articles.size() > 0) {
			article = articles.get(0);
		}
		return article;
	}

	/**
	 * 根据 Url 获取一篇未被删除的文章
	 *
	 * @param key 文章的 Url
	 * @return 符合查询条件的文章或空
	 */
	public final Article findArticleByKey(String key) {
		return findFirstBy(ArticleDao.Properties.Url, key);
	}

	/**
	 * 根据文章 ID 获取一篇未被删除的文章
	 *
	 * @param id 文章的ID
	 * @return 符合查询条件的文章或空
	 */
	public final Article findArticleByUuid(String id) {
		return findFirstBy(ArticleDao.Properties.ArticleId, id);
	}

	/**
	 * Matches title, content and url without regard to case, as the search query does. A null origin gives an empty list.
	 * query must not be null, and each item needs a non-null url. An empty query
	 * matches every item. Always returns a new list and leaves origin unchanged.
	 */
	public static List<Article> filterArticles(List<Article> origin, String query) {
		List<Article> filteredList = new ArrayList<>();
		if (origin != null) {
			// The query is lowercased once, and each field is lowercased per item. For example,
			// "Java" matches the title "learn java".
			query = query.toLowerCase();

			for (Article item : origin) {
				if ((item.title != null && item.title.toLowerCase().contains(query)) ||
					(item.getContent() != null && item.getContent().toLowerCase().contains(query)) ||
					item.url.toLowerCase().contains(query)) {
					filteredList.add(item);
				}
			}
		}

		return filteredList;
	}

	/**
	 * 判断是否是非本地文章，也包括那些被修改后的
	 *
	 * @param article 传入的文章实体
	 * @return true or false
	 */
	public static boolean isNonLocal(Article article) {
		// A null syncStatus counts as local, so the result is false. Any other status, such as
		// "synced", "changed" or "removed", gives true.
		return article.syncStatus != null && !"local".equals(article.syncStatus);
	}

	/**
	 * 把非空的键值拷贝到另外一个文章对象
	 *
	 * @param from 待被拷贝的对象
	 * @param to   待要新的值的对象
	 */
	public static void copyFields(Article from, Article to) {
		// Each string field is copied only when non-empty, and starState only when non-null, so
		// copying never blanks a value already set on to. id, categoryCount and operationTime are
		// never touched.
		if (!TextUtils.isEmpty(from.articleId)) {
			to.articleId = from.articleId;
		}

		if (!TextUtils.isEmpty(from.title)) {
			to.title = from.title;
		}

		if (!TextUtils.isEmpty(from.url)) {
			to.url = from.url;
		}

		if (!TextUtils.isEmpty(from.host)) {
			to.host = from.host;
		}

		if (!TextUtils.isEmpty(from.getTags())) {
			to.setTags(from.getTags());
		}

		if (!TextUtils.isEmpty(from.pictureUrl)) {
			to.pictureUrl = from.pictureUrl;
		}

		if (!TextUtils.isEmpty(from.createTime)) {
			to.createTime = from.createTime;
		}

		if (!TextUtils.isEmpty(from.previewUrl)) {
			to.previewUrl = from.previewUrl;
		}

		if (!TextUtils.isEmpty(from.syncStatus)) {
			to.syncStatus = from.syncStatus;
		}

		if (!TextUtils.isEmpty(from.getContent())) {
			to.setContent(from.getContent());
		}

		if (from.starState != null) {
			to.starState = from.starState;
		}
	}

	/**
	 * Collects the article's fields and the category count into a local array. A null category
	 * list counts as 0.
	 */
	private static void traceArticle(Article article, List<Category> categories) {
		Object[] trace = new Object[] {
			article.articleId,
			article.title,
			article.url,
			article.getTags(),
			article.pictureUrl,
			article.previewUrl,
			article.starState,
			article.createTime,
			article.syncStatus,
			categories != null ? categories.size() : 0,
				article.operationTime
		};
	}

	/**
	 * 复制出一份新的文章实体
	 *
	 * @param article 待复制的对象
	 */
	public static Article copyArticle(Article article) {
		// Only the fields copyFields handles are copied. id, categoryCount and operationTime
		// are left unset on the copy.
		Article result = new Article();
		copyFields(article, result);
		return result;
	}

	/**
	 * Returns every row not marked "local", including "removed" rows, newest first.
	 */
	public final List<Article> loadNonLocalArticles() {
		return daoSession.articleDao.queryBuilder()
			.where(nonLocalCondition)
			.orderDesc(ALL_ARTICLES_ORDER)
			.list();
	}

	/**
	 * Selects articles with no category links according to categoryCount (null or 0), newest
	 * first, whatever their syncStatus. A negative limit means no limit, and 0 adds LIMIT 0, so
	 * the list is empty.
	 */
	public final List<Article> loadPendingArticles(int limit) {
		QueryBuilder<Article> builder = daoSession.articleDao
			.queryBuilder();
		builder.whereOr(ArticleDao.Properties.CategoryCount.isNull(),
				ArticleDao.Properties.CategoryCount.eq(0));
		if (limit >= 0) {
			builder.limit(limit);
		}
		return builder.orderDesc(ALL_ARTICLES_ORDER).list();
	}

	/**
	 * 把收到的文章中非空的字段合并到已缓存的文章并保存
	 *
	 * @param receive 最新获取的文章
	 * @param stored  已被缓存的文章
	 */
	public final void applyChanges(Article stored, Article receive) {
		WencangDaoSession session = daoSession;
		// The replaced event is sent only when receive carries a syncStatus. Listeners then get
		// receive itself, while the added event carries stored.
		boolean merge = !TextUtils.isEmpty(receive.syncStatus);

		copyFields(receive, stored);

		// host is recomputed because copyFields may have changed the url. operationTime is whole
		// seconds since the epoch as a string; for example, 1700000000123 ms becomes "1700000000".
		stored.host = HashUtils.hostOf(stored.url);
		stored.operationTime = Long.toString(System.currentTimeMillis() / 1000);

		// This is an update, so stored must already be a row in the database.
		session.articleDao.update(stored);

		traceArticle(stored, null);
		notifyArticlesAdded(Collections.singletonList(stored));

		if (merge) {
			List<Article> articles = Collections.singletonList(receive);
			for (ArticleListener listener : listeners) {
				listener.onArticlesReplaced(articles);
			}
		}
	}

	/**
	 * 保存文章到数据库
	 *
	 * @param article    待保存的文章
	 * @param categories 文章所属的分类
	 */
	public final void saveArticleWithCategories(Article article, List<Category> categories) {
		// Unlike applyChanges, this inserts a new row and sends only onRefresh, with no article
		// list.
		traceArticle(article, categories);

		WencangDaoSession session = daoSession;

		// host and operationTime are derived here the same way as in applyChanges, so callers need
		// not set them.
		article.host = HashUtils.hostOf(article.url);
		article.operationTime = Long.toString(System.currentTimeMillis() / 1000);

		// The article is written before linking, because every link row takes article.id.
		session.articleDao.insert(article);
		linkCategories(article, categories);

		notifyRefresh();
	}

	/**
	 * 清除文章原有的分类关联后重新关联
	 *
	 * @param article    文章
	 * @param categories 新的分类
	 */
	public final void replaceCategories(Article article, List<Category> categories) {
		// The reset deletes every existing link and zeroes the count first, so linkCategories
		// finds no current links and inserts all the given categories. Example: links [A, B]
		// replaced with [B, C] end with two rows and a count of 2.
		resetCategoryCount(article);
		linkCategories(article, categories);
	}

	public final void addListener(ArticleListener listener) {
		// contains uses equals, so registering the same listener twice keeps one entry and it is
		// called once per event.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public final void removeListener(ArticleListener listener) {
		// Removing a listener that was never added changes nothing.
		listeners.remove(listener);
	}

	public final void notifyArticlesAdded(List<Article> articles) {
		for (ArticleListener listener : listeners) {
			listener.onArticlesAdded(articles);
		}
	}

	public final void notifyArticlesUpdated(List<Article> articles) {
		for (ArticleListener listener : listeners) {
			listener.onArticlesUpdated(articles);
		}
	}

	public final void notifyRefresh() {
		for (ArticleListener listener : listeners) {
			listener.onRefresh();
		}
	}

	/**
	 * Runs a query on the link rows keyed by article.id, sets categoryCount to 0, saves, and
	 * returns the count held before the reset.
	 */
	public final int resetCategoryCount(Article article) {
		// The delete runs on the database without detaching link entities the session has already
		// loaded.
		WencangDaoSession session = daoSession;
		session.categoricalArticleDao.queryBuilder()
			.where(CategoricalArticleDao.Properties.IdOfArticle.eq(article.id))
			.buildDelete()
			.executeDeleteWithoutDetachingEntities();

		// A null count is returned as 0.
		int oldCount = article.categoryCount == null ? 0 : article.categoryCount;
		article.categoryCount = 0;
		session.articleDao.update(article);

		return oldCount;
	}

	/**
	 * Joins the link table on idOfCategory, keeps rows whose idOfArticle is article.id, and
	 * returns the matching categories. The result is empty when the article has no links.
	 */
	public final List<Category> loadCategories(Article article) {
		QueryBuilder<Category> queryBuilder = daoSession.categoryDao
			.queryBuilder();
		/** 注意两个table之间的级联 */
		queryBuilder
			.join(ArticleBase.class, CategoricalArticleDao.Properties.IdOfCategory)
			.where(CategoricalArticleDao.Properties.IdOfArticle.eq(article.id));

		/** 按照指定的排序规则来排列 */
		queryBuilder.orderAsc(CategoryDao.Properties.CategoryId);

		return queryBuilder.list();
	}

	/**
	 * 从服务器下载文章列表
	 *
	 * @param refresh  是否从头全部拉取
	 * @param callback 结果回调
	 */
	public final void pullArticleList(boolean refresh, ListResultCallback<Article> callback) {
		// A refresh sends 0 so the server returns everything. Otherwise the stored lastPull marker
		// is parsed, with 0L passed as the fallback.
		long last = 0L;
		if (!refresh) {
			String time = settings.getString("last_article_list_pull_time");
			last = HashUtils.parseLong(time, 0L);
		}

		Object[] trace = new Object[] {
			last,
			refresh
		};

		String token = userManager.getToken();
		ApiResponseCallback<ArticleListResponse> adapter =
			new ArticleListCallback(this, callback);
		Call<ArticleListResponse> request = ArticleApiHelper.getService()
			.requestArticleList(new ArticlePullRequest(token, last));
		// The request only gets queued here; ArticleListCallback later saves the new marker and
		// queues the returned articles.
		request.enqueue(new ApiCallback<ArticleListResponse>(request, adapter));
	}

	/**
	 * 上传文章到服务器
	 *
	 * @param todo 待上传的文章列表
	 */
	public final void uploadArticles(List<Article> todo) {
		// A null or empty list sends no request.
		if (todo == null) {
			return;
		}

		if (!todo.isEmpty()) {
			final List<ArticleSaveItem> items = new ArrayList<>(todo.size());
			for (Article item : todo) {
				// Each article is sent with its url, its title and the category ids read from its
				// link rows, joined by joinCategoryIds.
				List<Category> categories = loadCategories(item);
				String categoryNames = joinCategoryIds(categories);

				items.add(new ArticleSaveItem(item.url, item.title, categoryNames));
			}

			String token = userManager.getToken();
			ApiResponseCallback<ApiResponse> adapter =
				new AddArticlesCallback(this, todo);
			Call<ApiResponse> request = ArticleApiHelper.getService()
				.addArticles(new ArticleBatchRequest(token, items));
			request.enqueue(new ApiCallback<ApiResponse>(request, adapter));
		}
	}

	/**
	 * 更新文章的分类列表，并同步到服务器
	 *
	 * @param article    待更新的文章
	 * @param categories 文章要关联的分类
	 * @param callback   结果回调
	 */
	public final void updateArticleRemote(Article article, List<Category> categories,
		ListResultCallback<Article> callback) {
		// The given categories are added to the existing links, not swapped for them. The article
		// is then marked "changed" and saved before the request, so the pending change survives a
		// failed call. The category ids sent are read back from the database, so they include both
		// the older and the new links. UpdateArticleCallback sets "synced" on success.
		if (article != null) {
			linkCategories(article, categories);

			List<Article> results = Collections.singletonList(article);
			notifyArticlesAdded(results);

			article.syncStatus = "changed";
			daoSession.articleDao.update(article);

			List<Category> dbCategories = loadCategories(article);
			String categoryNames = joinCategoryIds(dbCategories);

			Object[] trace = new Object[] {
				article.articleId,
				categoryNames
			};

			String token = userManager.getToken();
			ApiResponseCallback<ApiResponse> adapter = new UpdateArticleCallback(this, article, callback);
			Call<ApiResponse> request = ArticleApiHelper.getService()
				.updateArticle(new UpdateCategoryRequest(token, article.articleId, categoryNames));
			request.enqueue(new ApiCallback<ApiResponse>(request, adapter));
		} else {
			if (callback != null) {
				// With no article, the callback gets FAILURE and a list holding a single null
				// element.
				callback.onResult(ResultCodes.FAILURE, Collections.singletonList(article));
			}
		}
	}

	/**
	 * 通过 AddArticleService 添加文章
	 *
	 * @param url         文章url
	 * @param title       文章标题
	 * @param groupIds    已选的组
	 */
	public final void addArticleFromUrl(String url, String title, String groupIds) {
		// The title extra is left out when empty. The url and group ids are always put, even when
		// null.
		Intent intent = new Intent(context, AddArticleService.class);
		intent.putExtra("extra_url", url);
		if (!TextUtils.isEmpty(title)) {
			intent.putExtra("extra_title", title);
		}
		intent.putExtra("extra_group_ids", groupIds);
		context.startService(intent);
	}

	/**
	 * 请求此分类下的文章列表
	 *
	 * @param category 分类
	 * @param callback 文章列表回调
	 */
	public final void requestCategoryArticles(String category, String preId, String nextId,
		ListResultCallback<Article> callback) {

		// preId and nextId are passed to the request unchanged. CategoryArticleCallback queues the
		// returned articles for saving.
		String token = userManager.getToken();
		ApiResponseCallback<ArticleListResponse> adapter = new CategoryArticleCallback(this, category, callback);
		Call<ArticleListResponse> request = CategoryApiProvider.getApi()
			.requestCategoryArticleList(new CategoryArticleListRequest(token, category, preId, nextId));
		request.enqueue(new ApiCallback<ArticleListResponse>(request, adapter));

	}

	public final boolean containsArticle(String url) {
		// Counts non-removed rows with this exact url. Any count of at least one gives true.
		long count = daoSession.articleDao
			.queryBuilder()
			.where(removedCondition, ArticleDao.Properties.Url.eq(url))
			.count();
		return count > 0;
	}

	/**
	 * 把此文章合并到同 Url 的已缓存文章
	 *
	 * @param article 待合并的文章
	 */
	public final void mergeArticle(Article article) {
		// The incoming article is matched to a stored one only by url among non-removed rows.
		// Nothing happens when no row matches, and with several matches only the first is merged.
		List<Article> articles = daoSession.articleDao.queryBuilder()
			.where(removedCondition, ArticleDao.Properties.Url.eq(article.url))
			.list();

		if (articles.size() > 0) {
			applyChanges(articles.get(0), article);
		}
	}

	/**
	 * 返回收藏列表的文章
	 *
	 * @param limit 一共只拿多少的文章数，负数表示不限
	 * @return 收藏的文章列表
	 */
	public final List<Article> loadStarredArticles(int limit) {
		// Selects starred rows whatever their syncStatus, including "removed", newest first. A
		// negative limit means no limit.
		QueryBuilder<Article> builder = daoSession.articleDao.queryBuilder();

		/** 只取收藏的文章 */
		builder.where(ArticleDao.Properties.StarState.eq(true));
		if (limit >= 0) {
			builder.limit(limit);
		}

		List<Article> ret = builder.orderDesc(ALL_ARTICLES_ORDER).list();
		return ret;
	}
}

/*
 * Shows the articles of one category, chosen by the category_id intent extra, in a list that
 * refreshes from both ends. onCreate resolves the category through CategoryManager and attaches
 * the article adapter, or shows a toast and finishes when the id is unknown. Each pull picks a
 * source by category kind: the star list API, ArticleRepository.pullArticleList for the
 * no-category case, or a category page keyed on the first loaded article id. Each source reports
 * through a new CategoryArticlesCallback.
 */
package com.drarino.wencang.category.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.drarino.picker.R;
import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.article.ArticleRecyclerViewAdapter;
import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.article.SyncArticleListCallback;
import com.drarino.wencang.article.api.ArticleApiHelper;
import com.drarino.wencang.article.api.StarListRequest;
import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.category.CategoryManager;
import com.drarino.wencang.category.model.Category;
import com.drarino.wencang.helper.view.HasEmptyViewRecyclerView;
import com.drarino.wencang.network.ApiCallback;

import retrofit.Call;

/**
 * 单个分类详情页面
 */
public class CategoryDetailActivity extends ListActivity {

    ArticleRecyclerViewAdapter articleAdapter;
    CategoryManager categoryManager;
    ArticleRepository articleManager;

    private Category category;

    private ListResultCallback<Article> createRefreshCallback() {
        return new CategoryArticlesCallback(this);
    }

    @Override
    public PullToRefreshBase.Mode getRefreshMode() {
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<HasEmptyViewRecyclerView> refreshView) {
        // If the adapter's step() returns true the pull ends here, stopping the spinner without a
        // network request.
        if (articleAdapter.step()) {
            mPullToRefreshRecyclerView.onRefreshComplete();
        } else if (categoryManager.isStarCategory(category)) {
            // 收藏分类不支持下拉刷新
            mPullToRefreshRecyclerView.onRefreshComplete();
        } else if (categoryManager.isNoCategory(category)) {
            // Pull-up passes false and pull-down passes true; nothing else differs between the two
            // no-category paths.
            articleManager.pullArticleList(false, createRefreshCallback());
        } else {
            // Pull-up fills the second id slot with findFirstArticleId(false); pull-down instead
            // fills the first slot with findFirstArticleId(true).
            String startId = articleAdapter.findFirstArticleId(false);
            articleManager.requestCategoryArticles(category.categoryId, null, startId, createRefreshCallback());
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<HasEmptyViewRecyclerView> refreshView) {
        // Starred articles skip ArticleRepository's request methods: the star list is requested
        // directly, and the reply goes to a SyncArticleListCallback built from the repository and
        // the refresh callback.
        if (categoryManager.isStarCategory(category)) {
            ListResultCallback<Article> callback = createRefreshCallback();
            String token = articleManager.userManager.getToken();
            SyncArticleListCallback listCallback = new SyncArticleListCallback(articleManager, callback);
            Call call = ArticleApiHelper.getService().requestStarArticleList(new StarListRequest(token));
            call.enqueue(new ApiCallback<>(call, listCallback));
        } else if (categoryManager.isNoCategory(category)) {
            articleManager.pullArticleList(true, createRefreshCallback());
        } else {
            String endId = articleAdapter.findFirstArticleId(true);
            articleManager.requestCategoryArticles(category.categoryId, endId, null, createRefreshCallback());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String categoryId = intent.getStringExtra("category_id");
        // This must run before the next line, which is the first use of categoryManager here.
        activityComponent.inject(this);
        Category findCategory = categoryManager.findCategoryById(categoryId);
        // The toast names the unknown id, and category remains null after finish().
        if (findCategory == null) {
            Toast.makeText(this, getString(R.string.category_non_exist, categoryId),
                    Toast.LENGTH_SHORT).show();
            finish();
        } else {
            articleAdapter.setCategory(findCategory);
            mToolbarContainer.setAdapter(articleAdapter);
            mToolbarContainer.setOnArticlePage(true);
            recyclerView.setHasFixedSize(false);
            recyclerView.setAdapter(articleAdapter);
            setTitleText(findCategory.title);
            category = findCategory;
        }
    }
}

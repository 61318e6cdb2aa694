/*
 * Shows one personal or group article in a WebView and lets the toolbar switch between a reading
 * view and the original page. In reading mode it prefers the preview url. Without one, it asks the
 * server for the detail through ArticleDetailCallback. If the article has no server id yet, it
 * waits on ArticleSyncListener. editMode is shared with ArticleWebViewClient, which serves bundled
 * fonts only in reading mode, and the JavaScript bridge is exposed only then.
 */
package com.drarino.wencang.article.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarino.picker.R;
import com.drarino.wencang.WencangApplication;
import com.drarino.wencang.TransitionActivity;
import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.article.api.ArticleApiHelper;
import com.drarino.wencang.article.api.ArticleDetailResponse;
import com.drarino.wencang.article.api.ArticleIdRequest;
import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.category.model.Category;
import com.drarino.wencang.helper.view.ArticleEditModeToolbarContainer;
import com.drarino.wencang.helper.view.EditModeToolbarListener;
import com.drarino.wencang.network.ApiCallback;
import com.drarino.wencang.user.UserManager;
import com.drarino.wencang.util.ViewUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;

public class ArticleDetailActivity extends TransitionActivity implements EditModeToolbarListener {
    @Bind(R.id.toolbar) ArticleEditModeToolbarContainer mToolbar;
    @Bind(R.id.article_content) WebView mContentWebView;

    ArticleRepository articleRepository;
    UserManager userSession;

    private final ArticleJsBridge jsBridge = new ArticleJsBridge(this);
    boolean editMode;
    /**
     * Personal or Group, taken from the "origin" intent extra; it decides where the article comes
     * from and whether categories are loaded.
     */
    private ArticleMode origin;

    /**
     * Non-null only while loadContent waits for a server id; ArticleSyncListener clears it once
     * the id arrives, and that listener may also fill articleId in later.
     */
    ArticleSyncListener syncListener;

    String articleId, originUrl;
    private String previewUrl;
    String categoryJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because articleRepository and userSession are used further
        // down in onCreate.
        WencangApplication.getAppComponent(this).inject(this);
        setContentView(R.layout.article_detail_main);

        ButterKnife.bind(this);
        WebSettings settings = mContentWebView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        mContentWebView.setWebChromeClient(new ArticleChromeClient(this));
        mContentWebView.setWebViewClient(new ArticleWebViewClient(this, mContentWebView));

        Intent intent = getIntent();
        this.previewUrl = intent.getStringExtra("preview_url");
        this.originUrl = intent.getStringExtra("origin_url");
        this.articleId = intent.getStringExtra("id");
        // valueOf throws if the extra is missing or not an exact constant name, so callers must
        // pass "Personal" or "Group". updateCategoryJson below depends on origin being set.
        this.origin = ArticleMode.valueOf(intent.getStringExtra("origin"));
        updateCategoryJson();

        Article article;
        if (origin.isPersonal()) {
            // Personal articles are looked up in the local repository by their url. Group articles
            // get an Article built from the extras alone.
            article = articleRepository.findArticleByKey(originUrl);
        } else {
            article = new Article();
            article.articleId = articleId;
            article.url = originUrl;
            article.previewUrl = previewUrl;
        }
        ArticleEditModeToolbarContainer toolbar = this.mToolbar;
        toolbar.article = article;
        toolbar.mode = origin;
        // Show the buttons of the current mode and hide the others
        ViewUtils.setVisibilityGroups(toolbar.getModeButtons(toolbar.mode.isPersonal()),
                toolbar.getModeButtons(!toolbar.mode.isPersonal()));
        // Only the first two buttons of the current mode follow editability; any further buttons
        // keep their state.
        boolean editable = ArticleRepository.isNonLocal(toolbar.article);
        View[] buttons = toolbar.getModeButtons(toolbar.mode.isPersonal());
        for (int i = 0; i < 2; i++) {
            buttons[i].setEnabled(editable);
        }
        toolbar.updateStarState();
        toolbar.updatePickState();
        mToolbar.setListener(this);
        // Registers the PickerJs bridge before the first load, so the page can reach it.
        updateEditMode(false);
        loadContent();
    }

    @SuppressLint("AddJavascriptInterface")
    private void updateEditMode(boolean edit) {
        editMode = edit;
        if (!editMode) {
            mContentWebView.addJavascriptInterface(jsBridge, "PickerJs");
        } else {
            mContentWebView.removeJavascriptInterface("PickerJs");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters a pending sync wait so the repository stops calling back into a destroyed
        // activity.
        if (syncListener != null) {
            articleRepository.removeListener(syncListener);
        }
    }

    /**
     * Chooses the source in order: originUrl in edit mode, otherwise previewUrl, then a server
     * fetch by articleId, then waiting for sync. For example, an empty preview url and an empty
     * articleId lead to the sync wait, and the progress indicator stays up until a later load.
     */
    final void loadContent() {
        if (editMode) {
            mToolbar.showProgress();
            mContentWebView.loadUrl(originUrl);
            return;
        }
        // Each reading-mode load restarts the transcoding retry budget used by
        // ArticleDetailCallback.
        transcodeRetries = 0;
        String url = previewUrl;
        mToolbar.showProgress();
        if (!TextUtils.isEmpty(url)) {
            loadContentUrl(url);
        } else {
            String aid = articleId;
            if (!TextUtils.isEmpty(aid)) {
                fetchArticleDetail(aid);
            } else {
                // Wait until the article is synced and has a server id; one listener is kept
                if (syncListener == null) {
                    syncListener = new ArticleSyncListener(this);
                }
                articleRepository.addListener(syncListener);
            }
        }
    }

    void loadContentUrl(String url) {
        mContentWebView.loadUrl(url);
    }

    void fetchArticleDetail(String aid) {
        // The reply reaches ArticleDetailCallback.onResult through ApiCallback, which wraps both
        // the call and the callback.
        String token = userSession.getToken();
        ArticleDetailCallback callback = new ArticleDetailCallback(this, aid);
        Call<ArticleDetailResponse> call = ArticleApiHelper.getService().getArticleDetail(new ArticleIdRequest(token, aid));
        call.enqueue(new ApiCallback<>(call, callback));
    }

    final void updateCategoryJson() {
        // Group articles, and personal ones without a server id, get "[]". Otherwise each category
        // becomes an object with categoryId and title, and a category whose put fails is left out.
        if (origin == ArticleMode.Personal && !TextUtils.isEmpty(articleId)) {
            Article article = articleRepository.findArticleByUuid(articleId);
            List<Category> cates = articleRepository.loadCategories(article);
            JSONArray jsonArray = new JSONArray();
            for (Category c : cates) {
                try {
                    JSONObject cc = new JSONObject();
                    cc.put("categoryId", c.categoryId);
                    cc.put("title", c.title);
                    jsonArray.put(cc);
                } catch (JSONException e) {
                    // ignore
                }
            }
            categoryJson = jsonArray.toString();
        } else {
            categoryJson = "[]";
        }
    }

    @Override
    public final void setAllSelected(boolean editMode) {
        if (this.editMode != editMode) {
            updateEditMode(editMode);
            loadContent();
        }
    }

    /**
     * Number of "transcoding" replies already retried in the current load; ArticleDetailCallback
     * reads and increments it, and loadContent resets it.
     */
    int transcodeRetries;

    @Override
    public final void onRemoveSuccess() {
        finish();
    }

    @Override
    public final void clearSelection() {
        finish();
    }

    @Override
    public final void onAddSuccess() {
        // The category list is rebuilt first so the page receives the categories as they stand
        // after the add. The script checks that onCategoryChanged is a function before calling it,
        // so pages without that handler ignore the update.
        updateCategoryJson();
        com.c.a.f_2.a(mContentWebView, "if (typeof(__Picker__dispatch.onCategoryChanged) == \"function\"){ __Picker__dispatch.onCategoryChanged(" + categoryJson + "); }");
    }

    @Override
    public final void exitEditMode() {
        Toast.makeText(this, R.string.not_implemented, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final boolean isEditable() {
        return editMode;
    }
}

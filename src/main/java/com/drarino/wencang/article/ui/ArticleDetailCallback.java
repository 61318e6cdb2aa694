/*
 * Handles the server's article-detail reply for ArticleDetailActivity. A successful reply branches
 * on transState: a finished conversion loads the server preview page and stores title and content
 * locally. A running one is retried later, up to three times. A failed one switches the activity
 * to the original page. Transport or server errors replace the content with the bundled error
 * page, passing a message when there is one.
 */
package com.drarino.wencang.article.ui;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.drarino.picker.R;
import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.article.api.ArticleDetailResponse;
import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.network.ApiResponse;
import com.drarino.wencang.network.ApiResponseCallback;
import com.drarino.wencang.network.ResultCode;
import com.drarino.wencang.network.ResultMessages;

import retrofit.Call;

final class ArticleDetailCallback implements ApiResponseCallback {
    final ArticleDetailActivity activity;
    /**
     * Server id this request was made for; RetryFetchRunnable reuses it to ask again.
     */
    final String articleId;

    ArticleDetailCallback(ArticleDetailActivity activity, String articleId) {
        this.activity = activity;
        this.articleId = articleId;
    }

    @Override
    public final void onResult(Call call, ResultCode resultCode, ApiResponse response) {
        ArticleDetailResponse detail = (ArticleDetailResponse) response;
        if (resultCode == ResultCode.Success) {
            if (detail.errorCode == 0) {
                if (!TextUtils.isEmpty(detail.transState)) {
                    switch (detail.transState) {
                        case "success": {
                            // The preview address uses the same server property as the API client;
                            // for example, id 42 appends article/preview?id=42 to the base
                            // address.
                            activity.loadContentUrl(String.format("%sarticle/preview?id=%s", System.getProperty("wencang.server", "https://api.app.example/"), articleId));
                            ArticleRepository repository = activity.articleRepository;
                            Article article = repository.findArticleByUuid(detail.articleId);
                            // If the article is not stored locally, the preview still loads but
                            // nothing is saved.
                            if (article == null) break;
                            // Title and content are applied in two passes, each on a fresh copy of
                            // the stored article, so the second pass starts from the row that
                            // already holds the new title.
                            Article titled = ArticleRepository.copyArticle(article);
                            titled.title = detail.title;
                            repository.applyChanges(article, titled);
                            ArticleRepository contentRepository = activity.articleRepository;
                            Article stored = contentRepository.findArticleByUuid(detail.articleId);
                            Article withContent = ArticleRepository.copyArticle(stored);
                            withContent.setContent(detail.content);
                            contentRepository.applyChanges(stored, withContent);
                            break;
                        }
                        case "transcoding":
                            // The counter is tested before it is incremented, so values 0, 1 and 2
                            // schedule a retry after 5000 ms. The fourth "transcoding" reply sees
                            // 3 and falls back to the original page.
                            if (activity.transcodeRetries++ < 3) {
                                RetryFetchRunnable retryRunnable = new RetryFetchRunnable(this);
                                com.c.a.c_2.a(retryRunnable, 5000L);
                            } else {
                                Toast.makeText(activity, R.string.load_original_page, Toast.LENGTH_LONG).show();
                                // setAllSelected(true) enters edit mode, which reloads the WebView
                                // with originUrl.
                                activity.setAllSelected(true);
                            }
                            break;
                        case "fail":
                            Toast.makeText(activity, R.string.load_original_page, Toast.LENGTH_LONG).show();
                            activity.setAllSelected(true);
                            break;
                    }
                } else {
                    activity.mToolbar.hideProgress();
                    Uri uri = Uri.parse("file:///android_asset/error.html");
                    if (!TextUtils.isEmpty("Empty transState")) {
                        uri = uri.buildUpon().appendQueryParameter("errMsg", "Empty transState").build();
                    }
                    activity.mContentWebView.loadUrl(uri.toString());
                }
            } else {
                // The server answered but reported an error code; its message, if any, reaches the
                // error page through the errMsg query parameter.
                activity.mToolbar.hideProgress();
                Uri uri = Uri.parse("file:///android_asset/error.html");
                if (!TextUtils.isEmpty(detail.getErrorMessage())) {
                    uri = uri.buildUpon().appendQueryParameter("errMsg", detail.getErrorMessage()).build();
                }
                activity.mContentWebView.loadUrl(uri.toString());
            }
        } else {
            // Transport-level failure; the message for the result code is looked up from
            // resources.
            activity.mToolbar.hideProgress();
            Uri uri = Uri.parse("file:///android_asset/error.html");
            if (!TextUtils.isEmpty(ResultMessages.getMessage(activity, resultCode))) {
                uri = uri.buildUpon().appendQueryParameter("errMsg", ResultMessages.getMessage(activity, resultCode)).build();
            }
            activity.mContentWebView.loadUrl(uri.toString());
        }
    }
}

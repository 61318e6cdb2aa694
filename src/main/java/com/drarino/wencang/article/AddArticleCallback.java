package com.drarino.wencang.article;

import com.drarino.wencang.article.api.AddArticleResponse;
import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.group.model.Group;
import com.drarino.wencang.network.ApiResponse;
import com.drarino.wencang.network.ApiResponseCallback;
import com.drarino.wencang.network.ResultCode;

import java.util.List;

import retrofit.Call;

/**
 * Handles the server reply to adding an article, then shares the article to the groups chosen on
 * the service for this start, and stops the service for this start.
 */
final class AddArticleCallback implements ApiResponseCallback {
    final AddArticleService service;
    final Article article;
    final List<Group> groups;
    final int startId;
    AddArticleCallback(AddArticleService service, Article article, int startId) {
        this.service = service;
        this.article = article;
        this.groups = service.groups;
        this.startId = startId;
    }

    @Override
    public final void onResult(Call call, ResultCode result, ApiResponse response) {
        AddArticleResponse addResponse = (AddArticleResponse) response;
        new StringBuilder("add article server response:").append(result).append(",")
                .append(null != addResponse ? addResponse.errorCode + "," + addResponse.errorMessage : "");
        // Only a successful call with errorCode 0 changes local state. Any other outcome leaves
        // articleId and syncStatus as they were.
        if (ResultCode.Success == result && 0 == addResponse.errorCode) {
            // new remote object id in server, save it
            article.articleId = addResponse.articleId;

            // mark the article local cache as synced
            article.syncStatus = "synced";
            // Merge after setting articleId and syncStatus so that the stored copy carries both.
            service.articleStore.mergeArticle(article);

            // add this article to user selected groups
            if (null != groups && 0 < groups.size()) {
                // A null or empty group list sends no group request.
                service.groupStore.addArticlesToGroups(groups, article,
                        new GroupShareResultListener(this));
            }
        }
        service.stopSelf(startId);
    }
}

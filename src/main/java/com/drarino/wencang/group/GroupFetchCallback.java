/*
 * Converts a group-detail response into a Group model and a list of article items, then hands both
 * to a GroupLoadListener. Each topic becomes an Article, whose fields are copied into a new
 * GroupArticleItem before the per-topic counts and author are set. On failure the listener gets a
 * null group and an empty list.
 */
package com.drarino.wencang.group;

import com.drarino.wencang.group.api.GroupApi;
import com.drarino.wencang.group.api.GroupDetailResponse;
import com.drarino.wencang.group.api.GroupTopic;
import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.article.api.ArticleApiHelper;
import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.group.model.Group;
import com.drarino.wencang.group.model.GroupArticleItem;
import com.drarino.wencang.group.model.GroupAuthor;
import com.drarino.wencang.network.ApiResponse;
import com.drarino.wencang.network.ApiResponseCallback;
import com.drarino.wencang.network.ResultCode;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;

public final class GroupFetchCallback implements ApiResponseCallback {
    final GroupRepository manager;
    final GroupLoadListener callback;

    public GroupFetchCallback(GroupRepository manager, GroupLoadListener callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onResult(Call call, ResultCode resultCode, ApiResponse apiResponse) {
        GroupDetailResponse response = (GroupDetailResponse) apiResponse;
        Object[] logArgs = {resultCode, response != null ? response.errorCode + "," + response.errorMessage : ""};
        // Only a Success result with error code 0 counts here; unlike the subscribe callbacks,
        // code 126 is a failure.
        boolean success = resultCode == ResultCode.Success && response.errorCode == 0;
        Group group = null;
        List<GroupArticleItem> articles = new ArrayList<>();
        if (success) {
            group = GroupApi.toGroupModel(response.group);
            // The server sends joinState as a number, and only the value 1 maps to true.
            group.joinState = response.group.joinState == 1;
            for (GroupTopic topic : response.topicList) {
                Article article = ArticleApiHelper.toArticle(topic);
                GroupArticleItem item = new GroupArticleItem();
                ArticleRepository.copyFields(article, item);
                item.watchCount = topic.shareCount;
                item.shareCount = topic.watchCount;
                item.likeCount = topic.likeCount;
                // A new GroupAuthor is built from the topic's groupUser fields instead of holding
                // on to that object.
                GroupAuthor author = new GroupAuthor();
                author.username = topic.groupUser.username;
                author.userId = topic.groupUser.userId;
                author.avatar = topic.groupUser.avatar;
                item.author = author;
                articles.add(item);
            }
        }
        // The listener is optional and is called on failure as well as on success.
        if (callback != null)
            callback.onLoaded(success, group, articles);
    }
}

/*
 * Receives the groups picked for sharing and adds each article to all of them through the group
 * repository. Every per-article ShareCounterCallback gets one shared counter and the article
 * total, so the last reply can report for the whole batch.
 */
package com.drarino.wencang.helper;

import android.content.Context;

import com.drarino.wencang.IntPair;
import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.group.model.Group;

import java.util.List;

final class ShareToGroupCallback implements ListResultCallback<Group> {
    final DialogManager helper;
    final List articles;
    final Context context;
    final ListResultCallback callback;

    ShareToGroupCallback(DialogManager helper, List articles, Context context, ListResultCallback callback) {
        this.helper = helper;
        this.articles = articles;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onResult(int resultCode, List<Group> groups) {
        // resultCode is ignored. With a null or empty group list nothing is sent, and the caller's
        // callback is never called.
        if (groups != null && groups.size() > 0) {
            int articleCount = articles.size();
            final IntPair counter = new IntPair();
            for (Object x : articles) {
                Article article = (Article) x;
                helper.groupRepository.addArticlesToGroups(groups, article, new ShareCounterCallback(this, counter, articleCount));
            }
        }
    }
}

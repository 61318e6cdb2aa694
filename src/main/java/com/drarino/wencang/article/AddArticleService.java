/*
 * Sends an add-article request for an article already saved locally. onStartCommand copies the
 * URL, title and comma separated group ids from the start intent's extras into fields, finds the
 * saved article by URL, joins its category ids and enqueues the request with an AddArticleCallback
 * holding this service, the article and the start id. When no saved article matches, only this
 * start is stopped.
 */
package com.drarino.wencang.article;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.drarino.wencang.WencangApplication;
import com.drarino.wencang.article.api.ArticleAddRequest;
import com.drarino.wencang.article.api.ArticleApiHelper;
import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.category.CategoryManager;
import com.drarino.wencang.group.GroupRepository;
import com.drarino.wencang.group.model.Group;
import com.drarino.wencang.network.ApiCallback;
import com.drarino.wencang.user.UserManager;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;

/**
 * Posts an add-article request for the URL and title passed in the start intent.
 */
public class AddArticleService extends Service {

    UserManager userManager;
    ArticleRepository articleStore;
    CategoryManager categoryStore;
    GroupRepository groupStore;

    @Override
    public IBinder onBind(Intent intent) {
        // Not used
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // onStartCommand dereferences userManager, articleStore and groupStore, so they must be
        // set here; Android calls onCreate before the first onStartCommand.
        WencangApplication.getAppComponent(this).inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        super.onStartCommand(intent, flags, startId);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Without extras these fields keep the previous start's values, null on the first
            // start, and that URL is what gets looked up below.
            this.articleUrl = bundle.getString("extra_url");
            this.articleTitle = bundle.getString("extra_title");
            GroupRepository repository = groupStore;
            // Group ids arrive as a comma separated list
            String groupIds = bundle.getString("extra_group_ids");
            List<Group> list;
            // Null or empty ids leave groups null, not empty; ids are not trimmed, and ids the
            // repository cannot find are skipped, so "3,x" with no group x gives one group.
            if (!TextUtils.isEmpty(groupIds)) {
                list = new ArrayList<>();
                String[] ids = groupIds.split(",");
                for (String id : ids) {
                    Group group = repository.findById(id);
                    if (group != null) {
                        list.add(group);
                    }
                }
            } else {
                list = null;
            }
            this.groups = list;
        }
        Article article = articleStore.findArticleByKey(this.articleUrl);
        if (article != null) {
            String categories = ArticleRepository.joinCategoryIds(articleStore.loadCategories(article));
            new StringBuilder("post add article request:").append(this.articleUrl).append(",").append(categories);
            String token = userManager.getToken();
            AddArticleCallback callback = new AddArticleCallback(this, article, startId);
            Call call = ArticleApiHelper.getService()
                    .addArticle(new ArticleAddRequest(token, articleUrl, articleTitle, categories));
            call.enqueue(new ApiCallback<>(call, callback));
        } else {
            // stopSelf with an id stops the service only if startId is the latest start, so a
            // newer pending request keeps it running.
            stopSelf(startId);
        }
        // If the process is killed, the system does not recreate the service just to call this
        // again with a null intent.
        return START_NOT_STICKY;
    }


    private String articleUrl;
    private String articleTitle;
    List<Group> groups;
}

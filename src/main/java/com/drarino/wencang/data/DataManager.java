package com.drarino.wencang.data;

import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.category.CategoryManager;
import com.drarino.wencang.category.SyncCategoriesCallback;
import com.drarino.wencang.category.api.CategoryApiProvider;
import com.drarino.wencang.category.api.CategoryListRequest;
import com.drarino.wencang.category.api.CategoryListResponse;
import com.drarino.wencang.group.FetchGroupListCallback;
import com.drarino.wencang.group.GroupRepository;
import com.drarino.wencang.group.api.GroupApi;
import com.drarino.wencang.group.api.MyGroupListRequest;
import com.drarino.wencang.group.api.MyGroupListResponse;
import com.drarino.wencang.network.ApiCallback;
import com.drarino.wencang.settings.SettingsStore;
import com.drarino.wencang.user.UserManager;
import com.drarino.wencang.util.HashUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;

/**
 * The account's loader: pulls the categories, the articles and the joined groups from the server
 * into the local store (the repositories tell their own listeners), then tells the registered
 * observers, on the main thread, that the load has ended, whether it worked or not.
 */
public final class DataManager {
    final ArticleRepository articleRepository;
    final CategoryManager categoryManager;
    final GroupRepository groupRepository;
    final SettingsStore settings;
    final UserManager userManager;
    private final List<DataObserver> observers = new ArrayList<>();
    private boolean started;

    public DataManager(ArticleRepository articleRepository, CategoryManager categoryManager, GroupRepository groupRepository,
                       SettingsStore settings, UserManager userManager) {
        this.articleRepository = articleRepository;
        this.categoryManager = categoryManager;
        this.groupRepository = groupRepository;
        this.settings = settings;
        this.userManager = userManager;
    }

    /**
     * The first page registered starts the first load (the pages show their spinner until then).
     */
    public void registerObserver(DataObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
        if (!started) {
            started = true;
            refresh();
        }
    }

    public void unregisterObserver(DataObserver observer) {
        observers.remove(observer);
    }

    /**
     * Pulls everything from the start. The categories come first, because the articles name
     * theirs in their tags; then the articles and the joined groups.
     */
    public void refresh() {
        String token = userManager.getToken();
        Call<CategoryListResponse> categories = CategoryApiProvider.getApi().requestCategoryList(new CategoryListRequest(token));
        categories.enqueue(new ApiCallback<>(categories, new SyncCategoriesCallback(categoryManager, (code, list) -> {
            load(true);
            long cursor = HashUtils.parseLong(settings.getString("last_personal_group_list_pull_time"), 0L);
            Call<MyGroupListResponse> groups = GroupApi.getService().requestMyGroupList(new MyGroupListRequest(token, cursor));
            // The server answers with the whole joined list; the callback drops local groups not in it.
            groups.enqueue(new ApiCallback<>(groups, new FetchGroupListCallback(groupRepository, (c, l) -> notifyObservers())));
        })));
    }

    /**
     * Pulls the articles: from the start, or the next page after the last pull.
     */
    public void load(boolean fromStart) {
        articleRepository.pullArticleList(fromStart, (code, list) -> notifyObservers());
    }

    void notifyObservers() {
        com.c.a.c_2.b(() -> {
            for (DataObserver observer : new ArrayList<>(observers)) {
                observer.onLoadFinished();
            }
        });
    }
}
